package com.misarel.hellolua.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Turns a camera preview frame in NV21 (a full-size Y plane, then interleaved V/U at half
 * resolution) into an ARGB_8888 bitmap, with the BT.601 video-range conversion.
 */
public class NV21ToBitmap {

    public NV21ToBitmap(Context context) {
    }

    /**
     * Returns null when data is null, the size is not positive, or data is shorter than
     * width * height * 3 / 2.
     */
    public Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        if (nv21 == null || width <= 0 || height <= 0) {
            return null;
        }
        int frameSize = width * height;
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        if (nv21.length < frameSize + chromaWidth * chromaHeight * 2) {
            return null;
        }

        int[] argb = new int[frameSize];
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * chromaWidth * 2;
            for (int col = 0; col < width; col++) {
                int y = (nv21[row * width + col] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                int uvIndex = uvRow + (col >> 1) * 2;
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;

                // Fixed point (x1024): R = 1.164Y + 1.596V, G = 1.164Y - 0.391U - 0.813V,
                // B = 1.164Y + 2.018U.
                int y1192 = 1192 * y;
                int r = clamp((y1192 + 1634 * v) >> 10);
                int g = clamp((y1192 - 400 * u - 833 * v) >> 10);
                int b = clamp((y1192 + 2066 * u) >> 10);
                argb[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
