package com.misarel.hellolua.aps;

import android.util.Log;

import com.misarel.android.SocialPlatformHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the platform helpers (SocialPlatformHelper) of this package. MainAppWrapper registers them
 * by class name, because a build ships only the SDKs of its own platform; SocialPlatformHelperProxy
 * then passes every lifecycle call to them in registration order.
 */
public class APSManager {
    private static final String TAG = "APSManager";

    private static APSManager instance;

    /**
     * Copy-on-write, so a helper registered while the proxy iterates does not break the loop.
     */
    private final List<SocialPlatformHelper> platformHelpers = new CopyOnWriteArrayList<SocialPlatformHelper>();

    // 单例模式
    public static synchronized APSManager getInstance() {
        if (instance == null) {
            instance = new APSManager();
        }
        return instance;
    }

    /**
     * Loads className and creates it with its public no-arg constructor. A class that is not in
     * this package (its platform is not built in), that cannot be created, or that is not a
     * SocialPlatformHelper is logged and skipped. A class already registered is not added again.
     */
    public void registerPlatformHelper(String className) {
        if (className == null || className.length() == 0) {
            return;
        }
        for (SocialPlatformHelper helper : platformHelpers) {
            if (helper.getClass().getName().equals(className)) {
                Log.d(TAG, "already registered: " + className);
                return;
            }
        }
        try {
            Class<?> clazz = Class.forName(className);
            if (!SocialPlatformHelper.class.isAssignableFrom(clazz)) {
                Log.w(TAG, "not a SocialPlatformHelper, skipped: " + className);
                return;
            }
            SocialPlatformHelper helper = (SocialPlatformHelper) clazz.getConstructor().newInstance();
            platformHelpers.add(helper);
            Log.d(TAG, "registered: " + className);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "class not in this package, skipped: " + className);
        } catch (Throwable e) {
            // NoClassDefFoundError (a missing SDK class), a failing constructor and so on.
            Log.w(TAG, "can not create " + className + ", skipped", e);
        }
    }

    /**
     * The registered helpers in registration order (read-only).
     */
    public List<SocialPlatformHelper> getPlatformHelpers() {
        return Collections.unmodifiableList(platformHelpers);
    }
}
