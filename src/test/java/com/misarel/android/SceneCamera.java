package com.misarel.android;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera with a scene in front of it: a shot delivers the JPEG set in picture
 * (Robolectric's own camera delivers an empty one), autofocus settles at once, and the camera
 * that last started its preview is kept in previewing, so a test can hand it preview frames
 * (shadowOf(previewing).invokePreviewCallback).
 */
@Implements(Camera.class)
public class SceneCamera extends ShadowCamera {
    public static byte[] picture = new byte[0];
    public static Camera previewing;

    @RealObject
    private Camera camera;

    /** Puts one back-facing camera in the device (Robolectric's has none). */
    public static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** The system tells the camera's surface view that its surface has a size. */
    public static void surfaceReady(SurfaceView surface) {
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceChanged(holder, 0, 320, 470);
        }
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, camera);
        }
    }

    @Implementation
    @Override
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        callback.onAutoFocus(true, camera);
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        previewing = camera;
    }
}
