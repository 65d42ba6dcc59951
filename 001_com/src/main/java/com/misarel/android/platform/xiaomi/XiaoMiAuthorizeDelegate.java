package com.misarel.android.platform.xiaomi;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.android.sns.mi.MIPlatformProxy;

import java.util.Map;

public class XiaoMiAuthorizeDelegate implements AuthorizeDelegate {
    private MIPlatformProxy proxy;

    /**
     * Fetches the shared proxy on the UI thread, so a first-time getInstance builds its Handler on
     * the main looper. proxy stays null until that posted task runs.
     */
    public XiaoMiAuthorizeDelegate() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                proxy = MIPlatformProxy.getInstance();
            }
        });
    }

    @Override
    public void login(InvokeCallback callback) {
        proxy.snsLogin(callback);
    }

    @Override
    public void logout(InvokeCallback callback) {
        proxy.snsLogout(callback);
    }

    @Override
    public boolean isLogin() {
        return proxy.isLogin();
    }

    /**
     * Invite, friends, profile, leaderboard and score calls do nothing and never invoke the
     * callback.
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
        // Always null; no account info is exposed.
        return null;
    }

    @Override
    public void showLeaderBoard() {

    }

    @Override
    public void submitUserScore(long id, double v, InvokeCallback callback) {

    }

}
