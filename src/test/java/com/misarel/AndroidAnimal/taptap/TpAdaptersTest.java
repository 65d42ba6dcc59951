/*
 * Robolectric tests that run the TapTap banner adapter and its init proxy through the mediation
 * layer. The first test gives placement "bn-1" a waterfall of three strategies. The first names an
 * adapter class that does not exist, and only the bidding entry for 3002 gets a fill. The test
 * then checks that a single load result arrives, and that taps on the banner view come back as
 * show, click and close events. The second test drives TpAdapterProxy's init with a bad and then a
 * good appId. Both tests append to the shared events list, and the per-test setup starts the
 * activity and the ad SDK first.
 */
package com.misarel.AndroidAnimal.taptap;

import static com.misarel.android.ads.AdsTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.misarel.AndroidAnimal.ads.sigmob2.SigmobAdTest;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdLoader;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapterProxy;
import com.misarel.AndroidAnimal.vivatb.custom.IHetbsCustomBannerEvent;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapBannerAd;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TpAdaptersTest {
    private ActivityController<MainActivity> main;
    /**
     * Filled by the anonymous callbacks in the order they fire, so the assertions also check event
     * order.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        main = Launcher.start(null);
        HetbAd.sharedAds().startWithAppId(RuntimeEnvironment.getApplication(), "1316");
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        // Fills live in a static table on TapAdSdk, so they are cleared here to keep one test's
        // fill from feeding the next.
        TapAdSdk.clearFills();
    }

    @Test
    public void mediationWaterfallReachesTheBiddingBannerAndItsEvents() {
        HetbAd.setStrategies("bn-1",
                new AdStrategy("bn-1", 1, "com.misarel.AndroidAnimal.taptap.NoSuchAdapter", null, null),
                SigmobAdTest.tapNetwork("bn-1", TpBannerAdapter.class.getName(), 3001),
                SigmobAdTest.tapNetwork("bn-1", TpBannerAdapter.class.getName(), 3002).setBiddingType(1));
        // Only the bidding entry 3002 gets a fill, at 88, so the winning load must carry eCPM=88.
        TapAdSdk.setFill(3002, 88);
        HetbsAdLoader mediation = new HetbsAdLoader(main.get(), new HetbAdRequest("bn-1", "u1", null)) {
            @Override
            protected void onLoaded(AdInfo info) {
                events.add("loaded " + info);
            }

            @Override
            protected void onLoadFailed(HetbError error) {
                events.add("failed " + error);
            }

            @Override
            protected void onAdShow(AdInfo info) {
                events.add("show");
            }

            @Override
            protected void onAdClick(AdInfo info) {
                events.add("click");
            }

            @Override
            protected void onAdClose(AdInfo info) {
                events.add("close");
            }
        };
        mediation.load(null);
        // The load finishes on posted work, so idle() runs that work before anything is asserted.
        idle();
        // Exactly one entry means exactly one of onLoaded or onLoadFailed fired for the whole
        // waterfall.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).contains("networkId=30, eCPM=88"));
        assertTrue(mediation.getAdapter() instanceof TpBannerAdapter);

        // The winning adapter is also the banner event source, so its view is the one the taps are
        // made on.
        View banner = ((IHetbsCustomBannerEvent) mediation.getAdapter()).getBannerView();
        ((ViewGroup) main.get().findViewById(android.R.id.content)).addView(banner);
        banner.performClick();
        banner.findViewWithTag(TapBannerAd.DOWNLOAD_TAG).performClick();
        banner.findViewWithTag(TapBannerAd.CLOSE_TAG).performClick();
        // subList(1, ...) skips the load entry. A tap on the banner and a tap on the download tag
        // each report "click", and the close tag reports "close".
        assertEquals(asList("show", "click", "click", "close"), events.subList(1, events.size()));
    }

    @Test
    public void proxyInitFailsForANonNumericAppIdAndTellsTheWaitingAdapterOnce() {
        // The proxy is used fresh, and one banner adapter is registered as waiting for its init
        // result.
        TpAdapterProxy proxy = new TpAdapterProxy();
        proxy.addInitListener(new TpBannerAdapter(), new HetbsCustomAdapterProxy.InitListener2() {
            @Override
            public void onSuccess() {
                events.add("ok");
            }

            @Override
            public void onFail(int code, String message) {
                events.add("fail:" + code);
            }
        });
        Map<String, Object> config = new HashMap<>();
        config.put("appId", "tap-app");
        // "tap-app" is not numeric, and the proxy's init status becomes 1.
        proxy.initializeInnerADN(RuntimeEnvironment.getApplication(), config, 30);
        assertEquals(1, proxy.getInitStatus());
        config.put("appId", "10001");
        // A numeric appId brings the status to 0.
        proxy.initializeInnerADN(RuntimeEnvironment.getApplication(), config, 30);
        assertEquals(0, proxy.getInitStatus());
        // The waiting listener hears only the earlier failure, with the adapter-load error code;
        // the later success adds no "ok".
        assertEquals(asList("fail:" + HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode()), events);
    }
}
