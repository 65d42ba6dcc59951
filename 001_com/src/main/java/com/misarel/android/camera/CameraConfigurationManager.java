package com.misarel.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * Picks the camera preview size and applies the preview parameters (zxing-style helper).
 * initFromCameraParameters chooses the size; setDesiredCameraParameters applies it together
 * with a focus mode and the display orientation.
 */
public class CameraConfigurationManager {
    private static final String TAG = CameraConfigurationManager.class.getSimpleName();
    /** Sizes smaller than this are too coarse for a preview. */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private final Context mContext;
    private Point mCameraResolution;

    public CameraConfigurationManager(Context context) {
        mContext = context;
    }

    /**
     * Chooses the supported preview size whose aspect ratio is closest to width:height (both
     * taken as the longer and shorter side, as the camera sensor is landscape), preferring the
     * larger size on a tie.
     */
    public void initFromCameraParameters(Camera camera, int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        mCameraResolution = findBestPreviewSize(parameters, longSide, shortSide);
        Log.i(TAG, "view " + width + "x" + height + ", preview " + mCameraResolution.x + "x" + mCameraResolution.y);
    }

    /** The chosen preview size: x is the (longer) width, y the height. */
    public Point getCameraResolution() {
        return mCameraResolution;
    }

    public void setDesiredCameraParameters(Camera camera, int cameraId) {
        Camera.Parameters parameters = camera.getParameters();
        if (mCameraResolution != null) {
            parameters.setPreviewSize(mCameraResolution.x, mCameraResolution.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Some devices reject a combination; the preview still runs with their defaults.
            Log.w(TAG, "setParameters failed: " + e.getMessage());
        }
        camera.setDisplayOrientation(getDisplayOrientation(cameraId));
    }

    /** The standard rotation for the preview: sensor orientation against display rotation. */
    private int getDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0; break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + degrees) % 360;
            return (360 - result) % 360; // compensate the mirror
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private static Point findBestPreviewSize(Camera.Parameters parameters, int longSide, int shortSide) {
        Camera.Size fallback = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty() || shortSide <= 0) {
            return fallback != null ? new Point(fallback.width, fallback.height) : new Point(longSide, shortSide);
        }
        float wanted = (float) longSide / shortSide;
        Camera.Size best = pickClosest(sizes, wanted, MIN_PREVIEW_PIXELS);
        if (best == null) {
            // Every size is small: take the closest one anyway.
            best = pickClosest(sizes, wanted, 0);
        }
        if (best == null) {
            return fallback != null ? new Point(fallback.width, fallback.height) : new Point(longSide, shortSide);
        }
        return new Point(best.width, best.height);
    }

    /** The size (of at least minPixels) whose long:short ratio is closest; the larger wins a tie. */
    private static Camera.Size pickClosest(List<Camera.Size> sizes, float wanted, int minPixels) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int w = Math.max(size.width, size.height);
            int h = Math.min(size.width, size.height);
            if (h <= 0 || w * h < minPixels) {
                continue;
            }
            float diff = Math.abs((float) w / h - wanted);
            if (best == null || diff < bestDiff - 0.001f
                    || (Math.abs(diff - bestDiff) <= 0.001f && w * h > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
