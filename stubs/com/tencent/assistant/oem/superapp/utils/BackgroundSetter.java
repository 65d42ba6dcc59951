// Stand-in for the app-store "superapp" SDK's background setter, newer package (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.utils;

import android.view.View;

public class BackgroundSetter {
    private static BackgroundSetter instance = null;

    public static synchronized BackgroundSetter getInstance() {
        if (instance == null) {
            instance = new BackgroundSetter();
        }
        return instance;
    }

    public void setBackground(View view, String defaultAsset, String asset) {
        com.tencent.assistant.oem.superapp.manager.BackgroundSetter.getInstance().setBackground(view, defaultAsset, asset);
    }
}
