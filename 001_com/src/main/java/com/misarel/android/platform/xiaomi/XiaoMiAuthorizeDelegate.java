/*
 * Adapts the login part of AuthorizeDelegate to the shared MIPlatformProxy. login, logout and
 * isLogin forward to it through getProxy; the friend, profile, account, leaderboard and score
 * operations do nothing. The proxy reference is filled by a task that the constructor posts to the
 * UI thread, and a one-count latch lets calls from other threads wait until that task has
 * finished.
 */
package com.misarel.android.platform.xiaomi;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.android.sns.mi.MIPlatformProxy;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class XiaoMiAuthorizeDelegate implements AuthorizeDelegate {
    private volatile MIPlatformProxy proxy;
    /**
     * Counted down in a finally block, so waiting threads are released even if getInstance throws;
     * in that case proxy stays null.
     */
    private final CountDownLatch proxyReady = new CountDownLatch(1);

    /**
     * Fetches the shared proxy on the UI thread, so a first-time getInstance builds its Handler on
     * the main looper. proxy stays null until that posted task runs or a call on the UI thread fetches it.
     */
    public XiaoMiAuthorizeDelegate() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    proxy = MIPlatformProxy.getInstance();
                } finally {
                    proxyReady.countDown();
                }
            }
        });
    }

    /**
     * Returns the cached proxy if it is set. Otherwise the main thread fetches the proxy itself,
     * and any other thread blocks until the constructor's task has run.
     */
    private MIPlatformProxy getProxy() {
        if (proxy == null) {
            // On the main thread the posted task cannot run while this call occupies the thread,
            // so awaiting the latch here would never return.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                proxy = MIPlatformProxy.getInstance();
            } else {
                try {
                    proxyReady.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller; the method then returns whatever
                    // proxy currently holds.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return proxy;
    }

    @Override
    public void login(InvokeCallback callback) {
        getProxy().snsLogin(callback);
    }

    @Override
    public void logout(InvokeCallback callback) {
        getProxy().snsLogout(callback);
    }

    @Override
    public boolean isLogin() {
        return getProxy().isLogin();
    }

    /**
     * inviteFriends, getFriends and getUserProfile have empty bodies, so their callbacks are never
     * invoked.
     */
    @Override
    public void inviteFriends(InvokeCallback callback) {
    }

    @Override
    public void getFriends(long offset, long pageLimit, InvokeCallback callback) {
    }

    @Override
    public void getUserProfile(InvokeCallback callback) {
    }

    @Override
    public Map<String, String> getAccountInfo() {
        // Account details are not exposed through this delegate; callers receive null.
        return null;
    }

    @Override
    public void showLeaderBoard() {

    }

    @Override
    public void submitUserScore(long id, double v, InvokeCallback callback) {

    }

}
