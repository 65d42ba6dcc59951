// Stand-in for the app-store "superapp" SDK's push manager (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.push;

/**
 * No push server stands behind the stand-in: checkPush finds nothing; it only counts the checks,
 * for a test to read.
 */
public class PushManager {
    /** The SDK's scene number of a push notification. */
    public static final int SCENE_PUSH = 2001;

    private static PushManager instance = null;
    private int checks = 0;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public static int getScene() {
        return SCENE_PUSH;
    }

    public synchronized void checkPush() {
        checks++;
    }

    /** Test hook: how many times push was checked. */
    public synchronized int checkCount() {
        return checks;
    }
}
