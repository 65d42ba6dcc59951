/*
 * Routes login, social and payment requests from the game to pluggable delegates: one
 * authorization delegate set through a setter, plus payment and share delegates kept in maps keyed
 * by an integer type or channel. Each request checks or looks up its delegate and forwards the
 * call with the caller's callback. When no delegate is available, it posts an error with code 0 to
 * the GL thread through MainActivityHolder.ACTIVITY instead of calling back directly. Payment
 * misses also show a toast on the UI thread. Leaderboard, score and profile calls further require
 * the authorization delegate to report a logged-in state.
 */
package com.misarel.android.platform;

import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台类；请求分发到不同的方案执行
 */

public class PlatformProxy {

    private static final String TAG = PlatformProxy.class.getSimpleName();

    /**
     * Payment delegates by payment type; registering the same type again replaces the earlier
     * delegate, since HashMap.put overwrites.
     */
    private Map<Integer, PaymentDelegate> registeredPayments = new HashMap<Integer, PaymentDelegate>();
    /**
     * Share delegates by channel, with the same replace-on-duplicate rule.
     */
    private Map<Integer, ShareDelegate> registeredShares = new HashMap<Integer, ShareDelegate>();

    /**
     * 授权解决方案
     */
    private AuthorizeDelegate authorizeDelegate;

    /**
     * 获--取--授权解决方案
     *
     * @return AuthorizeDelegate
     */
    public AuthorizeDelegate getAuthorizeDelegate() {
        // May be null until setAuthorizeDelegate runs; callers of this getter must handle that.
        return authorizeDelegate;
    }

    /**
     * 设--置--授权解决方案
     *
     * @param authorizeDelegate
     */
    public void setAuthorizeDelegate(AuthorizeDelegate authorizeDelegate) {
        this.authorizeDelegate = authorizeDelegate;
    }

    /**
     * A null payment is stored as-is, and buy then treats that type as unregistered because get
     * returns null.
     */
    public void registerPaymentDelegate(int paymentType, PaymentDelegate payment) {
        registeredPayments.put(paymentType, payment);
    }

    public void registerShareDelegate(int channel, ShareDelegate share) {
        this.registeredShares.put(channel, share);
    }

    /**
     * Returns null for a type never registered.
     */
    public PaymentDelegate getPaymentDelegate(int type) {
        return this.registeredPayments.get(type);
    }

    public ShareDelegate getShareDelegate(int channel) {
        return this.registeredShares.get(channel);
    }

    /**
     * 登录
     *
     * @param callback 回调接口
     */
    public void login(final InvokeCallback callback) {
        // Without an authorization delegate, the error is delivered on the GL thread rather than
        // synchronously, so in this branch the callback arrives there.
        if (authorizeDelegate != null) {
            authorizeDelegate.login(callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }
    }

    /**
     * Forwards to the delegate's login method, so switching accounts follows the same path and
     * callback contract as login.
     */
    public void changeAccount(final InvokeCallback callback) {
        if (authorizeDelegate != null) {
            authorizeDelegate.login(callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }
    }

    /**
     * 登出
     *
     * @param callback 回调接口
     */
    public void logout(final InvokeCallback callback) {
        if (authorizeDelegate != null) {
            authorizeDelegate.logout(callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }
    }

    /**
     * 判断登录状态
     */
    public boolean isLogin() {
        // False both when no delegate is set and when the delegate reports not logged in.
        return (authorizeDelegate != null && authorizeDelegate.isLogin());
    }

    public Map<String, String> getAccountInfo() {
        // Returns null when no authorization delegate is set, otherwise whatever map the delegate
        // supplies.
        return authorizeDelegate == null ? null : authorizeDelegate
                .getAccountInfo();
    }

    public void inviteFriends(final InvokeCallback callback) {
        if (authorizeDelegate != null) {
            authorizeDelegate.inviteFriends(callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

                @Override
                public void run() {
                    callback.onError(0, "not available");
                }

            });

        }
    }

    /**
     * start and end are passed through untouched; no range check happens here.
     */
    public void getFriends(long start, long end, final InvokeCallback callback) {
        if (authorizeDelegate != null) {
            authorizeDelegate.getFriends(start, end,callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }
    }

    /**
     * 购买
     *
     * @param payType  购买类型
     * @param params   参数
     * @param callback 回调
     */
    public void buy(final int payType, final Map<String, String> params,
                    final InvokeCallback callback) {

        // Example: with delegates registered for types 1 and 2, a call with payType 3 finds null
        // here and takes the else branch.
        PaymentDelegate delegate = registeredPayments.get(payType);
        if (delegate != null) {
            delegate.buy(params, callback);
        } else {
            // 找不到对应类型的支付方式
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivityHolder.ACTIVITY, R.string.animal_tip_pay_fail_try_other_ways,
                            Toast.LENGTH_SHORT).show();
                }
            });

            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }

    }

    /**
     * 分享文字
     *
     * @param channel  分享渠道
     * @param params   参数 key=title value=xxx
     * @param callback 回调
     */
    public void shareText(int channel, Map<String, String> params, final InvokeCallback callback) {
        // Looks up the delegate by channel; an unregistered channel produces the not-available
        // error on the GL thread.
        ShareDelegate delegate = registeredShares.get(channel);
        if (delegate != null) {
            delegate.shareText(params, callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }
    }

    /**
     * 分享图片
     *
     * @param params   参数
     * @param callback 回调
     */
    public void shareImage(int channel, Map<String, String> params, final InvokeCallback callback) {
        // Same channel lookup as shareText, forwarding to the delegate's image share.
        ShareDelegate delegate = registeredShares.get(channel);
        if (delegate != null) {
            delegate.shareImage(params, callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }
    }

    /**
     * Same channel lookup, forwarding to the delegate's link share; the params keys are read by
     * the delegate, not here.
     */
    public void shareLink(int channel, Map<String, String> params, final InvokeCallback callback) {
        ShareDelegate delegate = registeredShares.get(channel);
        if (delegate != null) {
            delegate.shareLink(params, callback);
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "not available");
                }
            });
        }
    }

    /**
     * 显示排行榜
     */
    public void showLeaderBoard() {
        // Does nothing when there is no delegate or the user is not logged in; no feedback is
        // given.
        if (authorizeDelegate != null && authorizeDelegate.isLogin()) {
            authorizeDelegate.showLeaderBoard();
        }
    }

    /**
     * 向排行榜提交分数
     *
     * @param leaderboardId 排行榜ID
     * @param score         提交分数
     */
    public void submitUserScore(long leaderboardId, double score,
                                final InvokeCallback callback) {
        // Unlike the login family, this requires a logged-in delegate, and the failure message is
        // not login.
        if (authorizeDelegate != null && authorizeDelegate.isLogin()) {
            authorizeDelegate.submitUserScore(leaderboardId, score, callback);
        } else {
            // A null callback is allowed here: the error post is skipped entirely.
            if (callback != null) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(0, "not login");
                    }
                });
            }
        }
    }

    public void getUserProfile(final InvokeCallback callback) {
        // Forwards only for a logged-in delegate; otherwise it returns without invoking the
        // callback.
        if (authorizeDelegate != null && authorizeDelegate.isLogin()) {
            authorizeDelegate.getUserProfile(callback);
        }
    }
}
