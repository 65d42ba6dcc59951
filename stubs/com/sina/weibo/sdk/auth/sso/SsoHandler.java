// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Weibo single sign-on. Nobody authorises by default: authorize answers onCancel. A test may call
 * setSignedInUser; authorize then answers that uid with a token made from the uid and app key,
 * valid for a day. The tokens handed out (and not yet revoked) are what the open-API stand-ins
 * accept. The answer comes later on the main looper.
 */
public class SsoHandler {
    private static String uid;
    private static String screenName;
    private static final Map<String, String[]> issued = new HashMap<String, String[]>();

    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /** Test hook: the Weibo account that authorises the app (null, the default: nobody). */
    public static void setSignedInUser(String userId, String name) {
        uid = userId;
        screenName = name;
    }

    /** The {uid, screen name} a live token was issued to, or null. */
    public static synchronized String[] accountOf(String token) {
        return issued.get(token);
    }

    /** Revokes a token; returns whether it was live. */
    public static synchronized boolean revoke(String token) {
        return issued.remove(token) != null;
    }

    public void authorize(final WeiboAuthListener listener) {
        final String who = uid;
        final String name = screenName;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (who == null) {
                    listener.onCancel();
                    return;
                }
                String token = "wb-" + Integer.toHexString((who + authInfo.getAppKey()).hashCode());
                synchronized (SsoHandler.class) {
                    issued.put(token, new String[]{who, name});
                }
                Bundle values = new Bundle();
                values.putString("uid", who);
                values.putString("access_token", token);
                values.putString("expires_in", "86400");
                listener.onComplete(values);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
