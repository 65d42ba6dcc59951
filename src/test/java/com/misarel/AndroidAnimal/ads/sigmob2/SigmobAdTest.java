/*
 * Tests SigmobAd's rewarded-video flow, where HetbAd strategies send a placement to
 * TpRewardVideoAdapter through tapNetwork and TapAdSdk.setFill decides whether that space has an
 * ad. A Recorder gathers callbacks as strings; take() returns and clears them, so each assertion
 * covers only the events since the previous take. Fills are static and are cleared in tearDown.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import static com.misarel.android.ads.AdsTestSupport.click;
import static com.misarel.android.ads.AdsTestSupport.idle;
import static com.misarel.android.ads.AdsTestSupport.idleFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.misarel.AndroidAnimal.taptap.TpAdapterProxy;
import com.misarel.AndroidAnimal.taptap.TpRewardVideoAdapter;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.android.ads.AdsTestSupport.Recorder;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapRewardVideoAd;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Rewarded video through the mediation SDK, with TapAd configured as its custom network. */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        TapAdSdk.clearFills();
    }

    /** The mediation config of a placement served by TapAd space `space`. */
    public static AdStrategy tapNetwork(String pid, String adapterClass, int space) {
        // Extras read through TpAdapterProxy; the TapAd space goes in as placementId, as a string.
        Map<String, Object> extras = new HashMap<>();
        extras.put("placementId", String.valueOf(space));
        extras.put("appId", "10001");
        extras.put("apiKey", "key");
        return new AdStrategy(pid, 30, adapterClass, TpAdapterProxy.class.getName(), extras);
    }

    @Test
    public void rewardedVideoFinishesCompletedOrNotAsTheViewerDid() {
        HetbAd.setStrategies("rv-1", tapNetwork("rv-1", TpRewardVideoAdapter.class.getName(), 1001));
        // Gives space 1001 an ad; the second test leaves space 1002 without one, so its load
        // fails.
        TapAdSdk.setFill(1001, 50);
        Recorder cb = new Recorder();
        SigmobAd.INSTANCE.initSdk("rv-1", cb);
        SigmobAd.INSTANCE.loadAd("rv-1", "start");
        idle();
        assertEquals(asList("loadStart:rv-1:start", "ready:rv-1"), cb.take());
        assertTrue(SigmobAd.INSTANCE.isReady("rv-1"));

        // Watched to the end: completed, and the next ad is loaded.
        SigmobAd.INSTANCE.play("rv-1");
        idle();
        idleFor(TapRewardVideoAd.VIDEO_MS);
        click(TapRewardVideoAd.CLOSE_TAG);
        // Watching to the end reports completion as 1 and starts the next load at once with the
        // reason after_close.
        assertEquals(asList("played:rv-1", "finished:rv-1:1", "loadStart:rv-1:after_close", "ready:rv-1"), cb.take());

        // Closed early: not completed.
        SigmobAd.INSTANCE.play("rv-1");
        idle();
        click(TapRewardVideoAd.CLOSE_TAG);
        // Index 1 because index 0 is the played event.
        assertEquals("finished:rv-1:0", cb.take().get(1));
    }

    @Test
    public void noFillReportsTheSdkErrorAndRetriesWaitForTheLimiter() {
        HetbAd.setStrategies("rv-2", tapNetwork("rv-2", TpRewardVideoAdapter.class.getName(), 1002));
        Recorder cb = new Recorder();
        SigmobAd.INSTANCE.initSdk("rv-2", cb);
        SigmobAd.INSTANCE.loadAd("rv-2", "start");
        idle();
        // No fill ends the load with error code 7.
        assertEquals(asList("loadStart:rv-2:start", "error:rv-2:7"), cb.take());
        // The mediation's no-fill code, naming the network's own error.
        assertTrue(cb.lastErrorMsg, cb.lastErrorMsg.contains("6001") && cb.lastErrorMsg.contains("20001"));

        // A load right after a failure raises no callbacks at all, not even loadStart.
        SigmobAd.INSTANCE.loadAd("rv-2", "again");
        idle();
        assertTrue(cb.take().isEmpty());
        // After 5000 ms of looper time, loads are accepted again.
        idleFor(5000);
        SigmobAd.INSTANCE.loadAd("rv-2", "later");
        idle();
        assertEquals(asList("loadStart:rv-2:later", "error:rv-2:7"), cb.take());

        assertFalse(SigmobAd.INSTANCE.isReady("rv-2"));
        // Playing with no ad ready reports error 6 and never reports played.
        SigmobAd.INSTANCE.play("rv-2");
        idle();
        assertEquals(asList("error:rv-2:6"), cb.take());
    }
}
