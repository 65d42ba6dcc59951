// Stand-in for the Weibo SDK's Java class (the Weibo SDK is not served by any registry).
package com.sina.weibo.sdk.utils;

import android.util.Log;

/**
 * Logging helper of the Weibo SDK.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
