package com.misarel.android.utils;

import android.util.Log;

/**
 * Logging of the game's Java side. Debug, info and verbose lines are written only while logging is
 * enabled (MainAppWrapper enables it in local develop mode); errors are always written.
 */
public class LogUtils {
    private static volatile boolean logEnable = false;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void v(String tag, String msg) {
        if (logEnable) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (logEnable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (logEnable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
