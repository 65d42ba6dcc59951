// Stand-in for the ShanYan one-key login SDK's entry point (the vendor SDK is not served by any registry).
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-key (carrier) phone login. No carrier service stands behind the stand-in, so by default
 * every step answers CODE_UNAVAILABLE: init fails, the number prefetch fails and the auth page
 * does not open. A test may call setOneKeyLoginToken to have the steps succeed; the login result
 * is then built from the appId given to init and that token. Listeners are called later on the
 * main looper.
 */
public class OneKeyLoginManager {
    /** Success code of every step (ShanYanInterface checks for it). */
    public static final int CODE_SUCCESS = 1000;
    /** The stand-in's failure code: one-key login is not available. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final String UNAVAILABLE = "one-key login is not available";

    private static OneKeyLoginManager instance = null;
    private static volatile String oneKeyLoginToken = null;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String appId = null;    // appId of the last successful init

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    /**
     * Test hook: the access token the carrier would hand out for this device. null (the default)
     * means one-key login is not available.
     */
    public static void setOneKeyLoginToken(String token) {
        oneKeyLoginToken = token;
    }

    private static boolean available() {
        return oneKeyLoginToken != null && oneKeyLoginToken.length() > 0;
    }

    public void init(Context context, final String appId, final InitListener listener) {
        final boolean ok = available() && appId != null && appId.length() > 0;
        this.appId = ok ? appId : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.getInitStatus(CODE_SUCCESS, "init ok, appId " + appId);
                } else {
                    listener.getInitStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    /**
     * Prefetches the phone number; needs a successful init.
     */
    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final boolean ok = available() && appId != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.getPhoneInfoStatus(CODE_SUCCESS, "prefetch ok");
                } else {
                    listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /**
     * Opens the auth page and, once the user logs in there, reports the login result. With a
     * token set, the page opens (CODE_SUCCESS to openListener) and the login answers CODE_SUCCESS
     * with JSON holding appId, accessToken and timestamp. Otherwise only openListener hears,
     * with CODE_UNAVAILABLE.
     */
    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        final String token = oneKeyLoginToken;
        final String initAppId = appId;
        final boolean ok = available() && initAppId != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ok) {
                    if (openListener != null) {
                        openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                    }
                    return;
                }
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "auth page opened");
                }
                if (loginListener != null) {
                    loginListener.getOneKeyLoginStatus(CODE_SUCCESS, loginResult(initAppId, token));
                }
            }
        });
    }

    private static String loginResult(String appId, String token) {
        try {
            JSONObject result = new JSONObject();
            result.put("appId", appId);
            result.put("accessToken", token);
            result.put("timestamp", String.valueOf(System.currentTimeMillis()));
            return result.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * Closes the auth page; the stand-in has none to close.
     */
    public void finishAuthActivity() {
    }
}
