/*
 * Saves, reads and clears one Weibo Oauth2AccessToken in a private preferences file.
 * writeAccessToken stores the token's uid, token string and expiry time; readAccessToken builds a
 * new token from those same keys; clear empties the file. Each method returns at once on a null
 * context, and readAccessToken then gives null.
 */
package com.misarel.android.platform.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token across runs, in the SharedPreferences "weibo_access_token": uid,
 * access_token and expires_in (the expiry time in milliseconds).
 */
public class WeiboAccessTokenKeeper {
    private static final String PREFERENCES_NAME = "weibo_access_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";

    private WeiboAccessTokenKeeper() {
    }

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        // commit() writes synchronously, so a readAccessToken right after this call sees the new
        // values; the calling thread waits for the disk write.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_ACCESS_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES_IN, token.getExpiresTime())
                .commit();
    }

    /**
     * Never null for a context: with nothing kept the token is empty and not valid.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(pref.getString(KEY_UID, ""));
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        // With no stored expiry this defaults to 0.
        token.setExpiresTime(pref.getLong(KEY_EXPIRES_IN, 0));
        return token;
    }

    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        // clear() removes every key in this file, not only the three above, so any other entry
        // saved under this name is dropped too.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
