// Stand-in for the CameraView library's Java class (a device camera is not rebuilt here).
package com.google.android.cameraview;

/**
 * The camera behind a CameraView. Only its frame callback type is used by callers.
 */
public abstract class CameraViewImpl {

    /**
     * Receives each preview frame: NV21 data of width x height, and the camera orientation in
     * degrees.
     */
    public interface OnFrameListener {
        void onFrame(byte[] data, int width, int height, int cameraOrientation);
    }
}
