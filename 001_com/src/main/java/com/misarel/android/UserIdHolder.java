package com.misarel.android;

/**
 * Holds the id of the signed-in game user. The game sets it after sign-in; Java features that
 * tag requests or files with the user read it. It is null until set.
 */
public class UserIdHolder {
    private static volatile String userId = null;

    public static String getUserId() {
        return userId;
    }

    /**
     * Called by the game after sign-in; null clears it again (sign-out).
     */
    public static void setUserId(String id) {
        userId = id;
    }
}
