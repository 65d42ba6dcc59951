/*
 * Tests PhotoUtils' flow that hands work to other apps. Either an ACTION_IMAGE_CAPTURE or an
 * ACTION_PICK request comes first, followed by a crop request whose result is reported to a static
 * callback. The tests answer each request through the shadow activity. answer plays the other app:
 * it writes bytes to the file behind the output Uri, then returns a result. Because the callback
 * and crop size are static in PhotoUtils, setUp installs the recorder and tearDown clears it and
 * restores a 1024 x 1024 crop.
 */
package com.misarel.android.photo.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import com.misarel.android.Calls;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsTest {
    private ActivityController<MainActivity> main;
    private final Calls cb = new Calls();

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        // The callback is static, so it has to be in place before any request is made.
        PhotoUtils.setCallback(cb);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        PhotoUtils.setCallback(null);
        // Restores the static crop size so a test's setCropSize does not affect later tests.
        PhotoUtils.setCropSize(1024, 1024);
    }

    /**
     * Idling first lets a posted startActivityForResult run before the shadow is asked for it.
     */
    private ShadowActivity.IntentForResult nextRequest() {
        ShadowLooper.idleMainLooper();
        return shadowOf(main.get()).getNextStartedActivityForResult();
    }

    /** The other app writes its picture to the file behind the output it was handed, then returns. */
    private void answer(ShadowActivity.IntentForResult request, int result, Intent data, String written) throws Exception {
        // written is null when the other app returns without writing anything, as with a pick or a
        // cancel.
        if (written != null) {
            Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Maps the content Uri back to a file by its last path segment inside the cache
            // directory's Photo folder, where the test expects the provider's photo path to point.
            File file = new File(new File(main.get().getCacheDir(), "Photo"), out.getLastPathSegment());
            Files.write(file.toPath(), written.getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(main.get()).receiveResult(request.intent, result, data);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cameraShotIsCroppedAndReportedAsPathname() throws Exception {
        // A height of 0 is given here; the crop request later carries outputY 1024, so a zero
        // height is not passed through as zero.
        PhotoUtils.setCropSize(300, 0);
        PhotoUtils.takePhoto();
        ShadowActivity.IntentForResult take = nextRequest();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        assertEquals(PhotoUtils.REQUEST_CODE_TAKE, take.requestCode);
        Uri shot = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Drops the generated JPEG_ file name, leaving the provider authority and its photo path
        // to compare.
        assertEquals("content://com.misarel.AndroidAnimal.FileProvider/photo/", shot.toString().replaceAll("JPEG_.*", ""));
        answer(take, Activity.RESULT_OK, null, "shot");

        ShadowActivity.IntentForResult crop = nextRequest();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(PhotoUtils.REQUEST_CODE_CROP, crop.requestCode);
        // The crop is asked to work on the same Uri the camera wrote to.
        assertEquals(shot, crop.intent.getData());
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        assertEquals(1024, crop.intent.getIntExtra("outputY", 0));
        answer(crop, Activity.RESULT_OK, null, "cropped");

        assertEquals(1, cb.seen.size());
        // Pulls the path out of a result of the form "success {pathname=...}".
        String path = cb.seen.get(0).replaceAll("^success \\{pathname=(.*)\\}$", "$1");
        assertTrue(path, path.startsWith(new File(main.get().getCacheDir(), "Photo").getPath()));
        // The file holds "cropped", so the reported path is the file the crop step wrote, not the
        // original shot.
        assertEquals("cropped", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void pickedImageGoesToCropAndACancelledStepIsACancel() throws Exception {
        PhotoUtils.selectPhoto();
        ShadowActivity.IntentForResult pick = nextRequest();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(PhotoUtils.REQUEST_CODE_PICK, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked Uri is passed straight on to the crop request as its data.
        answer(pick, Activity.RESULT_OK, new Intent().setData(picked), null);

        ShadowActivity.IntentForResult crop = nextRequest();
        assertEquals(picked, crop.intent.getData());
        // A cancelled crop reports "cancel"; the next lines show a cancelled camera step does the
        // same.
        answer(crop, Activity.RESULT_CANCELED, null, null);
        assertEquals(List.of("cancel"), cb.seen);

        PhotoUtils.takePhoto();
        answer(nextRequest(), Activity.RESULT_CANCELED, null, null);
        assertEquals(List.of("cancel", "cancel"), cb.seen);
        assertTrue(cb.allOnGlThread);
    }
}
