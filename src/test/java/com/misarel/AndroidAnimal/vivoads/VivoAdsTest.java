/*
 * Tests VivoAds, a singleton that loads and plays rewarded videos and reports through a Recorder,
 * plus the exit-float ad. The rewarded flow is traced across three states: load, play with the
 * reward, reload after close, and a second play closed early. Each cb.take() drains what was
 * recorded since the last call, so each assertion sees only its own step. The exit-float test
 * checks the cancel result with no fill, and the show, area-click and close callbacks with one.
 */
package com.misarel.AndroidAnimal.vivoads;

import static com.misarel.android.ads.AdsTestSupport.click;
import static com.misarel.android.ads.AdsTestSupport.find;
import static com.misarel.android.ads.AdsTestSupport.idle;
import static com.misarel.android.ads.AdsTestSupport.idleFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.misarel.android.InvokeCallback;
import com.misarel.android.ads.AdsTestSupport.Recorder;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloadAdHelper;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsTest {
    private ActivityController<MainActivity> main;
    /**
     * Shared callback sink for VivoAds; take() returns and clears the entries recorded so far.
     */
    private final Recorder cb = new Recorder();

    @Before
    public void setUp() {
        main = Launcher.start(null);
        VivoAds.INSTANCE.initSdkWithOptions("", cb, false, true);
        // Init work is posted, so idle() lets it finish before any test loads.
        idle();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        VivoAdManager.clearFills();
    }

    @Test
    public void rewardedAdIsLoadedPlayedAndRewarded() {
        // Only this placement gets a fill; the no-fill test relies on "vv-2" having none.
        VivoAdManager.setFill("vv-1");
        VivoAds.INSTANCE.loadAd("vv-1", "start");
        idle();
        // Entries read "event:placement[:extra]"; "start" is the reason passed to loadAd.
        assertEquals(asList("loadStart:vv-1:start", "ready:vv-1"), cb.take());
        assertTrue(VivoAds.INSTANCE.isReady("vv-1"));

        VivoAds.INSTANCE.play("vv-1");
        idle();
        // The landing page's back button names the app.
        assertEquals("返回AndroidAnimal", ((TextView) find(UnifiedVivoRewardVideoAd.BACK_TAG)).getText().toString());
        click(UnifiedVivoRewardVideoAd.VIDEO_TAG);
        // Waits out the full VIDEO_MS so the video reaches the end, and the close then reports
        // finished with 1.
        idleFor(UnifiedVivoRewardVideoAd.VIDEO_MS);
        click(UnifiedVivoRewardVideoAd.CLOSE_TAG);
        idle();
        // Closing after the reward reports finished:...:1 and starts a fresh load tagged
        // "after_close", which is ready at once with the fill still set.
        assertEquals(asList("played:vv-1", "clicked:vv-1", "finished:vv-1:1", "loadStart:vv-1:after_close", "ready:vv-1"),
                cb.take());

        // The ad loaded after the close plays as the next one.
        VivoAds.INSTANCE.play("vv-1");
        idle();
        // Only "played" this time, because this video has not yet been clicked or closed.
        assertEquals(asList("played:vv-1"), cb.take());

        // Closed before the reward: the shown ad is used up all the same, and a new one is loaded.
        idleFor(1000);
        // Closed after 1000 ms with no reward, so finished reports 0, and the same reload follows.
        click(UnifiedVivoRewardVideoAd.CLOSE_TAG);
        assertEquals(asList("finished:vv-1:0", "loadStart:vv-1:after_close", "ready:vv-1"), cb.take());
        VivoAds.INSTANCE.play("vv-1");
        idle();
        assertEquals(asList("played:vv-1"), cb.take());
    }

    @Test
    public void noFillIsARequestError() {
        VivoAds.INSTANCE.loadAd("vv-2", "start");
        idle();
        // No fill for "vv-2" comes back as request error 7 right after loadStart.
        assertEquals(asList("loadStart:vv-2:start", "error:vv-2:7"), cb.take());
    }

    @Test
    public void exitFloatAdReportsShowClicksAndCloseOrCancelsWithNoAd() {
        List<String> got = new ArrayList<>();
        InvokeCallback out = new InvokeCallback() {
            @Override
            public void onSuccess(Object data) {
                got.add(String.valueOf(data));
            }

            @Override
            public void onCancel() {
                got.add("cancel");
            }

            @Override
            public void onError(int code, String message) {
                got.add("error:" + code);
            }
        };
        // No exit-float fill, so the ad cancels instead of showing.
        ExitFloatAd.showAd(out);
        idle();
        assertEquals(asList("cancel"), got);

        VivoAdManager.setExitFloatFill(true);
        ExitFloatAd.showAd(out);
        idle();
        // Area tags take an index suffix; tapping area 2 is reported as "onAdClick:2".
        click(UnifiedVivoExitFloadAdHelper.AREA_TAG + 2);
        click(UnifiedVivoExitFloadAdHelper.CLOSE_TAG);
        // "cancel" stays from the first call, and the filled show adds show, click and close in
        // order.
        assertEquals(asList("cancel", "onAdShow", "onAdClick:2", "onAdClose"), got);
    }
}
