// Stand-in for the Cocos2d-x engine's Java class (the engine is not rebuilt here).
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Engine settings kept in one SharedPreferences file, and the engine's writable directory.
 * {@link Cocos2dxActivity#onCreate} calls {@link #init(Context)}; the calls without a Context need
 * it to have run.
 */
public class Cocos2dxHelper {
    /** Name of the SharedPreferences file holding the engine's settings. */
    public static final String PREFS_NAME = "cocos2dx_settings";

    private static Context sAppContext;

    static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    private static Context requireContext() {
        if (sAppContext == null) {
            throw new IllegalStateException("Cocos2dxHelper is used before Cocos2dxActivity.onCreate");
        }
        return sAppContext;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The app's files directory, with a trailing '/'. */
    public static String getCocos2dxWritablePath() {
        return requireContext().getFilesDir().getAbsolutePath() + "/";
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return getBoolForKey(requireContext(), key, defaultValue);
    }

    /** Reads the same file through the given Context, so it works before the activity exists. */
    public static boolean getBoolForKey(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /** Written with commit(), so the value is on disk when this returns. */
    public static void setBoolForKey(String key, boolean value) {
        prefs(requireContext()).edit().putBoolean(key, value).commit();
    }
}
