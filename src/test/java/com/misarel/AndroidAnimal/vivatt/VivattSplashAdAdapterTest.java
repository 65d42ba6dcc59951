/*
 * Tests the CSJ splash adapter loaded by class name through HetbsSplashAd, using the fill table
 * that TTAdSdk keeps for tests. csjNetwork registers a single bidding strategy whose extras map
 * "placementId" to a code id. A fill set for that code gives loaded and present events, and taps
 * on the splash give click and close. Without a fill, the network's no-fill message comes back as
 * the load failure.
 */
package com.misarel.AndroidAnimal.vivatt;

import static com.misarel.android.ads.AdsTestSupport.click;
import static com.misarel.android.ads.AdsTestSupport.find;
import static com.misarel.android.ads.AdsTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAd;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAdListener;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAdRequest;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashEyeAd;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VivattSplashAdAdapterTest {
    private ActivityController<MainActivity> main;
    private final List<String> events = new ArrayList<>();
    /**
     * Records each callback as text, and the present entry includes the AdInfo's string so network
     * and eCPM can be checked.
     */
    private final HetbsSplashAdListener listener = new HetbsSplashAdListener() {
        @Override
        public void onSplashAdSuccessPresent(AdInfo adInfo) {
            events.add("present " + adInfo);
        }

        @Override
        public void onSplashAdSuccessLoad(String pid) {
            events.add("loaded");
        }

        @Override
        public void onSplashAdFailToLoad(HetbError error, String pid) {
            events.add("failed " + error.getMessage());
        }

        @Override
        public void onSplashAdClicked(AdInfo adInfo) {
            events.add("clicked");
        }

        @Override
        public void onSplashClosed(AdInfo adInfo, HetbsSplashEyeAd eyeAd) {
            events.add("closed");
        }
    };

    @Before
    public void setUp() {
        main = Launcher.start(null);
        HetbAd.sharedAds().startWithAppId(RuntimeEnvironment.getApplication(), "1316");
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        // Fills are kept per code id in a static table, so they are cleared between tests.
        TTAdSdk.clearFills();
    }

    /**
     * Placement pid maps to one strategy for VivattSplashAdAdapter. The code id goes in the
     * "placementId" extra, which is the key the fill table is set by.
     */
    private static void csjNetwork(String pid, String codeId) {
        HetbAd.setStrategies(pid, new AdStrategy(pid, 40, VivattSplashAdAdapter.class.getName(), null,
                Collections.<String, Object>singletonMap("placementId", codeId)).setBiddingType(1));
    }

    @Test
    public void csjSplashIsLoadedByNameShownClickedAndSkipped() {
        csjNetwork("vt-1", "csj-1");
        // A fill of 120 for "csj-1" should surface as eCPM=120 in the present event.
        TTAdSdk.setFill("csj-1", 120);
        new HetbsSplashAd(main.get(), new HetbsSplashAdRequest("vt-1", "u1", null), listener).loadAdAndShow(null);
        idle();
        // Load and present both fire before idle() returns: "loaded" first, then "present".
        assertEquals(2, events.size());
        assertTrue(events.get(1), events.get(1).contains("networkId=40, eCPM=120"));

        ((View) find(CSJSplashAd.SKIP_TAG).getParent()).performClick();
        // The tap on the skip view's parent counted as a click; tapping the skip view itself
        // closes the splash.
        click(CSJSplashAd.SKIP_TAG);
        assertEquals(asList("clicked", "closed"), events.subList(2, events.size()));
    }

    @Test
    public void csjNoFillFailsTheSplashWithTheNetworkError() {
        csjNetwork("vt-2", "csj-2");
        new HetbsSplashAd(main.get(), new HetbsSplashAdRequest("vt-2", "u1", null), listener).loadAdAndShow(null);
        idle();
        // With no fill set for "csj-2", the listener gets only a failure, whose message wraps the
        // network's own code 20001 and text.
        assertEquals(asList("failed no ad fill (20001 no ad for code csj-2)"), events);
    }
}
