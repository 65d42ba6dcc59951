/*
 * Connects the Weibo SDK's OAuth login, logout and user lookup to the app's AuthorizeDelegate
 * interface. Work that touches the SDK or the activity is posted to the UI thread, and every
 * outcome is passed to the caller's InvokeCallback on the GL thread. Login creates an SsoHandler
 * whose result reaches AuthListener only after onActivityResult forwards it. AuthListener then
 * parses the token, fetches the user, saves the token and reports success. The shared mAccessToken
 * field decides isLogin and is read by getUserProfile and logout.
 */
package com.misarel.android.platform.weibo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AuthorizeDelegate;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.HashMap;
import java.util.Map;

public class WeiboAuthorizeDelegate implements AuthorizeDelegate {
    /**
     * The log tag is the fully qualified class name.
     */
    private static final String TAG = WeiboAuthorizeDelegate.class.getName();

    /**
     * Every constructor call overwrites this field, so it holds the most recently constructed
     * delegate.
     */
    private static WeiboAuthorizeDelegate instance;
    /**
     * The same key is passed to AuthInfo, LogoutAPI and UsersAPI.
     */
    private static final String APPKEY = "YOUR_APP_KEY";

    /**
     * 授权回调页。
     */
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * 授权时请求的 Scope 权限，多个权限用逗号分隔。
     */
    private static final String SCOPE =
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";

    /**
     * 微博授权信息（APP KEY、回调页、Scope）。
     */
    private AuthInfo mWeiboAuth;

    /**
     * 封装了 "access_token"、"expires_in"、"refresh_token"，并提供了他们的管理功能
     *
     * @see Oauth2AccessToken
     * @see WeiboAccessTokenKeeper
     */
    private Oauth2AccessToken mAccessToken;

    /**
     * SSO 授权处理器，登录时创建。
     */
    private SsoHandler mSsoHandler;


    /**
     * Both fields are assigned inside a UI-thread runnable. When this constructor runs off the UI
     * thread, mWeiboAuth and mAccessToken can still be null right after it returns. The instance
     * field is set at once on the calling thread.
     */
    public WeiboAuthorizeDelegate() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWeiboAuth = new AuthInfo(MainActivityHolder.ACTIVITY, APPKEY, REDIRECT_URL, SCOPE);
                // Loads any previously saved token, so isLogin can be true at startup without a
                // new login.
                mAccessToken = WeiboAccessTokenKeeper.readAccessToken(MainActivityHolder.ACTIVITY);
            }
        });
        instance = this;
    }

    /**
     * Returns true once any constructor has run, whether through getInstance or directly.
     */
    static public boolean hasInstance() {
        return (instance != null);
    }

    /**
     * Builds a delegate only when none exists yet. The constructor itself stores the new object in
     * instance, and later calls return that stored object.
     */
    static public WeiboAuthorizeDelegate getInstance() {
        if (instance == null) {
            synchronized (WeiboAuthorizeDelegate.class) {
                instance = new WeiboAuthorizeDelegate();
            }
        }
        return instance;
    }

    /**
     * This must be called from the activity's onActivityResult for the SSO result to reach
     * AuthListener. Before the first login mSsoHandler is null, so the call does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void login(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null active network means there is no connection. The caller then gets
                // onCancel on the GL thread and a toast is shown, and no SSO attempt is made.
                ConnectivityManager conManager = (ConnectivityManager) MainActivityHolder.ACTIVITY.
                        getSystemService(MainActivityHolder.ACTIVITY.CONNECTIVITY_SERVICE);
                if (conManager.getActiveNetworkInfo() == null) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                    Toast.makeText(MainActivityHolder.ACTIVITY, "Network error.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new handler is made on each login and replaces the previous one, so
                // onActivityResult forwards only to the latest attempt.
                mSsoHandler = new SsoHandler(MainActivityHolder.ACTIVITY, mWeiboAuth);
                // The outcome arrives later through AuthListener, which holds this call's
                // callback.
                mSsoHandler.authorize(new AuthListener(callback));
            }
        });
    }

    @Override
    public void logout(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The in-memory token is used first. If it is null, the saved token is read
                // instead.
                Oauth2AccessToken token = mAccessToken;
                if (token == null) {
                    token = WeiboAccessTokenKeeper.readAccessToken(MainActivityHolder.ACTIVITY);
                }

                LogoutAPI mLogoutAPI = new LogoutAPI(MainActivityHolder.ACTIVITY, APPKEY, token);
                // Both the success and the error branch clear the saved token and the in-memory
                // token and then report onSuccess. Locally the user always ends logged out,
                // whatever the server replies.
                mLogoutAPI.logout(new RequestListener() {

                    @Override
                    public void onComplete(String response) {
                        WeiboAccessTokenKeeper.clear(MainActivityHolder.ACTIVITY);
                        // This writes through the static instance, which is this same object
                        // unless another delegate was constructed later.
                        WeiboAuthorizeDelegate.getInstance().mAccessToken = null;
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(null);
                            }
                        });
                    }

                    @Override
                    public void onWeiboException(WeiboException arg0) {
                        WeiboAccessTokenKeeper.clear(MainActivityHolder.ACTIVITY);
                        WeiboAuthorizeDelegate.getInstance().mAccessToken = null;
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(null);
                            }
                        });
                    }

                });
            }
        });
    }

    @Override
    public boolean isLogin() {
        // Login status requires a token that the SDK reports as a valid session. A parsed but
        // invalid token counts as logged out.
        return mAccessToken != null && mAccessToken.isSessionValid();
    }

    @Override
    public void getUserProfile(final InvokeCallback callback) {
        // When not logged in, the caller gets onCancel on the GL thread.
        if (isLogin()) {
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UsersAPI mUsersAPI = new UsersAPI(MainActivityHolder.ACTIVITY, APPKEY, mAccessToken);
                    // The uid string is parsed as a long. A non-numeric uid would throw
                    // NumberFormatException inside the UI-thread runnable, and the callback would
                    // never be called.
                    mUsersAPI.show(Long.parseLong(mAccessToken.getUid()), new RequestListener() {
                        @Override
                        public void onComplete(String response) {
                            User user = User.parse(response);
                            // The profile map has the keys openId, nick and headUrl. The login
                            // result map has accessToken in place of headUrl.
                            Map<String, String> tmpObj = new HashMap<String, String>();
                            tmpObj.put("openId", mAccessToken.getUid());
                            tmpObj.put("nick", user.screen_name);
                            tmpObj.put("headUrl", user.profile_image_url);
                            final Map<String, String> obj = tmpObj;
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(obj);
                                }
                            });
                        }

                        @Override
                        public void onWeiboException(WeiboException arg0) {
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onCancel();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }

    @Override
    public void getFriends(long cursor, long pageSize, InvokeCallback callback) {

    }

    @Override
    public void submitUserScore(long boardId, double score, InvokeCallback callback) {

    }

    @Override
    public void showLeaderBoard() {

    }

    /**
     * This calls onCancel straight away on the calling thread, not through runOnGLThread like the
     * other methods.
     */
    @Override
    public void inviteFriends(InvokeCallback callback) {
        callback.onCancel();
    }

    @Override
    public Map<String, String> getAccountInfo() {
        // This always returns null.
        return null;
    }

    /**
     * 微博认证授权回调类。
     * SSO 授权时，需要在 {@link WeiboAuthorizeDelegate#onActivityResult} 中调用
     * {@link SsoHandler#authorizeCallBack} 后，该回调才会被执行。
     * 授权成功并取得用户信息后，Token 通过 WeiboAccessTokenKeeper 保存。
     */
    class AuthListener implements WeiboAuthListener {
        /**
         * Holds the callback of the login call that created this listener, so each login's result
         * goes to its own caller.
         */
        private final InvokeCallback callback;

        AuthListener(InvokeCallback callback) {
            this.callback = callback;
        }

        /**
         * The token is stored in mAccessToken before its validity is checked. It is saved to
         * storage only after the user lookup succeeds. If the lookup fails, the token stays in
         * memory but unsaved, and isLogin may still return true.
         */
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                UsersAPI mUsersAPI = new UsersAPI(MainActivityHolder.ACTIVITY, APPKEY, mAccessToken);
                mUsersAPI.show(Long.parseLong(mAccessToken.getUid()), new RequestListener() {
                    @Override
                    public void onComplete(String response) {
                        WeiboAccessTokenKeeper.writeAccessToken(MainActivityHolder.ACTIVITY, mAccessToken);
                        User user = User.parse(response);
                        Map<String, String> tmpObj = new HashMap<String, String>();
                        tmpObj.put("openId", mAccessToken.getUid());
                        // Unlike getUserProfile, the login result includes the raw access token.
                        tmpObj.put("accessToken", mAccessToken.getToken());
                        tmpObj.put("nick", user.screen_name);
                        final Map<String, String> obj = tmpObj;
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(obj);
                            }
                        });
                    }

                    @Override
                    public void onWeiboException(WeiboException arg0) {
                        arg0.printStackTrace();
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCancel();
                            }
                        });
                    }
                });

            } else {
                // On an invalid session the SDK's "code" value is only logged at debug level, and
                // the caller just gets onCancel.
                String code = values.getString("code");
                Log.d(TAG, "AuthListener err:" + code);
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
            }
        }

        /**
         * A login cancelled by the user reaches the caller as onCancel on the GL thread.
         */
        @Override
        public void onCancel() {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }

        /**
         * SDK errors are also reported as onCancel, so callers cannot tell a failure from a user
         * cancellation.
         */
        @Override
        public void onWeiboException(WeiboException e) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }
}
