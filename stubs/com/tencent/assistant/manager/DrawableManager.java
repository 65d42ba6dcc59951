// Stand-in for the app-store "superapp" SDK's drawables from its bundled images (the SDK core is not served by any registry).
package com.tencent.assistant.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.assistant.supersdk.TADownloadSdkManager;
import com.tencent.assistant.utils.DefaultImageLoader;

/** A drawable of an image in the app's assets; null when it is missing or there is no context. */
public class DrawableManager {
    private static DrawableManager instance = null;

    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public Drawable getDrawable(String asset) {
        Context context = TADownloadSdkManager.getInstance().getContext();
        if (context == null || asset == null) {
            return null;
        }
        Bitmap bitmap = new DefaultImageLoader(context).load(asset);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
