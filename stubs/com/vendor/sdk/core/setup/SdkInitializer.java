// Stand-in for the core setup of the app-store "superapp" SDK (placeholder package; not served by any registry).
package com.vendor.sdk.core.setup;

import android.content.Context;

/** Sets up the SDK core; ready only with a context. */
public class SdkInitializer {
    public interface Listener {
        void onInitFinished(boolean success);
    }

    public static void setDebug(boolean on) {
    }

    public static void init(Context context, Listener listener) {
        if (listener != null) {
            listener.onInitFinished(context != null);
        }
    }
}
