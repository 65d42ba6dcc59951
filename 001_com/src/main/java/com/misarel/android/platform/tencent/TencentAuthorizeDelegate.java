/*
 * Adapts the Tencent open SDK to the AuthorizeDelegate interface. Login, logout, QR login, profile
 * and account-info calls are forwarded to the SDK instance, while friends, scores, leaderboards,
 * invites, role creation and cached login do nothing. The instance is fetched by a task that the
 * constructor runs on the UI thread. Until that task has run, forwarding methods report error code
 * 0 with "openSdk not init yet!" through the callback, or return false or null.
 */
package com.misarel.android.platform.tencent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.android.sns.tencent.TencentOpenSdk;

import java.util.Map;

public class TencentAuthorizeDelegate implements AuthorizeDelegate {
    /**
     * Null until the UI-thread task in the constructor runs; every forwarding method checks it
     * first.
     */
    private TencentOpenSdk openSdk;

    public TencentAuthorizeDelegate(){
        // runOnUiThread runs the task at once when already on the UI thread, so constructing there
        // sets openSdk before the constructor returns; from another thread the task is queued.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openSdk = TencentOpenSdk.getInstance();
            }
        });
    }

    @Override
    public void checkLogin(InvokeCallback callback) {

    }

    @Override
    public void loginWithCache() {

    }

    @Override
    public void login(InvokeCallback callback) {
        if (openSdk != null) {
            openSdk.snsLogin(callback);
        } else {
            // With a null callback the not-ready failure is not reported anywhere.
            if (callback != null) {
                callback.onError(0, "openSdk not init yet!");
            }
        }
    }

    @Override
    public void logout(InvokeCallback callback) {
        if (openSdk != null) {
            openSdk.snsLogout(callback);
        } else {
            if (callback != null) {
                callback.onError(0, "openSdk not init yet!");
            }
        }
    }

    @Override
    public boolean isLogin() {
        if (openSdk != null) {
            return openSdk.isLogin();
        }

        return false;
    }

    @Override
    public void getFriends(long start, long end, InvokeCallback callback) {

    }

    @Override
    public void getUserProfile(final InvokeCallback callback) {
        if (openSdk != null) {
            openSdk.getUserProfile(callback);
        } else {
            if (callback != null) {
                callback.onError(0, "openSdk not init yet!");
            }
        }
    }

    @Override
    public void createRole(String name, String uid) {

    }

    @Override
    public Map<String, String> getAccountInfo() {
        if (openSdk != null) {
            return openSdk.getAccountInfo();
        }

        // Null here means the SDK was not yet available, not that the account is empty.
        return null;
    }

    @Override
    public void submitUserScore(long leaderBoardId, double value, InvokeCallback callback) {

    }

    @Override
    public void showLeaderBoard() {

    }

    @Override
    public void inviteFriends(InvokeCallback callback) {

    }

    /**
     * Only the callback reaches the SDK; signature, noncestr and timestamp are accepted but not
     * passed on.
     */
    @Override
    public void qrLogin(InvokeCallback callback, final String signature, final String noncestr, final String timestamp) {
        if (openSdk != null) {
            openSdk.qrSnsLogin(callback);
        } else {
            if (callback != null) {
                callback.onError(0, "openSdk not init yet!");
            }
        }
    }
}
