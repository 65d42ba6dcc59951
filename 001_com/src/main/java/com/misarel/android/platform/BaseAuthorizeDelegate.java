package com.misarel.android.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.android.MainActivityHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * AuthorizeDelegate that keeps the signed-in account in the SharedPreferences named by
 * getSharedPrefName(), under the keys openId, accessToken and nick. The delegate counts as signed
 * in while an openId is stored; the file is read from MainActivityHolder.ACTIVITY on each call.
 */
public abstract class BaseAuthorizeDelegate implements AuthorizeDelegate {

    protected static final String KEY_OPEN_ID = "openId";
    protected static final String KEY_ACCESS_TOKEN = "accessToken";
    protected static final String KEY_NICK = "nick";

    public BaseAuthorizeDelegate() {
    }

    /**
     * Name of the preferences file that holds this platform's account.
     */
    protected abstract String getSharedPrefName();

    private SharedPreferences getPrefs() {
        return MainActivityHolder.ACTIVITY.getSharedPreferences(getSharedPrefName(), Context.MODE_PRIVATE);
    }

    /**
     * Stores the account, replacing the previous one.
     */
    protected void saveLoginInfo(String openId, String accessToken, String nick) {
        getPrefs().edit()
                .putString(KEY_OPEN_ID, openId)
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_NICK, nick)
                .commit();
    }

    /**
     * Removes the stored account.
     */
    protected void clearLoginInfo() {
        getPrefs().edit()
                .remove(KEY_OPEN_ID)
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_NICK)
                .commit();
    }

    /**
     * The stored openId, or null when nobody is signed in.
     */
    protected String getOpenId() {
        return getPrefs().getString(KEY_OPEN_ID, null);
    }

    protected String getAccessToken() {
        return getPrefs().getString(KEY_ACCESS_TOKEN, null);
    }

    /**
     * The login result handed to the game: {openId, accessToken, nick}.
     */
    protected Map<String, String> buildResult(String openId, String accessToken, String nick) {
        Map<String, String> result = new HashMap<String, String>();
        result.put(KEY_OPEN_ID, openId);
        result.put(KEY_ACCESS_TOKEN, accessToken);
        result.put(KEY_NICK, nick);
        return result;
    }

    /**
     * The stored account as a login result, or null when nobody is signed in.
     */
    protected Map<String, String> getLoginAccountInfo() {
        SharedPreferences prefs = getPrefs();
        String openId = prefs.getString(KEY_OPEN_ID, null);
        if (openId == null) {
            return null;
        }
        return buildResult(openId, prefs.getString(KEY_ACCESS_TOKEN, null), prefs.getString(KEY_NICK, null));
    }
}
