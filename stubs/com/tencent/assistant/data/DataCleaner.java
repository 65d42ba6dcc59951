// Stand-in for the app-store "superapp" SDK's data cleaner (the SDK core is not served by any registry).
package com.tencent.assistant.data;

import com.tencent.assistant.oem.superapp.manager.AppStateManager;

/** Forgets the downloads the SDK knows about (used when the server changes). */
public class DataCleaner {
    public void clear() {
        AppStateManager.getInstance().clear();
    }
}
