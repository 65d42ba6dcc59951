/*
 * Robolectric tests for PhotoManager's two routes to a saved head picture. The first route is the
 * in-app camera overlay (a PhotoView with shutter, select and cancel buttons) fed SceneCamera's
 * canned picture bytes. The second is the system picker, answered through the shadow activity.
 * Each test resets the PhotoManager singleton, sets user id 42 and a back camera, then starts
 * MainActivity. Outcomes are read from a Calls recorder whose seen list holds strings such as
 * "success <path>", "cancel" or "error <code> <message>". The saved file is looked for under
 * tmp/head beside the files directory, named after the user id.
 */
package com.misarel.android.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.misarel.android.Calls;
import com.misarel.android.R;
import com.misarel.android.SceneCamera;
import com.misarel.android.UserIdHolder;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SceneCamera.class)
public class PhotoManagerTest {
    private ActivityController<MainActivity> main;
    private final Calls cb = new Calls();

    @Before
    public void setUp() {
        // Clears the static singleton so each test builds a fresh PhotoManager instead of
        // inheriting one, with its callback or view, from an earlier test.
        ReflectionHelpers.setStaticField(PhotoManager.class, "_instance", null);
        // Must match the "42" hard-coded in headPath, since the saved file name is built from the
        // user id.
        UserIdHolder.setUserId("42");
        // Without a registered back camera, takePicture reports the no-camera error instead of
        // opening the overlay, as the second half of cancelRetakeAndMissingCamera shows.
        SceneCamera.addBackCamera();
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse; camera info and the user id are static, so leaving them would
        // carry into the next test.
        main.pause().stop().destroy();
        ShadowCamera.clearCameraInfo();
        UserIdHolder.setUserId(null);
    }

    /**
     * Makes a solid blue bitmap of the given size, compressed at quality 90: JPEG bytes stand in
     * for the camera's output, PNG bytes are written to a file for the picker.
     */
    private static byte[] image(int w, int h, Bitmap.CompressFormat format) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(format, 90, out);
        return out.toByteArray();
    }

    /**
     * Looks only at direct children of the activity's frame layout and returns null once the
     * overlay has been removed, which the tests use to check that the flow closed it.
     */
    private PhotoView photoView() {
        FrameLayout frame = main.get().getFrameLayout();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof PhotoView) {
                return (PhotoView) frame.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Idling the main looper after the click lets posted work, such as callbacks and removal of
     * the overlay, run before the caller asserts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The shutter is driven with a raw down/up touch pair at (5, 5), 50 ms apart, rather than
     * performClick; the looper is then idled so the picture result is handled.
     */
    private static void pressShutter(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the camera overlay and takes a 640x480 shot. */
    private PhotoView shoot() {
        // Uses takePicture without a size, so the saved size is PhotoManager's default; callers
        // here only check the callback and the overlay.
        SceneCamera.picture = image(640, 480, Bitmap.CompressFormat.JPEG);
        PhotoManager.takePicture(cb);
        ShadowLooper.idleMainLooper();
        PhotoView view = photoView();
        // The overlay's camera preview surface is marked ready before the shutter is pressed, the
        // same order every camera test follows.
        SceneCamera.surfaceReady(view.findViewById(R.id.cameraView));
        pressShutter(view.findViewById(R.id.photoBtn));
        return view;
    }

    private String headPath() {
        // Expected save location: the parent of the files directory plus tmp/head/head42.png, tied
        // to the user id set in setUp.
        return main.get().getFilesDir().getParentFile().getAbsolutePath() + "/tmp/head/head42.png";
    }

    @Test
    public void cameraShotIsCroppedScaledAndSaved() {
        SceneCamera.picture = image(1280, 960, Bitmap.CompressFormat.JPEG);
        PhotoManager.takePicture(cb, 64);
        ShadowLooper.idleMainLooper();
        PhotoView view = photoView();
        assertNotNull(view);
        SceneCamera.surfaceReady(view.findViewById(R.id.cameraView));

        pressShutter(view.findViewById(R.id.photoBtn));
        // Decoded at the sample size for the 320 px wide display (1/4), then turned upright.
        Bitmap shown = view.getSelectedBitmap();
        // Worked numbers: 1280 / 4 = 320 and 960 / 4 = 240, so the sampled bitmap is 320 x 240,
        // and the quarter turn swaps it to 240 wide by 320 tall.
        assertEquals(240, shown.getWidth());
        assertEquals(320, shown.getHeight());

        // Select saves the picture. Exactly one success naming the file is expected, delivered on
        // the GL thread. The file must be a 64 x 64 square, the size given to takePicture, and the
        // overlay must be gone.
        click(view, R.id.selectBtn);
        assertEquals(List.of("success " + headPath()), cb.seen);
        assertTrue(cb.allOnGlThread);
        Bitmap saved = BitmapFactory.decodeFile(headPath());
        assertEquals(64, saved.getWidth());
        assertEquals(64, saved.getHeight());
        assertNull(photoView());
    }

    @Test
    public void cancelRetakeAndMissingCamera() {
        PhotoView view = shoot();
        // From the taken shot, cancel means retake: back to the live preview, nothing reported.
        click(view, R.id.cancelBtn);
        // After a retake the shutter is visible again, so the overlay is back in live-preview
        // mode.
        assertEquals(View.VISIBLE, view.findViewById(R.id.photoBtn).getVisibility());
        assertTrue(cb.seen.isEmpty());
        // The second cancel comes from the live preview, so it ends the flow with a single
        // "cancel" and removes the overlay.
        click(view, R.id.cancelBtn);
        assertEquals(List.of("cancel"), cb.seen);
        assertNull(photoView());

        // With the camera info cleared there is no camera, so the next request adds the no-camera
        // error as the second recorded entry and shows no overlay.
        ShadowCamera.clearCameraInfo();
        PhotoManager.takePicture(cb);
        ShadowLooper.idleMainLooper();
        assertEquals("error 1 [error]no camera!!!", cb.seen.get(1));
        assertNull(photoView());
    }

    @Test
    public void failedSaveIsReportedOnlyAsAnError() throws IOException {
        // head is the tmp/head directory; putting a plain file at that path makes the folder
        // impossible to create, so saving fails.
        File head = new File(headPath()).getParentFile();
        head.getParentFile().mkdirs();
        new FileOutputStream(head).close(); // a file where the folder should be
        PhotoView view = shoot();
        click(view, R.id.selectBtn);
        // Advances the main looper by 200 ms so delayed posts also run; only one error with code 2
        // may appear, with no success or cancel beside it.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, cb.seen.size());
        assertTrue(cb.seen.get(0), cb.seen.get(0).startsWith("error 2 "));
        assertNull(photoView());
    }

    @Test
    public void galleryPickIsCroppedAndSavedAndANonImageReopensThePicker() throws IOException {
        PhotoManager.selectPicture(cb, 80);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(PhotoManager.PHOTO_SELECT_REQUEST, pick.requestCode);

        // An empty text file cannot be decoded as an image, so the result reopens the picker and
        // reports nothing to the callback.
        File text = new File(main.get().getCacheDir(), "notes.txt");
        new FileOutputStream(text).close();
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        ShadowActivity.IntentForResult again = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, again.intent.getAction());
        assertTrue(cb.seen.isEmpty());

        // A 400 x 300 PNG is shown at its full width of 400, and after select it is saved 80 wide.
        File png = new File(main.get().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(image(400, 300, Bitmap.CompressFormat.PNG));
        }
        shadowOf(main.get()).receiveResult(again.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        PhotoView view = photoView();
        assertEquals(400, view.getSelectedBitmap().getWidth());
        click(view, R.id.selectBtn);
        assertEquals(List.of("success " + headPath()), cb.seen);
        assertEquals(80, BitmapFactory.decodeFile(headPath()).getWidth());
    }

    @Test
    public void cancelledPickerIsACancel() {
        // Uses the default size; a RESULT_CANCELED with null data must produce exactly one
        // "cancel" and no overlay.
        PhotoManager.selectPicture(cb);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel"), cb.seen);
        assertNull(photoView());
    }
}
