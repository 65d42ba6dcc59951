// Stand-in for the CameraView library's Java class (a device camera is not rebuilt here).
package com.google.android.cameraview;

/**
 * Process-wide CameraView settings.
 */
public class CameraViewConfig {
    /**
     * Whether CameraView must use the old android.hardware.Camera API. Kept for the callers; the
     * stand-in has no camera either way.
     */
    public static boolean isForceCamera1 = false;

    private CameraViewConfig() {
    }
}
