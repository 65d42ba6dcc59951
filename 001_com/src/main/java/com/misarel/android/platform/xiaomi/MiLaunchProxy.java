/*
 * Records whether the app was opened from the game center by reading the main activity's launch
 * intent. A lazily created singleton holds the result, so every caller sees the same flag.
 * create() must run after MainActivityHolder.ACTIVITY is set, and isStartFromOgc() returns false
 * until it has run.
 */
package com.misarel.android.platform.xiaomi;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.LogUtils;

public class MiLaunchProxy {

    private final static String TAG = MiLaunchProxy.class.getSimpleName();

    private static MiLaunchProxy instance;

    /**
     * Set only in create() and never cleared here, so it stays false on unsupported API levels,
     * when no marker extra matches, or when reading the intent throws.
     */
    private boolean startFromOgc = false;

    private MiLaunchProxy() {

    }

    /**
     * The class lock is taken only while instance is still null, so later calls return the
     * existing object without locking.
     */
    public static MiLaunchProxy get() {
        if (instance == null) {
            synchronized (MiLaunchProxy.class) {
                if (instance == null) {
                    instance = new MiLaunchProxy();
                }
            }
        }
        return instance;
    }

    public boolean isSupport() {
        // Strict comparison against LOLLIPOP (21), so this is true from API 22 upward; on API 21
        // itself create() returns without reading the intent.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;
    }

    void init(Application app) {
        //noop
    }

    /**
     * Called from MiPlatformHelper.onActivityCreate, and reads MainActivityHolder.ACTIVITY, which
     * must already hold the launching activity.
     */
    void create() {
        if (!isSupport()) return;
        try {
            Intent intent = MainActivityHolder.ACTIVITY.getIntent();
            // Extras are only dumped in the local dev environment, and the null check skips
            // intents that carry no extras at all.
            if (MainActivityHolder.isLocalDevEnv() && intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    LogUtils.i("MiLaunch", key + '=' + intent.getExtras().get(key));
                }
            }
            // Either marker is enough: the referrer must match exactly, while the launcher source
            // ignores case; a missing extra yields null, which equals() on the literal rejects.
            if ("com.xiaomi.gamecenter".equals(intent.getStringExtra("_transmit_referrer")) || "migamecenter".equalsIgnoreCase(intent.getStringExtra("com.xiaomi.gamecenter.launcher_from"))) {
                startFromOgc = true;
            }
        } catch (Throwable e) {
            // Any failure, such as a null activity or intent, is only logged and leaves the flag
            // as it was.
            LogUtils.e("MiLaunch", e.getLocalizedMessage());
        }
    }

    public void startGameCenter() {
        //noop
    }

    public boolean isStartFromOgc() {
        return startFromOgc;
    }
}
