/*
 * Exercises QR scanning through QRCodeManager.readQR: the manager adds a CameraPreview to the
 * game's frame layout, the SceneCamera shadow supplies a back camera and a surface, and frames
 * pushed through the preview callback are decoded into the Calls result. frame builds NV21 bytes
 * holding a rendered QR code, so decoding runs on real image data. setUp clears the manager
 * singleton and adds the camera before the launch. tearDown clears the camera info and
 * SceneCamera.previewing, which the tests read as the camera in use.
 */
package com.misarel.android.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.misarel.android.Calls;
import com.misarel.android.R;
import com.misarel.android.SceneCamera;
import com.misarel.android.camera.CameraPreview;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SceneCamera.class)
public class QRCodeManagerTest {
    private ActivityController<MainActivity> main;
    /**
     * One Calls serves every readQR call in a test, so seen collects results across several
     * openings.
     */
    private final Calls cb = new Calls();

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(QRCodeManager.class, "instance", null);
        SceneCamera.addBackCamera();
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        ShadowCamera.clearCameraInfo();
        SceneCamera.previewing = null;
    }

    private CameraPreview open() {
        QRCodeManager.readQR("对准二维码", "自动扫描", cb);
        // Idling the main looper lets readQR's UI work run, so the preview view exists before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        FrameLayout frame = main.get().getFrameLayout();
        // The preview is taken as the last child, the one readQR just added on top.
        CameraPreview view = (CameraPreview) frame.getChildAt(frame.getChildCount() - 1);
        // Marking the capture_preview surface ready lets the preview start on the camera that
        // SceneCamera.previewing then points to.
        SceneCamera.surfaceReady(view.findViewById(R.id.capture_preview));
        return view;
    }

    /** A preview frame (NV21) of the camera's preview size, with the text as a QR code or blank. */
    private static byte[] frame(String text) throws Exception {
        Camera.Size size = SceneCamera.previewing.getParameters().getPreviewSize();
        // NV21 is a full luma plane of width times height bytes followed by half as many
        // interleaved chroma bytes, so a 640x480 preview needs 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 0xff makes every luma byte white; only the luma plane is drawn on below.
        Arrays.fill(nv21, (byte) 0xff);
        if (text != null) {
            // The code is square, 20 pixels short of the smaller side, and centred: for 640x480
            // the side is 460, left is 90 and top is 10.
            int side = Math.min(size.width, size.height) - 20;
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (m.get(x, y)) {
                        // Only luma bytes are written, one per pixel at row times width plus
                        // column, and dark modules become 0.
                        nv21[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    @Test
    public void scannedCodeIsHandedBack() throws Exception {
        CameraPreview view = open();
        assertEquals("对准二维码", ((TextView) view.findViewById(R.id.qr_text_tip1)).getText().toString());
        assertTrue(shadowOf(SceneCamera.previewing).isPreviewing());

        // A decodable frame ends the scan: one success with the text, the camera released and the
        // preview removed from the layout.
        shadowOf(SceneCamera.previewing).invokePreviewCallback(frame("https://example.org/room?id=5"));
        cb.await();
        assertEquals(List.of("success https://example.org/room?id=5"), cb.seen);
        assertTrue(shadowOf(SceneCamera.previewing).isReleased());
        assertEquals(-1, main.get().getFrameLayout().indexOfChild(view));
    }

    @Test
    public void blankFrameAsksForAnotherAndCloseCancels() throws Exception {
        CameraPreview view = open();
        Camera camera = SceneCamera.previewing;
        // The blank frame decodes to nothing. The sleep gives the decoding work time to finish
        // before the looper is idled, and no result may appear.
        shadowOf(camera).invokePreviewCallback(frame(null));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(cb.seen.isEmpty());

        // The next frame goes to the scanner again (it asked for one more).
        shadowOf(camera).invokePreviewCallback(frame("second"));
        cb.await();
        assertEquals(List.of("success second"), cb.seen);

        // The second open reuses cb, so the cancel from button1 lands after the earlier success,
        // and the camera is released again.
        view = open();
        view.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success second", "cancel"), cb.seen);
        assertTrue(shadowOf(SceneCamera.previewing).isReleased());
    }

    @Test
    public void noCameraIsAnError() {
        // With no camera info, readQR answers error 1 and never opens a camera, so previewing
        // stays null.
        ShadowCamera.clearCameraInfo();
        QRCodeManager.readQR("a", "b", cb);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error 1 no camera"), cb.seen);
        assertNull(SceneCamera.previewing);
    }
}
