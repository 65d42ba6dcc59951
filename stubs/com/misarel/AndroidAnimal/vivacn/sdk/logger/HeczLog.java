// Stand-in for the mediation ad SDK's logger (the SDK, renamed into com.misarel.AndroidAnimal.vivatb / vivacn, is not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivacn.sdk.logger;

import android.util.Log;

public class HeczLog {
    private static final String TAG = "HeczLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
