// Stand-in for the com.lee.gallery3d bitmap helper (not served by any registry).
package com.lee.gallery3d.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class BitmapUtil {
    /**
     * The image with its mirror image (half its height) below it; null for null. The mirror is
     * not faded here.
     */
    public static Bitmap createReflectedBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int rh = Math.max(1, h / 2);
        Bitmap out = Bitmap.createBitmap(w, h + rh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
        Bitmap mirror = Bitmap.createBitmap(src, 0, h - rh, w, rh, flip, false);
        canvas.drawBitmap(mirror, 0, h, null);
        return out;
    }
}
