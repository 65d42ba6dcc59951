package com.misarel.android.platform;

import com.misarel.android.InvokeCallback;

import java.util.Map;

/**
 * 授权解决方案: sign-in and the social calls of one platform, set on PlatformProxy (from Lua).
 * Results go to the callback, normally on the GL thread. A login result is a map with openId,
 * accessToken and nick; a profile has openId, nick and, where the platform gives one, headUrl.
 * <p>
 * Newer delegates also take checkLogin, loginWithCache, createRole and qrLogin. Delegates that
 * predate them keep the defaults: checkLogin and qrLogin answer error 0 "not available" on the GL
 * thread, the other two do nothing.
 */
public interface AuthorizeDelegate {

    void login(InvokeCallback callback);

    void logout(InvokeCallback callback);

    boolean isLogin();

    /**
     * The signed-in account (openId, accessToken, …), or null when there is none.
     */
    Map<String, String> getAccountInfo();

    void getUserProfile(InvokeCallback callback);

    /**
     * Friends from index start up to end (exclusive); each friend is a profile map.
     */
    void getFriends(long start, long end, InvokeCallback callback);

    void inviteFriends(InvokeCallback callback);

    void showLeaderBoard();

    void submitUserScore(long leaderBoardId, double score, InvokeCallback callback);

    /**
     * Checks the platform's login state without showing a login screen.
     */
    default void checkLogin(InvokeCallback callback) {
        NotAvailable.post(callback);
    }

    /**
     * Restores a cached login silently, where the platform keeps one.
     */
    default void loginWithCache() {
    }

    /**
     * Tells the platform about a created game role.
     */
    default void createRole(String serverName, String roleName) {
    }

    /**
     * Login by scanning a QR code on another device. signature, noncestr and timestamp come from
     * the game server where the platform needs them.
     */
    default void qrLogin(InvokeCallback callback, String signature, String noncestr, String timestamp) {
        NotAvailable.post(callback);
    }
}
