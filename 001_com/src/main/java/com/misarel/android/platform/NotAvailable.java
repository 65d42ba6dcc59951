package com.misarel.android.platform;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

/**
 * The answer of a delegate call that the delegate does not implement: error 0 "not available" on
 * the GL thread, the same as PlatformProxy gives when no delegate is registered.
 */
final class NotAvailable {
    private NotAvailable() {
    }

    static void post(final InvokeCallback callback) {
        if (callback == null) {
            return;
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(0, "not available");
            }
        });
    }
}
