/*
 * Exercises MainActivity's QR scanner: opening it with a title and description, decoding a code
 * from a camera frame, closing it by button or back key, and decoding a picture picked from the
 * album. The script callback records each answer and asserts that it arrives on the renderer's GL
 * thread, so answers is the log the tests compare. Codes come from ZXing's QRCodeWriter and are
 * turned into an NV21 frame for the camera path or a PNG file for the album path, where Pictures
 * reports that file. Each test grants the camera permission and registers Pictures before
 * Launcher.start.
 */
package com.misarel.hellolua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;
import com.google.android.cameraview.CameraView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.misarel.AndroidAnimal.R;
import com.misarel.android.Idle;
import com.misarel.hellolua.qrcode.ScanQRCodeView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {
    private ActivityController<MainActivity> main;
    /**
     * Filled in arrival order; tests compare the whole list, so both the order and the count of
     * callbacks matter.
     */
    private final List<String> answers = new ArrayList<>();
    private final MainActivity.ScanORCodeCallback script = new MainActivity.ScanORCodeCallback() {
        @Override
        public void onResult(String result) {
            note("result:" + result);
        }

        @Override
        public void onDimiss() {
            note("dismiss");
        }

        @Override
        public void onFuncBtnTapped() {
            note("func");
        }
    };

    private void note(String answer) {
        // Every callback must come on the GL thread; a call from any other thread fails the test
        // at that point.
        assertEquals("on the GL thread", Cocos2dxRenderer.getGLThreadId(), Thread.currentThread().getId());
        answers.add(answer);
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private static BitMatrix qr(String text) throws Exception {
        // 160 x 160 pixels, quiet zone included, so the frames and pictures built from it have
        // that size.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
    }

    /** A camera preview frame (NV21) showing the code: black modules, white ground, no colour. */
    private static byte[] nv21Frame(BitMatrix code) {
        int w = code.getWidth();
        int h = code.getHeight();
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes; for 160 x 160 that
        // is 25 600 + 12 800 = 38 400.
        byte[] frame = new byte[w * h * 3 / 2];
        // A chroma value of 128 means no colour; the luma part is overwritten next, so only the
        // chroma keeps this value.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Luma 16 for a set module and 235 for a clear one, the black and white of
                // video-range YUV.
                frame[y * w + x] = (byte) (code.get(x, y) ? 16 : 235);
            }
        }
        return frame;
    }

    private ScanQRCodeView openScanner() {
        // The scanner view is added through the main looper, which is run before looking for it.
        main.get().scanORCode("Scan", "Point at a friend's code", script);
        ShadowLooper.idleMainLooper();
        ScanQRCodeView view = find();
        assertNotNull(view);
        assertEquals("Scan", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Point at a friend's code", ((TextView) view.findViewById(R.id.desc)).getText().toString());
        return view;
    }

    /**
     * Returns the first ScanQRCodeView among the frame's direct children, or null when none is
     * open.
     */
    private ScanQRCodeView find() {
        android.widget.FrameLayout layout = main.get().getFrameLayout();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ScanQRCodeView) {
                return (ScanQRCodeView) layout.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void cameraFrameWithACodeGivesItsText() throws Exception {
        ScanQRCodeView view = openScanner();
        BitMatrix code = qr("https://example.org/friend/42");
        CameraView camera = view.findViewById(R.id.camera_view);
        // Hands the frame to the camera view as a preview frame would arrive, with a rotation of
        // 90.
        assertTrue(camera.deliverFrame(nv21Frame(code), code.getWidth(), code.getHeight(), 90));
        // Decoding runs on the scanner's own thread; the answers come back through the GL thread.
        Idle.until("the answers", () -> answers.size() >= 2);
        // Dismiss comes before the result: the scanner closes and then hands on the decoded text.
        assertEquals(List.of("dismiss", "result:https://example.org/friend/42"), answers);
        assertNull("the scanner closes", find());
    }

    @Test
    public void closeAndBackKeyDismiss() {
        openScanner().findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(find());

        // Counted before the back press, so the check below can tell whether that key reached the
        // game.
        int keys = Cocos2dxRenderer.getKeyEvents().size();
        openScanner();
        main.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(find());
        assertEquals("the game does not see that back key", keys, Cocos2dxRenderer.getKeyEvents().size());
        // One dismiss for the close button and one for the back key.
        assertEquals(List.of("dismiss", "dismiss"), answers);
    }

    @Test
    public void anAlbumPictureTheStoreDoesNotKnowLeavesTheScannerOpen() {
        ScanQRCodeView view = openScanner();
        // btn_right starts the album picker as an activity for result.
        view.findViewById(R.id.btn_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        // The store now holds no row, so the returned picture cannot be resolved to a file.
        Pictures.newest = null;

        // Paused and resumed around the result the way a device does when the gallery covers the
        // activity.
        main.pause();
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        main.resume();
        ShadowLooper.idleMainLooper();
        // No answer and the scanner stays open: an unknown picture neither dismisses nor reports.
        assertEquals(List.of(), answers);
        assertNotNull(find());
    }

    @Test
    public void albumPictureIsPickedAndDecoded() throws Exception {
        ScanQRCodeView view = openScanner();
        view.findViewById(R.id.btn_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The activity must start the album pick with request code 600003.
        assertEquals(600003, pick.requestCode);

        BitMatrix code = qr("album-code-7");
        Bitmap picture = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Opaque black for set modules and opaque white otherwise, so the saved PNG holds
                // the same code as the camera frame.
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pictures answers every query with this path, whatever media id the returned URI carries.
        Pictures.newest = file.getAbsolutePath();

        // The gallery covers the game, then hands back the chosen picture.
        main.pause();
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        main.resume();
        // Decoding the picture happens off the test thread, so the test waits for both answers
        // before comparing.
        Idle.until("the answers", () -> answers.size() >= 2);
        assertEquals(List.of("dismiss", "result:album-code-7"), answers);
    }
}
