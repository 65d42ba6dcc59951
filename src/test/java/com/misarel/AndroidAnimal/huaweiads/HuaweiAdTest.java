/*
 * Tests HuaweiAd rewarded ads, with HiAd fills set per placement and cleared in tearDown. setUp
 * starts the activity and initialises the SDK with the shared Recorder, whose take() returns and
 * clears the events since the last call. Loads report an empty reason, so their entries end in a
 * colon, as in "loadStart:hw-1:".
 */
package com.misarel.AndroidAnimal.huaweiads;

import static com.misarel.android.ads.AdsTestSupport.click;
import static com.misarel.android.ads.AdsTestSupport.idle;
import static com.misarel.android.ads.AdsTestSupport.idleFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.RewardAd;
import com.misarel.android.ads.AdsTestSupport.Recorder;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HuaweiAdTest {
    private ActivityController<MainActivity> main;
    private final Recorder cb = new Recorder();

    @Before
    public void setUp() {
        main = Launcher.start(null);
        HuaweiAd.INSTANCE.initSdk("", cb);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        HiAd.clearFills();
    }

    @Test
    public void rewardedAdIsLoadedPlayedAndRewarded() {
        HiAd.setFill("hw-1");
        HuaweiAd.INSTANCE.loadAd("hw-1");
        idle();
        assertEquals(asList("loadStart:hw-1:", "ready:hw-1"), cb.take());
        assertTrue(HuaweiAd.INSTANCE.isReady("hw-1"));

        HuaweiAd.INSTANCE.play("hw-1");
        idle();
        // Runs the whole video length so the reward fires before the close click.
        idleFor(RewardAd.VIDEO_MS);
        // The reward finishes the ad at once; the next one is loaded; the close adds nothing.
        click(RewardAd.CLOSE_TAG);
        assertEquals(asList("played:hw-1", "finished:hw-1:1", "loadStart:hw-1:", "ready:hw-1"), cb.take());
    }

    @Test
    public void closedEarlyIsNotCompleted() {
        HiAd.setFill("hw-2");
        HuaweiAd.INSTANCE.loadAd("hw-2");
        idle();
        HuaweiAd.INSTANCE.play("hw-2");
        idle();
        // Drops the played event so the finish is at index 0.
        cb.take();
        click(RewardAd.CLOSE_TAG);
        assertEquals("finished:hw-2:0", cb.take().get(0));
    }

    @Test
    public void noFillIsARequestError() {
        HuaweiAd.INSTANCE.loadAd("hw-3");
        idle();
        // No fill ends the load with error 7, and the message carries HiAd's no-ad code.
        assertEquals(asList("loadStart:hw-3:", "error:hw-3:7"), cb.take());
        assertTrue(cb.lastErrorMsg, cb.lastErrorMsg.contains("sdk error code is " + HiAd.ERROR_NO_AD));
        assertFalse(HuaweiAd.INSTANCE.isReady("hw-3"));
    }
}
