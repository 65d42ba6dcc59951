/*
 * Checks MainActivity's shell around the game: screenshots noticed through the picture store,
 * keyboard height reports, the scale gesture switch, view intents without a scheme, and the back
 * key. Every test starts from Launcher.start with Pictures registered under the media store
 * authority and no newest picture. Results are read from what Cocos2dxRenderer recorded, after
 * running the main looper wherever the work is posted there. ShadowViewUnderKeyboard is installed
 * only for the keyboard test.
 */
package com.misarel.hellolua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import com.misarel.android.Idle;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityShellTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Registered before the activity starts, so its media store queries reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // Pictures keeps static fields that outlive a test; resetting newest means no earlier
        // test's picture is found.
        Pictures.newest = null;
        main = Launcher.start(null);
        // Cleared after the start, so only notifications a test causes are in the list.
        Cocos2dxRenderer.clearNotifications();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** The user takes a screenshot: the system saves it and tells the picture store's observers. */
    private static String takeScreenshot() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Screenshots/Screenshot_1.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 x 4 PNG is enough, since only the path handed to the game is checked, not the
            // picture.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pictures.newest = file.getAbsolutePath();
        // The taken time is now, so the picture reads as just taken when the activity queries the
        // store.
        Pictures.taken = System.currentTimeMillis();
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // Delivers the observer callback, which is posted on the main looper.
        ShadowLooper.idleMainLooper();
        return file.getAbsolutePath();
    }

    @Test
    public void screenshotIsPostedToTheGameWithItsPath() throws Exception {
        String path = takeScreenshot();
        // The picture is read off the main thread, which goes on at once.
        assertTrue(Cocos2dxRenderer.getNotifications().isEmpty());
        Idle.until("the screenshot notices", () -> Cocos2dxRenderer.getNotifications().size() == 2);
        List<String> posted = new ArrayList<>();
        for (Cocos2dxRenderer.Notification n : Cocos2dxRenderer.getNotifications()) {
            posted.add(n.toString());
        }
        // Order matters: the plain screenshot notice comes first, then the share notice with the
        // saved file's path.
        assertEquals(List.of("DID_TAKE_SCREENSHOT", "DID_CAPTURE_SHARE(" + path + ")"), posted);

        Cocos2dxRenderer.clearNotifications();
        main.get().setScreenShotListenEnable(false);
        takeScreenshot();
        // With listening off, the 1 s sleep gives any off-thread read time to post before the list
        // is checked to be empty.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(Cocos2dxRenderer.getNotifications().isEmpty());
    }

    /** Views see the window's visible frame shortened by the soft keyboard's height. */
    @Implements(View.class)
    public static class ShadowViewUnderKeyboard extends ShadowView {
        /**
         * Pixels taken off the bottom of the frame; the test sets it before it dispatches a
         * layout.
         */
        static int keyboardHeight;

        @Implementation
        @Override
        protected void getWindowVisibleDisplayFrame(Rect outRect) {
            super.getWindowVisibleDisplayFrame(outRect);
            // For example, a frame bottom of 1920 with keyboardHeight 840 reads as 1080, and the
            // test expects that 840 to be reported.
            outRect.bottom -= keyboardHeight;
        }
    }

    @Test
    @Config(shadows = ShadowViewUnderKeyboard.class)
    public void keyboardHeightIsReportedOnLayoutChanges() {
        List<Integer> heights = new ArrayList<>();
        MainActivity activity = main.get();
        activity.setKeyboardChangeListener(heights::add);
        View gl = activity.getCocos2dxGLSurfaceView();

        // The soft keyboard opens over the bottom 840 px.
        ShadowViewUnderKeyboard.keyboardHeight = 840;
        // A global layout pass is what makes the activity measure the visible frame again.
        gl.getViewTreeObserver().dispatchOnGlobalLayout();
        // The report is not made inside the layout callback; it reaches the listener only after
        // the main looper runs.
        assertTrue("reported on the GL thread", heights.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(840), heights);

        // With the listener removed, a further layout adds nothing, so heights keeps its one
        // entry.
        activity.setKeyboardChangeListener(null);
        gl.getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(1, heights.size());
    }

    @Test
    public void scaleGestureIsSwitchedOnTheGlView() {
        Cocos2dxGLSurfaceView gl = main.get().getCocos2dxGLSurfaceView();
        // enableScaleGesture and disableScaleGesture take effect through the looper, so it is run
        // before each check of the GL view.
        main.get().enableScaleGesture();
        ShadowLooper.idleMainLooper();
        assertTrue(gl.isGestureEnabled());
        main.get().disableScaleGesture();
        ShadowLooper.idleMainLooper();
        assertFalse(gl.isGestureEnabled());
    }

    @Test
    public void aViewIntentWithoutASchemeOpensNoLink() {
        // A bare relative path has no scheme, and the activity must leave its URL unset for it.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("friend/42")));
        assertNull(main.get().getUrlString());
    }

    @Test
    public void backKeyGoesToTheGame() {
        // Counted first because the start may already have recorded key events; only the new tail
        // is compared.
        int before = Cocos2dxRenderer.getKeyEvents().size();
        main.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        List<Integer> keys = Cocos2dxRenderer.getKeyEvents();
        assertEquals(List.of(KeyEvent.KEYCODE_BACK), keys.subList(before, keys.size()));
        // Back does not finish the activity; the key goes to the game instead.
        assertFalse(main.get().isFinishing());
    }
}
