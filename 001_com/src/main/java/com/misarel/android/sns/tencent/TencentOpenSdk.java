/*
 * Connects the Tencent open SDK to the app's ISnsCommonApi: one lazily created instance builds the
 * SDK client with an app id picked by the current platform, then runs login, logout, session
 * checks and profile lookups for the game. The session lives in the private SharedPreferences file
 * "configuration". A successful login stores an absolute expiry in seconds plus openid, pf, pfkey,
 * pay_token and access_token, and the login wrappers add login_openid, which isLogin requires to
 * match the SDK's open id. SDK dialogs start on the Android UI thread with a listener kept in
 * loginListener, which onActivityResult hands back to the SDK. The wrapper methods deliver results
 * to the game's InvokeCallback on the Cocos2d-x GL thread.
 */
package com.misarel.android.sns.tencent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.sns.ISnsCommonApi;
import com.misarel.android.utils.LogUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * The private constructor leaves setup to getInstance, which runs init before handing the object
 * out, so act and mTencent are set before any other method is reached through it.
 */
public class TencentOpenSdk implements ISnsCommonApi {
    private static final String TAG = TencentOpenSdk.class.getName();
    /**
     * Passed to onError when a login response cannot be read as expected, such as a missing key or
     * a response that is not a JSONObject; the exception message goes with it.
     */
    private static final int INVOKE_QZONE_RESULT_FORMAT_ERROR = -800030;

    private static TencentOpenSdk instance;


    private Tencent mTencent;
    private Cocos2dxActivity act;
    /**
     * Handle to the "configuration" preferences; several methods reassign it before use, and the
     * login listeners fill it in only when it is still null.
     */
    private SharedPreferences preference;
    /**
     * Listener of the most recent doQQLogin or qrDoQQLogin call; each call replaces it, and
     * onActivityResult passes it to the SDK.
     */
    private IUiListener loginListener;


    private TencentOpenSdk(){}
    /**
     * Builds the instance and runs init on the first call, so MainActivityHolder.ACTIVITY must
     * already be set by then; later calls return the same object.
     */
    public static TencentOpenSdk getInstance(){
        if(instance == null){
            synchronized (TencentOpenSdk.class){
                instance = new TencentOpenSdk();
                instance.init();
            }
        }
        return instance;
    }

    @Override
    public void init() {
        // Sets the SDK's permission flag, with the device model, ahead of the createInstance calls
        // below.
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        LogUtils.i(TAG, "Init tencent open sdk.");
        // act comes from the holder here, and every later method relies on it.
        act = MainActivityHolder.ACTIVITY;

        // Authority string given to the SDK: the package name with ".provider" appended, so
        // package a.b yields a.b.provider.
        String fileAuthority = act.getPackageName() + ".provider";

        // Picks the app id by platform; HE_AD_QQ_SELF and HE_AD_WECHAT share one, HWCAR uses the
        // same id as BILIBILI, and any platform not listed gets the default id.
        if (PlatformType.currentPlatfrom() == PlatformType.HE_AD_QQ_SELF || PlatformType.currentPlatfrom() == PlatformType.HE_AD_WECHAT) {
            mTencent = Tencent.createInstance("QQ_APP_ID_HE_AD", act.getApplicationContext(), fileAuthority);
        } else if (PlatformType.currentPlatfrom() == PlatformType.KUAISHOU || PlatformType.currentPlatfrom() == PlatformType.KUAISHOU_CLOUD) {
            mTencent = Tencent.createInstance("QQ_APP_ID_KUAISHOU", act.getApplicationContext(), fileAuthority);
        } else if (PlatformType.currentPlatfrom() == PlatformType.BILIBILI) {
            mTencent = Tencent.createInstance("QQ_APP_ID_BILIBILI", act.getApplicationContext(), fileAuthority);
        } else if (PlatformType.currentPlatfrom() == PlatformType.DOUYIN_GAMECENTER) {
            mTencent = Tencent.createInstance("QQ_APP_ID_DOUYIN", act.getApplicationContext(), fileAuthority);
        } else if (PlatformType.currentPlatfrom() == PlatformType.HWCAR) {
            mTencent = Tencent.createInstance("QQ_APP_ID_BILIBILI", act.getApplicationContext(), fileAuthority);
        } else {
            mTencent = Tencent.createInstance("QQ_APP_ID_DEFAULT", act.getApplicationContext(), fileAuthority);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 is forwarded, together with the listener of the latest login
        // call; every other code is ignored here.
        switch (requestCode) {
            case 11101:
                Tencent.onActivityResultData(requestCode, resultCode, data, this.loginListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void snsInit(final com.misarel.android.InvokeCallback callback) {
        // Reads the stored session; a missing expiry reads as 0 and so counts as expired, and
        // missing ids come back null.
        preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        long expiredTime = preference.getLong("expires_in", 0);
        final String openId = preference.getString("openid", null);
        final String payToken = preference.getString("pay_token", null);
        final String accessToken = preference.getString("access_token", null);

        LogUtils.v(TAG, "now time: " + SystemClock.uptimeMillis());

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Compares the absolute expiry in seconds with now: a stored 8200 against a
                // current 8000 gives 200 > 0, so the saved data is returned. At or past the
                // expiry, or with nothing stored, the game gets an empty map. The check runs on
                // the UI thread and the callback on the GL thread.
                if(expiredTime - (System.currentTimeMillis() / 1000) > 0) {
                    // Logged in, return the saved account data
                    act.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.i(TAG, "InvokeCallback onComplete be called");
                            callback.onSuccess(buildReturnDatas(openId, payToken, accessToken));
                        }
                    });
                } else {
                    // Not login
                    act.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Collections.<String, String>emptyMap());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void snsLogin(final InvokeCallback callback) {
        LogUtils.i(TAG, "Tencent snsLogin.");
        // When isLogin accepts the session, the stored values are returned without any SDK dialog;
        // missing keys come back as empty strings here, not null.
        if(isLogin()) {
            preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
            final String openId = preference.getString("openid", "");
            final String payToken = preference.getString("pay_token", "");
            final String accessToken = preference.getString("access_token", "");
            LogUtils.i(TAG, "InvokeCallback onComplete be called");
            act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(buildReturnDatas(openId, payToken, accessToken));
                    }
                });
        } else {
            // Otherwise a fresh SDK login runs and each of its outcomes is moved to the GL thread.
            doQQLogin(new InvokeCallback() {
                @Override
                public void onSuccess(final Object response) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (preference == null) {
                                preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
                            }
                            // Copies the openid that doQQLogin just saved into login_openid.
                            // isLogin drops the SDK open id unless it matches this key, so without
                            // this step every later isLogin call would return false.
                            String openid = preference.getString("openid", "");
                            preference.edit().putString("login_openid", openid).commit();
                            callback.onSuccess(response);
                        }
                    });

                }

                @Override
                public void onError(final int errCode, final String errExtra) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(errCode, errExtra);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                }

            });
        }
    }

    /**
     * Starts the SDK login with scope "all" on the UI thread and reports through callback straight
     * from the listener. It neither switches thread nor writes login_openid; snsLogin adds both.
     */
    public void doQQLogin(final InvokeCallback callback) {
        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    // A response that is not a JSONObject, or one that lacks any key read below,
                    // throws and ends in the catch with INVOKE_QZONE_RESULT_FORMAT_ERROR.
                    final JSONObject jo = (JSONObject) response;
                    int ret = jo.getInt("ret");
                    showResult("onComplete", "ret:{" + ret + "}");
                    if(ret == 0) {
                        int time = jo.getInt("expires_in");
                        // Turns the lifetime in seconds into an absolute expiry: now 1000 s with
                        // expires_in 7200 stores 8200, which snsInit, isLogin and getAccountInfo
                        // compare against the clock.
                        long expires = System.currentTimeMillis() / 1000 + time;
                        String pf = jo.getString("pf");
                        String pfkey = jo.getString("pfkey");
                        final String openID = jo.getString("openid");
                        String pay_token = jo.getString("pay_token");
                        String access_token = jo.getString("access_token");

                        // Needed when this listener fires before any other method has opened the
                        // preferences.
                        if(preference == null) {
                            preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
                        }
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putLong("expires_in", expires);
                        editor.putString("openid", openID);
                        editor.putString("pf", pf);
                        editor.putString("pfkey", pfkey);
                        editor.putString("pay_token", pay_token);
                        editor.putString("access_token", access_token);
                        // commit finishes the write before returning, so the wrapper's later read
                        // of openid sees the new value.
                        editor.commit();

                        Map<String, String> datas = buildReturnDatas(openID, pay_token, access_token);
                        LogUtils.i("onComplete", "call back onSuccess.");
                        // onSuccess sits inside the try, so an exception thrown by the callback is
                        // also caught and reported through onError.
                        callback.onSuccess(datas);
                    } else {
                        // A non-zero ret is passed straight through as the error code, with the
                        // response's msg.
                        String errMsg = jo.getString("msg");
                        callback.onError(ret, errMsg);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "error", e);
                    callback.onError(INVOKE_QZONE_RESULT_FORMAT_ERROR, e.getMessage());
                }
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onWarning(int i) {
                // Warnings are only logged; the callback is not told.
                showResult("onWarning", i + "");
            }

            @Override
            public void onError(final UiError e) {
                callback.onError(e.errorCode, e.errorMessage);
                showResult("onError", "code:" + e.errorCode + ", msg:"
                        + e.errorMessage + ", detail:" + e.errorDetail);
            }
        };
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTencent.login(act, "all", loginListener, true);
            }
        });
    }

    /**
     * Packs the three account values under the keys openId, payToken and accessToken; null values
     * are kept as null entries.
     */
    private Map<String, String> buildReturnDatas(String openId, String payToken, String accessToken) {
        Map<String, String> datas = new HashMap<String, String>();
        datas.put("openId", openId);
        datas.put("payToken", payToken);
        datas.put("accessToken", accessToken);
        return datas;
    }

    @Override
    public void snsLogout(InvokeCallback callback) {
        // Logs out the SDK on the UI thread while the stored session is cleared on the calling
        // thread, so the callback below can run before the SDK logout has.
        LogUtils.i(TAG, "++++logout:openId=" + mTencent.getOpenId());
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTencent.logout(act);
            }
        });

        preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        // Removes the keys that make a session valid; pay_token, pf and pfkey stay stored. With
        // expires_in gone, snsInit reports an empty map and getAccountInfo returns null.
        editor.remove("openid");
        editor.remove("access_token");
        editor.remove("expires_in");
        editor.remove("login_openid");
        editor.commit();
        // A null callback is allowed; otherwise it gets an empty map on the GL thread.
        if (callback != null) {
            final InvokeCallback cb = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess(Collections.<String, String>emptyMap());
                }
            });
        }
    }

    @Override
    public boolean isLogin() {
        preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        // The SDK holds no open id after a restart, so it is seeded from the stored session first.
        // If nothing is stored, null values are passed in. The SDK takes the lifetime in seconds
        // from now, so the stored absolute expiry is turned back into what is left of it.
        if (mTencent.getOpenId() == null) {
            String openId = preference.getString("openid", null);
            long expiredTime = preference.getLong("expires_in", 0);
            String accessToken = preference.getString("access_token", null);
            mTencent.setOpenId(openId);
            // Example: a stored expiry of 8200 at a current 8000 passes "200"; with nothing stored
            // it passes 0 minus now, a negative count.
            mTencent.setAccessToken(accessToken, String.valueOf(expiredTime - System.currentTimeMillis() / 1000));
        }
        // The SDK's open id only counts if it equals login_openid, which the login wrappers write.
        // On a mismatch, including when login_openid is absent, the id is cleared so the check
        // below fails.
        if (mTencent.getOpenId() != null) {
            String login_openid = preference.getString("login_openid", null);
            if (!mTencent.getOpenId().equals(login_openid)) {
                mTencent.setOpenId(null);
            }
        }
        LogUtils.d(TAG, "++++isLogin():" + mTencent.getAppId() + "," + mTencent.getOpenId());
        // A session needs all three: the SDK's own validity check, an access token and an open id
        // that survived the match above.
        return (mTencent.isSessionValid() && (mTencent.getAccessToken() != null) && (mTencent.getOpenId() != null));
    }

    private void showResult(String msg, String result) {
        LogUtils.i(TAG, msg+"["+result+"]");
    }

    @Override
    public void qrSnsLogin(final InvokeCallback callback) {
        LogUtils.i(TAG, "Tencent snsLogin.");
        // Same flow as snsLogin, but a missing session starts the QR-code login of qrDoQQLogin;
        // its success path also writes login_openid.
        if(isLogin()) {
            preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
            final String openId = preference.getString("openid", "");
            final String payToken = preference.getString("pay_token", "");
            final String accessToken = preference.getString("access_token", "");
            LogUtils.i(TAG, "InvokeCallback onComplete be called");
            act.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(buildReturnDatas(openId, payToken, accessToken));
                }
            });
        } else {
            qrDoQQLogin(new InvokeCallback() {
                @Override
                public void onSuccess(final Object response) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (preference == null) {
                                preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
                            }
                            String openid = preference.getString("openid", "");
                            preference.edit().putString("login_openid", openid).commit();
                            callback.onSuccess(response);
                        }
                    });

                }

                @Override
                public void onError(final int errCode, final String errExtra) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(errCode, errExtra);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                }

            });
        }
    }

    /**
     * Uses the same listener logic and stored keys as doQQLogin; only the way the SDK login is
     * started differs.
     */
    public void qrDoQQLogin(final InvokeCallback callback) {
        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    final JSONObject jo = (JSONObject) response;
                    int ret = jo.getInt("ret");
                    showResult("onComplete", "ret:{" + ret + "}");
                    if(ret == 0) {
                        int time = jo.getInt("expires_in");
                        long expires = System.currentTimeMillis() / 1000 + time;
                        String pf = jo.getString("pf");
                        String pfkey = jo.getString("pfkey");
                        final String openID = jo.getString("openid");
                        String pay_token = jo.getString("pay_token");
                        String access_token = jo.getString("access_token");

                        if(preference == null) {
                            preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
                        }
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putLong("expires_in", expires);
                        editor.putString("openid", openID);
                        editor.putString("pf", pf);
                        editor.putString("pfkey", pfkey);
                        editor.putString("pay_token", pay_token);
                        editor.putString("access_token", access_token);
                        editor.commit();

                        Map<String, String> datas = buildReturnDatas(openID, pay_token, access_token);
                        LogUtils.i("onComplete", "call back onSuccess.");
                        callback.onSuccess(datas);
                    } else {
                        String errMsg = jo.getString("msg");
                        callback.onError(ret, errMsg);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "error", e);
                    callback.onError(INVOKE_QZONE_RESULT_FORMAT_ERROR, e.getMessage());
                }
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onWarning(int i) {
                showResult("onWarning", i + "");
            }

            @Override
            public void onError(final UiError e) {
                callback.onError(e.errorCode, e.errorMessage);
                showResult("onError", "code:" + e.errorCode + ", msg:"
                        + e.errorMessage + ", detail:" + e.errorDetail);
            }
        };
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets a flag on the activity's own intent, which stays there after this call. It
                // then starts the SDK login with a parameter map: scope "all", the QR-code option
                // on and the download-link option off.
                act.getIntent().putExtra("KEY_FORCE_QR_LOGIN", true);
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put(Constants.KEY_SCOPE, "all");
                params.put(Constants.KEY_QRCODE, true);
                params.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);
                mTencent.login(act, loginListener, params);
            }
        });
    }

    @Override
    public void buy(Map<String, String> params, InvokeCallback callback) {

    }

    /**
     * Tells whether getInstance has already created the instance, without creating one.
     */
    public static boolean hasInstance() {
        return instance != null;
    }

    public void getUserProfile(final InvokeCallback callback) {
        LogUtils.d(TAG, "getUserProfile-------");
        // With no SDK token, fails at once with code 0 and "not login" on the GL thread, and no
        // request is made.
        if (mTencent.getQQToken() == null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not login");
                }
            });
        } else {
            UserInfo ui = new UserInfo(MainActivityHolder.ACTIVITY, mTencent.getQQToken());
            ui.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    try {
                        // nickname and figureurl_qq_2 must be present; if either is missing, or
                        // any other read fails, the catch reports code 0 with the exception
                        // message.
                        final JSONObject jo = (JSONObject) response;
                        final String nickName = jo.getString("nickname");
                        final String headUrl = jo.getString("figureurl_qq_2");
                        final Map<String, String> result = new HashMap<String, String>();
                        // Copies every key of the response as a string, so the game also gets
                        // fields not named here.
                        Iterator<String> i = jo.keys();
                        while (i.hasNext()) {
                            String key = i.next();
                            result.put(key, jo.getString(key));
                        }
                        LogUtils.d(TAG, "getUserProfile-------onComplete" + jo.toString());
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

                            @Override
                            public void run() {
                                // Added last, on the GL thread, so these three keys override any
                                // same-named field from the response; openId comes from the SDK,
                                // not from the response.
                                result.put("openId", mTencent.getOpenId());
                                result.put("nick", nickName);
                                result.put("headUrl", headUrl);
                                callback.onSuccess(result);
                            }

                        });
                    } catch (final Exception e) {
                        LogUtils.d(TAG, "getUserProfile-------parse result error" + e.getMessage());
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(0, "get user info failed." + e.getMessage());
                            }
                        });
                    }
                }

                @Override
                public void onError(final UiError uiError) {
                    LogUtils.d(TAG, "getUserProfile-------onError" + uiError.errorDetail);
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(uiError.errorCode, uiError.errorMessage);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    LogUtils.d(TAG, "getUserProfile-------onCancel");
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });

                }

                @Override
                public void onWarning(int warning) {
                    // Only logged; the callback gets no call for a warning.
                    LogUtils.d(TAG, "getUserProfile-------onWarning:" + warning);
                }
            });
        }
    }

    @Override
    public void onStop() {
    }

    public static String getMtaID() {
        return "";
    }

    public void startAppBar(final String sub) {
    }
    /**
     * Returns the stored account without touching the SDK, or null once the current second is past
     * the stored expiry. At exactly the expiry the data is still returned: expiry 8200 with now
     * 8200 gives data, and now 8201 gives null.
     */
    public Map<String, String> getAccountInfo() {
        preference = act.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        long expiredTime = preference.getLong("expires_in", 0);
        if((System.currentTimeMillis() / 1000) > expiredTime) {
            return null;
        }
        final String openId = preference.getString("openid", null);
        final String payToken = preference.getString("pay_token", null);
        final String accessToken = preference.getString("access_token", null);
        return buildReturnDatas(openId, payToken, accessToken);
    }
}
