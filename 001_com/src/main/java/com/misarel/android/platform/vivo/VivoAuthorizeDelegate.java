/*
 * Adapts the VivoProxy singleton to the AuthorizeDelegate interface. Login and profile requests
 * are moved onto the UI thread with runOnUiThread and handed to VivoProxy, whose results come back
 * through InvokeCallback. Login status is read straight from VivoProxy's hasLogin flag. Logout and
 * checkLogin answer success at once without contacting the SDK.
 */
package com.misarel.android.platform.vivo;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.SafeInvokeCallback;
import com.misarel.android.platform.AuthorizeDelegate;

import java.util.Map;

public class VivoAuthorizeDelegate implements AuthorizeDelegate {
    private static final String TAG = VivoAuthorizeDelegate.class.getName();

    @Override
    public void login(final InvokeCallback callback){
        final SafeInvokeCallback safeCallback = new SafeInvokeCallback(callback);

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoProxy.get().doAuthLogin(new InvokeCallback(){
                    @Override
                    public void onSuccess(Object result){
                        // A non-Map result makes the cast throw ClassCastException, reported as
                        // error -4 with the exception message; an exception from
                        // safeCallback.onSuccess itself lands here too. A null result passes the
                        // cast and is forwarded as null.
                        try {
                            Map map = (Map)result;
                            safeCallback.onSuccess(map);
                        } catch(Exception e) {
                            safeCallback.onError(-4, e.getLocalizedMessage());
                        }
                    }
                    @Override
                    public void onError(final int errorCode, final String errExtra){
                        // Every SDK-side error reaches the caller as code -1 with only the message
                        // kept, so an account logout with SDK code 5 arrives as onError(-1, "").
                        safeCallback.onError(-1,errExtra);
                    }
                    @Override
                    public void onCancel(){
                        safeCallback.onCancel();
                    }
                });
            }
        });
    }

    @Override
    public boolean isLogin() {
        // False until the first SDK login succeeds; an SDK account-logout event sets it back to
        // false.
        return VivoProxy.get().getHasLogin();
    }

    @Override
    public void logout(InvokeCallback callback){
        SafeInvokeCallback safeCallback = new SafeInvokeCallback(callback);
        // Reports success with a null result without calling the SDK, so hasLogin and the cached
        // user info stay as they were.
        safeCallback.onSuccess(null);
    }

    @Override
    public void qrLogin(InvokeCallback callback,final String signature, final String noncestr, final String timestamp){}

    @Override
    public void loginWithCache(){}

    @Override
    public void getUserProfile(InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only exceptions thrown synchronously by VivoProxy.getUserProfile are caught;
                // they reach the caller as code -1 through runOnGLThread.
                try {
                    VivoProxy.get().getUserProfile(callback);
                } catch (Exception e) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    @Override
    public Map<String, String> getAccountInfo() {
        return null;
    }

    @Override
    public void checkLogin(InvokeCallback callback){
        SafeInvokeCallback safeCallback = new SafeInvokeCallback(callback);
        safeCallback.onSuccess(null);
    }

    @Override
    public void submitUserScore(long leaderBoardId, double score, InvokeCallback callback) {}

    @Override
    public void getFriends(long startPage, long pageSize, InvokeCallback invokeCallback) {}

    @Override
    public void showLeaderBoard() {}

    @Override
    public void inviteFriends(InvokeCallback invokeCallback) {}

    @Override
    public void createRole(String serverName, String roleName) {}

}
