// Stand-in for the app-store "superapp" SDK's main-thread handler (the SDK core is not served by any registry).
package com.tencent.assistant.utils;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static Handler handler = null;

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Handler getInstance() {
        return get();
    }
}
