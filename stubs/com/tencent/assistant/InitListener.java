// Stand-in for the app-store "superapp" SDK's listener of its core setup (the SDK core is not served by any registry).
package com.tencent.assistant;

import com.vendor.sdk.core.setup.SdkInitializer;

/** Told by the core setup whether it is ready. */
public class InitListener implements SdkInitializer.Listener {
    public InitListener(GlobalManager manager) {
    }

    @Override
    public void onInitFinished(boolean success) {
    }
}
