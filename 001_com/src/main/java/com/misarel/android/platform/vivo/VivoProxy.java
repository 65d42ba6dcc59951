/*
 * Holds the process-wide Vivo SDK state and wraps the VivoUnionSDK calls for login, real-name
 * lookup and exit. Callers reach the lazily created singleton through get(). SDK calls are made on
 * the UI thread with runOnUiThread, and most results are handed back to the caller's
 * InvokeCallback through runOnGLThread. The login listener writes hasLogin and cachedUserInfo,
 * which the getters read. Launch intents are parsed into startFromOgc and startAction, which stay
 * set until the matching clear method is called. doAuthLogin runs init first when sdkInited is
 * still false.
 */
package com.misarel.android.platform.vivo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnUIThread;
import com.misarel.android.SafeInvokeCallback;
import com.misarel.android.utils.LogUtils;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

public class VivoProxy {
    private static final String TAG = "VivoProxy";

    private static VivoProxy instance;

    /**
     * Set to true when a launch intent carries an animal_action extra or the expected fromPackage
     * value; only clearStartFromOgc resets it.
     */
    private boolean startFromOgc = false;

    /**
     * Holds the last non-empty animal_action extra seen by resolveIntent, or null after
     * clearStartAction.
     */
    private String startAction;

    // true表示已经初始化
    private boolean sdkInited = false;
    private boolean hasLogin = false;
    /**
     * Starts as an empty map, so getCachedUserOpenId returns null before the first login. A
     * successful login replaces it with a map holding openId, accessToken and nick.
     */
    private Map<String, String> cachedUserInfo = new HashMap<>();

    private VivoProxy() {}

    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static VivoProxy get() {
        if (instance == null) {
            synchronized (VivoProxy.class) {
                if (instance == null) {
                    instance = new VivoProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Runs init on the UI thread. Then, only if a callback was given, it posts onSuccess(null)
     * through runOnGLThread.
     */
    public static void initSdk(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(() -> {
            get().init(MainActivityHolder.ACTIVITY);
            if (callback != null) {
                MainActivityHolder.ACTIVITY.runOnGLThread(() -> callback.onSuccess(null));
            }
        });
    }

    public boolean isSdkInited() {
        return sdkInited;
    }

    /**
     * Marks the SDK as initialised. Repeat calls return at once, so being called from both
     * onApplicationCreate and initSdk has no further effect.
     */
    void init(Context app) {
        if (sdkInited) {
            return;
        }
        sdkInited = true;
    }

    public static void exitGame(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancel is delivered directly from the SDK callback, while confirm is posted
                // through runOnGLThread; a null callback is skipped in both cases.
                VivoUnionSDK.exit(MainActivityHolder.ACTIVITY, new VivoExitCallback() {
                    @Override
                    public void onExitCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onExitConfirm() {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    void create() {
        // The launch intent is parsed before the SDK calls below, so startFromOgc and startAction
        // are set as soon as the activity is created.
        resolveIntent(MainActivityHolder.ACTIVITY.getIntent());
        VivoUnionSDK.onPrivacyAgreed(MainActivityHolder.ACTIVITY);
        // The status returned for the dynamic shortcuts request is only logged.
        VivoUnionSDK.setDynamicShortcuts(MainActivityHolder.ACTIVITY, true, new DynamicShortcutsCallback() {
            @Override
            public void onDynamicShortcutsStatus(int status) {
                Log.d("Animal", "setDynamicShortcuts status: " + status);
            }
        });
    }

    void onNewIntent(Intent intent) {
        resolveIntent(intent);
    }

    /**
     * A non-empty animal_action extra takes priority and sets both startFromOgc and startAction;
     * otherwise only a matching fromPackage sets startFromOgc. Neither path clears existing
     * values, so an intent without these extras leaves the previous state. For example, an intent
     * with animal_action "a" gives startFromOgc true and startAction "a", and a later intent with
     * neither extra keeps both.
     */
    private void resolveIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String animalAction = intent.getStringExtra("animal_action");
        LogUtils.d("Animal", "animal_action = " + animalAction);
        if (!TextUtils.isEmpty(animalAction)) {
            startFromOgc = true;
            startAction = animalAction;
        } else {
            String fromPackage = intent.getStringExtra("fromPackage");
            LogUtils.d("Animal", "fromPackage = " + fromPackage);
            if (!TextUtils.isEmpty(fromPackage) && fromPackage.equals("com.vivo.game"))//是OGC跳转过来的
            {
                startFromOgc = true;
            }
        }
    }

    public String getStartAction() {
        return startAction;
    }

    public void clearStartAction() {
        startAction = null;
    }

    public boolean isStartFromOgc() {
        return startFromOgc;
    }

    public void clearStartFromOgc() {
        startFromOgc = false;
    }

    /**
     * When sdkInited is false, initSdk runs init and its onSuccess then starts the login;
     * otherwise the login starts directly. The onError and onCancel forwards below post to the
     * caller through runOnGLThread and skip a null callback.
     */
    public void doAuthLogin(final InvokeCallback callback) {
        if (!isSdkInited()) {
            initSdk(new InvokeCallback() {
                @Override
                public void onSuccess(Object result) {
                    doAuthLoginInner(callback);
                }

                @Override
                public void onError(int errorCode, String errExtra) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(errorCode, errExtra);
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    });
                }
            });
        } else {
            doAuthLoginInner(callback);
        }
    }

    private void doAuthLoginInner(final InvokeCallback callback) {
        // A fresh VivoAccountCallback is registered on every login request, before
        // VivoUnionSDK.login is called on the UI thread.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.registerAccountCallback(MainActivityHolder.ACTIVITY, new VivoAccountCallback() {
                    @Override
                    public void onVivoAccountLogin(String userName, String uid, String authToken) {
                        // The same map is stored as the cache and passed to the caller. The cache
                        // and hasLogin are set before the callback is posted, so isLogin already
                        // returns true when onSuccess runs.
                        Map ret = new HashMap();
                        ret.put("openId", uid);
                        ret.put("accessToken", authToken);
                        ret.put("nick", userName);
                        cachedUserInfo = ret;
                        hasLogin = true;
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(ret);
                                }
                            }
                        });
                    }

                    @Override
                    public void onVivoAccountLogout(final int errorCode) {
                        // An account logout reaches the login caller as an error carrying the SDK
                        // code and an empty message. The cache is replaced by an empty map and hasLogin is cleared.
                        cachedUserInfo = new HashMap<>();
                        hasLogin = false;
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError(errorCode, "");
                                }
                            }
                        });
                    }

                    @Override
                    public void onVivoAccountLoginCancel() {
                        // Cancellation leaves hasLogin and the cached user info unchanged.
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        });
                    }
                });
                VivoUnionSDK.login(MainActivityHolder.ACTIVITY);
            }
        });
    }

    /**
     * A real-named user yields onSuccess with the age as an Integer. A user without real-name
     * verification yields error 1012, and a failed query yields error 1013, both with an empty
     * message.
     */
    public void doGetVerifiedInfo(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.getRealNameInfo(MainActivityHolder.ACTIVITY, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealName, final int age) {
                        if (isRealName) {
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSuccess(age);
                                    }
                                }
                            });
                        } else {
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onError(1012, "");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError(1013, "");
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public void startGameCenter() {
    }


    public boolean getHasLogin() {
        return hasLogin;
    }

    public String getCachedUserOpenId() {
        // Returns null while the cache holds no openId, as before the first login or after an
        // account logout replaced it with an empty map.
        return cachedUserInfo.get("openId");
    }

    public Map<String, String> getCachedUserInfo() {
        // Returns the field's map itself, the same object the login listener passed to the login
        // caller.
        return cachedUserInfo;
    }

    public void getUserProfile(InvokeCallback callback) {
        // The cached map is delivered through RunOnUIThread.run, and any exception inside that
        // block becomes error -2 with the exception message.
        final SafeInvokeCallback safeCallback = new SafeInvokeCallback(callback);
        RunOnUIThread.run(() -> {
            try {
                safeCallback.onSuccess(getCachedUserInfo());
            } catch (Exception e) {
                safeCallback.onError(-2, e.getMessage());
            }
        });
    }


    public void onBackPressed(){}

}
