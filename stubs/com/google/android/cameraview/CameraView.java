// Stand-in for the CameraView library's Java class (a device camera is not rebuilt here).
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A camera preview view without a camera: start/stop mark it open or closed, and preview frames
 * come from deliverFrame (what a camera driver would call), which hands them to the frame listener
 * while the view is started.
 */
public class CameraView extends FrameLayout {
    private volatile boolean opened = false;
    private volatile CameraViewImpl.OnFrameListener onFrameListener;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the (absent) camera; frames are passed on from now until stop.
     */
    public void start() {
        opened = true;
    }

    public void stop() {
        opened = false;
    }

    public void setAutoFocus(boolean autoFocus) {
    }

    public void setOnFrameListener(CameraViewImpl.OnFrameListener listener) {
        this.onFrameListener = listener;
    }

    /**
     * Hands one preview frame (NV21, width x height) to the frame listener, on the calling thread.
     * Returns false, dropping the frame, when the view is not started or has no listener.
     */
    public boolean deliverFrame(byte[] data, int width, int height, int cameraOrientation) {
        CameraViewImpl.OnFrameListener listener = onFrameListener;
        if (!opened || listener == null) {
            return false;
        }
        listener.onFrame(data, width, height, cameraOrientation);
        return true;
    }
}
