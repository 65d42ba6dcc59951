// Stand-in for the app-store "superapp" SDK's loader of its bundled images (the SDK core is not served by any registry).
package com.tencent.assistant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/** Decodes one of the SDK's images from the app's assets; null when it is missing. */
public class DefaultImageLoader {
    private final Context context;

    public DefaultImageLoader(Context context) {
        this.context = context;
    }

    public Bitmap load(String asset) {
        InputStream in = null;
        try {
            in = context.getAssets().open(asset);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public Bitmap loadBitmap(String asset) {
        return load(asset);
    }

    public Bitmap decodeBitmap(String asset) {
        return load(asset);
    }
}
