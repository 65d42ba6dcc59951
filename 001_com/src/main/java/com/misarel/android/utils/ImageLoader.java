package com.misarel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a picture the game names by path: an absolute file path, or an asset path with or
 * without the "apk:/" prefix. A picture that cannot be read or decoded gives null.
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static final String FULL_PATH_PREFIX = "apk:/";

    private final Context context;
    private final String path;

    public ImageLoader(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public interface OnImageLoadListener {
        /**
         * The picture, or null when it could not be loaded.
         */
        void onLoadComplete(Bitmap bitmap);
    }

    /**
     * Decodes on the calling thread.
     */
    public Bitmap syncLoad() {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            if (path.startsWith("/")) {
                in = new FileInputStream(path);
            } else {
                String asset = path.startsWith(FULL_PATH_PREFIX) ? path.substring(FULL_PATH_PREFIX.length()) : path;
                in = context.getAssets().open(asset);
            }
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtils.e(TAG, "can not read " + path, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * Decodes on a background thread; the listener hears the result on the UI thread.
     */
    public void asyncLoad(final OnImageLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = syncLoad();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadComplete(bitmap);
                    }
                });
            }
        }, TAG).start();
    }
}
