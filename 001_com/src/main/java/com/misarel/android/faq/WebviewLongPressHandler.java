package com.misarel.android.faq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Long press on a FAQ page. On an image it offers "保存图片", which saves the image into the
 * system gallery; any other target is left to the WebView (returns false).
 */
public class WebviewLongPressHandler {
    private static final String TAG = WebviewLongPressHandler.class.getSimpleName();
    private static final int TIMEOUT_MS = 10000;

    private final Activity mActivity;

    public WebviewLongPressHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param root   the screen's root view (unused for placement, kept for callers)
     * @param result the WebView's hit test result at the press
     * @param v      the pressed WebView
     * @return true when the press was handled (an image), false otherwise
     */
    public boolean handleWebviewLongPress(View root, WebView.HitTestResult result, View v) {
        if (result == null || mActivity == null) {
            return false;
        }
        int type = result.getType();
        final String src = result.getExtra();
        if ((type != WebView.HitTestResult.IMAGE_TYPE
                && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                || src == null || src.length() == 0) {
            return false;
        }
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"保存图片", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            saveImage(src);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
        return true;
    }

    /** Loads the image off the UI thread, then stores it in the gallery and toasts the outcome. */
    private void saveImage(final String src) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    Bitmap bitmap = loadBitmap(src);
                    if (bitmap != null) {
                        String title = "faq_" + System.currentTimeMillis();
                        saved = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(),
                                bitmap, title, title) != null;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "save image failed: " + e);
                }
                final boolean ok = saved;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, ok ? "图片已保存到相册" : "图片保存失败",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, "faq-save-image").start();
    }

    /** "data:image/...;base64,..." is decoded in place; http(s) URLs are downloaded. */
    private static Bitmap loadBitmap(String src) throws Exception {
        if (src.startsWith("data:")) {
            int comma = src.indexOf(',');
            if (comma < 0 || !src.substring(0, comma).contains(";base64")) {
                return null;
            }
            byte[] bytes = Base64.decode(src.substring(comma + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (!src.toLowerCase().startsWith("http")) {
            return null;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(src).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            byte[] bytes = out.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } finally {
            conn.disconnect();
        }
    }
}
