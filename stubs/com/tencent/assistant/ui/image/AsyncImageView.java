// Stand-in for the app-store "superapp" SDK's image view that loads a url (the SDK core is not served by any registry).
package com.tencent.assistant.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the default image, then the image at the url once a background thread has fetched it.
 * A failed fetch leaves the default in place.
 */
public class AsyncImageView extends ImageView {
    public static class ImageOptions {
        public static final ImageOptions defaultOptions = new ImageOptions();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String url;

    public AsyncImageView(Context context) {
        super(context);
    }

    public void setDefaultImage(Bitmap bitmap) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    public void updateImageView(String url, ImageOptions options) {
        load(url);
    }

    protected void load(final String imageUrl) {
        url = imageUrl;
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(imageUrl);
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imageUrl.equals(url)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap fetch(String imageUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
