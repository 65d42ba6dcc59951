// Stand-in for the Cocos2d-x engine's Java class (the engine is not rebuilt here).
package org.cocos2dx.lib;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nothing is rendered. The "GL thread" is the main looper thread; engine notifications and key
 * events the game would get are recorded so a test can read them.
 */
public class Cocos2dxRenderer {

    /** One engine notification: postNotification leaves param null. */
    public static final class Notification {
        public final String name;
        public final String param;

        Notification(String name, String param) {
            this.name = name;
            this.param = param;
        }

        @Override
        public String toString() {
            return param == null ? name : name + "(" + param + ")";
        }
    }

    private static volatile long sGLThreadId = 0;
    private static final List<Notification> sNotifications = new ArrayList<>();
    private static final List<Integer> sKeyEvents = new ArrayList<>();

    private int mScreenRealWidth;
    private int mScreenRealHeight;
    private int[] mSafeEdgeInsets = new int[4];

    /** 0 until a GL view exists, then the id of the thread that runs GL work (the main looper's). */
    public static long getGLThreadId() {
        return sGLThreadId;
    }

    static void onGLViewCreated() {
        sGLThreadId = Looper.getMainLooper().getThread().getId();
    }

    static void onGLViewDestroyed() {
        sGLThreadId = 0;
    }

    public static void postNotification(String name) {
        synchronized (sNotifications) {
            sNotifications.add(new Notification(name, null));
        }
    }

    public static void postNotificationEx(String name, String param) {
        synchronized (sNotifications) {
            sNotifications.add(new Notification(name, param));
        }
    }

    /** The notifications posted so far, oldest first (a copy). */
    public static List<Notification> getNotifications() {
        synchronized (sNotifications) {
            return Collections.unmodifiableList(new ArrayList<>(sNotifications));
        }
    }

    public static void clearNotifications() {
        synchronized (sNotifications) {
            sNotifications.clear();
        }
    }

    /** A key the Java side did not handle goes to the game (here: recorded). */
    static void handleKeyDown(int keyCode) {
        synchronized (sKeyEvents) {
            sKeyEvents.add(keyCode);
        }
    }

    /** Key codes passed on to the game so far, oldest first (a copy). */
    public static List<Integer> getKeyEvents() {
        synchronized (sKeyEvents) {
            return Collections.unmodifiableList(new ArrayList<>(sKeyEvents));
        }
    }

    public static void setUseDisplayFreshRate(boolean use) {
    }

    public void setScreenRealSize(int width, int height) {
        mScreenRealWidth = width;
        mScreenRealHeight = height;
    }

    /** {width, height} as last set. */
    public int[] getScreenRealSize() {
        return new int[]{mScreenRealWidth, mScreenRealHeight};
    }

    public void setSafeEdgeInsets(int top, int right, int bottom, int left) {
        mSafeEdgeInsets = new int[]{top, right, bottom, left};
    }

    /** {top, right, bottom, left} as last set. */
    public int[] getSafeEdgeInsets() {
        return mSafeEdgeInsets.clone();
    }
}
