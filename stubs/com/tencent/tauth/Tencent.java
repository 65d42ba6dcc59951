// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served; a plain stand-in).
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * QQ login and the old social calls. No QQ account stands behind the stand-in: by default nobody
 * signs in, so a login ends in onCancel and the social calls (invite, share …) are cancelled. A
 * test may call setSignedInUser; a login then answers the session QQ would give that user for the
 * app id that asked (tokens made from app id and open id, valid expires_in = 7776000 s).
 * <p>
 * As with QQ, login opens QQ's login screen with startActivityForResult(…, 11101); its answer
 * reaches the listener when the activity result is handed to onActivityResultData (or to the
 * instance's onActivityResult).
 */
public class Tencent {
    public static final int EXPIRES_IN = 7776000;

    private static String signedInOpenId = null;
    private static String signedInNickname = null;
    private static String loginAppId = null;

    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAtMillis;
    private IUiListener loginListener;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** Test hook: the QQ user who signs in when asked (null, the default: nobody does). */
    public static void setSignedInUser(String openId, String nickname) {
        signedInOpenId = openId;
        signedInNickname = nickname;
    }

    /** The nickname of the user QQ knows by this open id, or null. */
    public static String nicknameOf(String openId) {
        return openId != null && openId.equals(signedInOpenId) ? signedInNickname : null;
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Hands a login activity result to the listener; false when the request code is not the
     * login's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN) {
            return false;
        }
        if (listener == null) {
            return true;
        }
        if (resultCode != Activity.RESULT_OK || signedInOpenId == null || loginAppId == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("ret", 0);
            jo.put("openid", signedInOpenId);
            jo.put("access_token", "at-" + loginAppId + "-" + signedInOpenId);
            jo.put("pay_token", "pt-" + loginAppId + "-" + signedInOpenId);
            jo.put("pf", "openmobile_android");
            jo.put("pfkey", "pk-" + loginAppId);
            jo.put("expires_in", EXPIRES_IN);
            listener.onComplete(jo);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
        return true;
    }

    private int startLogin(Activity activity, String scope, IUiListener listener) {
        loginListener = listener;
        loginAppId = appId;
        Intent intent = new Intent("com.tencent.tauth.LOGIN");
        intent.putExtra("appid", appId);
        intent.putExtra("scope", scope);
        try {
            activity.startActivityForResult(intent, Constants.REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            listener.onCancel();
        }
        return 0;
    }

    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        return startLogin(activity, scope, listener);
    }

    public int login(Activity activity, IUiListener listener, HashMap<String, Object> params) {
        Object scope = params == null ? null : params.get(Constants.KEY_SCOPE);
        return startLogin(activity, scope == null ? null : scope.toString(), listener);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return startLogin(activity, scope, listener);
    }

    public int reAuth(Activity activity, String scope, IUiListener listener) {
        return startLogin(activity, scope, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAtMillis = 0;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param expiresIn seconds from now the token stays valid
     */
    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        expiresAtMillis = System.currentTimeMillis() + seconds * 1000;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAtMillis;
    }

    /** The session, or null while no access token is set. */
    public QQToken getQQToken() {
        return accessToken == null ? null : QQToken.of(appId, openId, accessToken);
    }

    // The old social calls: nobody is there to answer, so each is cancelled.

    public void invite(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public void story(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public void ask(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public void gift(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public void challenge(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public void brag(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }
}
