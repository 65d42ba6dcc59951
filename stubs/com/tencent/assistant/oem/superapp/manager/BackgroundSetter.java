// Stand-in for the app-store "superapp" SDK's background setter (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.manager;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.assistant.manager.DrawableManager;

/** Sets a view's background from an asset image, falling back to the default asset. */
public class BackgroundSetter {
    private static BackgroundSetter instance = null;

    public static synchronized BackgroundSetter getInstance() {
        if (instance == null) {
            instance = new BackgroundSetter();
        }
        return instance;
    }

    public void setBackground(View view, String defaultAsset, String asset) {
        Drawable d = DrawableManager.getInstance().getDrawable(asset);
        if (d == null) {
            d = DrawableManager.getInstance().getDrawable(defaultAsset);
        }
        view.setBackgroundDrawable(d);
    }
}
