/*
 * Tests a custom interstitial adapter standing in for a rewarded placement, and how HetbsRewardAd
 * turns its raw callbacks into listener events. TestVideoAdapter reports load success on a posted
 * main-looper task. Its showAd fires one show and two closes and clears ready. The test loads,
 * idles, then shows twice. The expected events prove a single reward and a single close despite
 * the duplicate close, and a play error for the second show.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import static com.misarel.android.ads.AdsTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAd;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdListener;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdRequest;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardInfo;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HetbsCustomAdaptersTest {
    /** A custom video network for the test: loads fill at once; a show closes twice. */
    public static class TestVideoAdapter extends HetbsCustomInterstitialAdapter {
        /**
         * Becomes true only when the posted load task runs, and showAd sets it back to false, so
         * only the first show finds an ad.
         */
        private boolean ready;

        @Override
        public void loadAd(Activity activity, Map<String, Object> options, Map<String, Object> extras) {
            // Posting makes load success asynchronous, so the test has to idle() before isReady()
            // can be true.
            new Handler(Looper.getMainLooper()).post(() -> {
                ready = true;
                callLoadSuccess();
            });
        }

        @Override
        public void showAd(Activity activity, HashMap<String, String> options, Map<String, Object> extras) {
            ready = false;
            callVideoAdShow();
            // The second close below repeats this one, and the expected events hold only one
            // "closed".
            callVideoAdClosed();
            callVideoAdClosed();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void destroyAd() {
            ready = false;
        }
    }

    /**
     * Listener events in firing order, compared as a whole list at the end.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void interstitialAdapterServesARewardedPlacementRewardingOnceOnClose() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        HetbAd.sharedAds().startWithAppId(RuntimeEnvironment.getApplication(), "1316");
        // Reward flag and reward type are both set to 1 on the strategy, and the expected events
        // include "rewarded".
        HetbAd.setStrategies("iv-1", new AdStrategy("iv-1", 50, TestVideoAdapter.class.getName(), null, null)
                .setRewardFlag(1).setRewardType(1));
        HetbsRewardAd ad = new HetbsRewardAd(activity, new HetbsRewardAdRequest("iv-1", "u1", null));
        ad.setRewardedAdListener(new HetbsRewardAdListener() {
            public void onVideoAdLoadSuccess(String pid) {
                events.add("loaded");
            }

            public void onVideoAdLoadError(HetbError error, String pid) {
                events.add("loadError");
            }

            public void onVideoAdPlayStart(AdInfo info) {
                events.add("start");
            }

            public void onVideoAdPlayEnd(AdInfo info) {
                events.add("end");
            }

            public void onVideoAdClicked(AdInfo info) {
                events.add("click");
            }

            public void onVideoAdClosed(AdInfo info) {
                events.add("closed");
            }

            public void onVideoAdPlayError(HetbError error, String pid) {
                events.add("playError");
            }

            public void onVideoRewarded(AdInfo info, HetbsRewardInfo reward) {
                events.add("rewarded");
            }
        });
        ad.loadAd();
        idle();
        // Only true once idle() has run the posted load, which set ready.
        assertTrue(ad.isReady());
        ad.show(activity, new HashMap<>());
        // After the first show ready is false, so this second show ends as "playError" instead of
        // a new start.
        ad.show(activity, new HashMap<>());
        // "rewarded" comes before "closed", and neither "end" nor "click" appears, because the
        // adapter fires neither.
        assertEquals(asList("loaded", "start", "rewarded", "closed", "playError"), events);
        // The activity was built in this test rather than in a setup method, so it is torn down
        // here.
        controller.pause().stop().destroy();
    }
}
