package com.misarel.android;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the UI (main) thread: at once when already there, otherwise posted to it.
 */
public final class RunOnUIThread {
    private RunOnUIThread() {
    }

    public static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
