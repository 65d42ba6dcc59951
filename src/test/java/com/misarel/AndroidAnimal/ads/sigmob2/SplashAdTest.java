/*
 * Tests SplashAd.showAds2 with a TpSplashAdapter chosen by HetbAd strategy and TapAdSdk fills per
 * space. A shown splash adds exactly one child to the activity's content view and must remove it
 * when skipped or when loading fails, so the child count before showing is the reference. The
 * callback logs each event as a string, failures with their code and placement id.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import static com.misarel.android.ads.AdsTestSupport.click;
import static com.misarel.android.ads.AdsTestSupport.find;
import static com.misarel.android.ads.AdsTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import com.misarel.AndroidAnimal.taptap.TpSplashAdapter;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapSplashAd;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private ActivityController<MainActivity> main;
    private final List<String> events = new ArrayList<>();
    private final SplashAd.SplashAdCallback cb = new SplashAd.SplashAdCallback() {
        @Override
        public void onSplashAdSuccessPresentScreen() {
            events.add("present");
        }

        @Override
        public void onSplashAdFailToPresent(int err, String pid) {
            events.add("fail:" + err + ":" + pid);
        }

        @Override
        public void onSplashAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onSplashClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        TapAdSdk.clearFills();
    }

    /**
     * Counts only the direct children of android.R.id.content, where the splash view is added.
     */
    private int contentChildren() {
        return ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void splashCoversTheGameUntilItIsSkipped() {
        HetbAd.setStrategies("sp-1", SigmobAdTest.tapNetwork("sp-1", TpSplashAdapter.class.getName(), 2001));
        TapAdSdk.setFill(2001, 10);
        int before = contentChildren();
        SplashAd.INSTANCE.showAds2("1316", "key", "sp-1", "Animal", "desc", cb, false, true);
        idle();
        assertEquals(before + 1, contentChildren());
        assertNotNull(find(TapSplashAd.SKIP_TAG));
        assertEquals(asList("present"), events);

        // The skip click closes the splash without an idle, so the close callback and view removal
        // happen synchronously.
        click(TapSplashAd.SKIP_TAG);
        assertEquals(asList("present", "closed"), events);
        assertEquals(before, contentChildren());
    }

    @Test
    public void splashWithNoAdFailsWithThePlacementAndUncoversTheGame() {
        HetbAd.setStrategies("sp-2", SigmobAdTest.tapNetwork("sp-2", TpSplashAdapter.class.getName(), 2002));
        int before = contentChildren();
        SplashAd.INSTANCE.showAds2("1316", "key", "sp-2", "Animal", "desc", cb, false, true);
        idle();
        // With no fill there is no present event, only one failure with code 6001 and the
        // placement id, and nothing is left covering the game.
        assertEquals(asList("fail:6001:sp-2"), events);
        assertEquals(before, contentChildren());
        assertNull(find(TapSplashAd.SKIP_TAG));
    }
}
