/*
 * Plays video over the game through DisplayUtil, which hands it to VideoPlayer, and checks what
 * the callback is told. Pressing skip reports status 1 with the path, and playing to the end
 * reports status 0. Nothing is reported after skipVideo or for a plain video played without a
 * callback. Robolectric's MediaPlayer gets a 1000 ms clip for the path, and the test drives the
 * surface callbacks and the main looper by hand so playback starts and ends. A last test checks
 * that the intent-based player starts its play intent with the video and screen mode in the
 * extras.
 */
package com.misarel.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.R;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.share.DisplayUtil;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Video over the game (DisplayUtil, which Lua calls, hands it to VideoPlayer) and the X5 player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private ActivityController<MainActivity> main;
    private String video;

    @Before
    public void setUp() {
        main = Launcher.start(null);
        video = new File(main.get().getFilesDir(), "intro.mp4").getPath();
        // Registers a 1000 ms duration with no preparation delay for the path, so the MediaPlayer
        // shadow can prepare it and completes once the looper passes one second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private View overlay(int id) {
        // Idles the main looper first because the overlay is added by posted work; without it
        // findViewById would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        View v = main.get().getWindow().getDecorView().findViewById(id);
        assertNotNull(v);
        return v;
    }

    private static Map<String, String> result(String status, String path) {
        Map<String, String> m = new HashMap<>();
        m.put("result", path);
        m.put("status", status);
        return m;
    }

    @Test
    public void skippingTheOverlayCallsBackWithStatusOne() throws Exception {
        Calls calls = new Calls();
        DisplayUtil.playVideo(video, "CommonV", calls);
        View skip = overlay(R.id.btnSkip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        Idle.until("skip result", () -> calls.data != null);
        assertEquals(result("1", video), calls.data);
        // Skipping removes the video surface view from the window, not just hides it.
        assertNull(main.get().getWindow().getDecorView().findViewById(R.id.svVideo));
        // Exactly one recorded call shows the skip is reported once and nothing follows it.
        assertEquals(1, calls.seen.size());
    }

    @Test
    public void playingToTheEndCallsBackWithStatusZero() throws Exception {
        Calls calls = new Calls();
        DisplayUtil.playVideo(video, "InCommingCall", calls);
        VideoView view = (VideoView) overlay(R.id.svVideo);
        // The fake surface holder does not create a surface on its own, so each registered
        // callback is told by hand and the player's surface handling runs.
        for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(view.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once playing, the incoming-call layout shows its skip button.
        assertEquals(View.VISIBLE, overlay(R.id.btnSkip).getVisibility());
        // Two seconds of looper time pass the 1000 ms clip, so completion fires and reports status
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Idle.until("end result", () -> calls.data != null);
        assertEquals(result("0", video), calls.data);

        // skipVideo (from Lua) hides a playing overlay without a result.
        Calls second = new Calls();
        DisplayUtil.playVideo(video, "CommonH", second);
        shadowOf(Looper.getMainLooper()).idle();
        DisplayUtil.skipVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // skipVideo leaves the view in the window but not shown, whereas the skip button removed
        // it.
        assertFalse(VideoPlayer.shareInstance().videoView.isShown());
        assertEquals(0, second.seen.size());
    }

    @Test
    public void aPlainVideoAfterALayoutVideoPlaysAndReportsNothing() throws Exception {
        Calls calls = new Calls();
        DisplayUtil.playVideo(video, "InCommingCall", calls);
        playToTheEnd();
        Idle.until("end result", () -> calls.data != null);

        // This overload takes no callback, so after a layout video it must play to the end without
        // reporting to the earlier callback; the count of one checks that.
        DisplayUtil.playVideo(video);
        playToTheEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.seen.size());
    }

    private void playToTheEnd() {
        VideoView view = (VideoView) overlay(R.id.svVideo);
        for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(view.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void x5PlayerThroughTheTbsSdk() throws Exception {
        ReflectionHelpers.setStaticField(TBSVideoPlayer.class, "instance", null); // the player keeps the game activity it was first made with
        assertFalse(TBSVideoPlayer.getInstance().canUseVideo()); // no X5 core on this device

        Map<String, String> options = new HashMap<>();
        options.put("screenMode", "103");
        // screenMode is passed as the string "103" and must arrive in the extras as the int 103.
        TBSVideoPlayer.getInstance().openVideo(video, options);
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("com.tencent.smtt.tbs.video.PLAY", play.getAction());
        // Resolving the intent shows which activity in the manifest handles the play action.
        ResolveInfo screen = main.get().getPackageManager().resolveActivity(play, 0);
        assertEquals("com.tencent.smtt.sdk.VideoActivity", screen.activityInfo.name);
        Bundle extra = play.getBundleExtra("extraData");
        assertEquals(video, extra.getString("videoUrl"));
        assertEquals(103, extra.getInt("screenMode"));
    }
}
