/*
 * Tests ExitGameAdManager's load, show and close cycle for the exit dialog, with
 * HetbsNativeNetwork holding a set number of native ads per placement. The manager keeps static
 * state in _instance, isLoading and retryTimes, which setUp resets by reflection and direct writes
 * so each test begins like a new process. Callbacks pass through a dynamic proxy that records each
 * method name, with its first argument when it has any, so the tests compare exact call sequences.
 * ExitGameAdDialogFragment._instance shows whether a dialog is open.
 */
package com.misarel.AndroidAnimal.ads.sigmob2.exitad;

import static com.misarel.android.ads.AdsTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.misarel.AndroidAnimal.ads.sigmob2.R;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeNetwork;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExitGameAdManagerTest {
    private ActivityController<MainActivity> main;
    private final List<String> events = new ArrayList<>();
    /**
     * Implements the whole callback interface at once; an entry such as onLoadAdFailed:6001...
     * keeps only the first argument of the call.
     */
    private final ExitGameAdCallBack cb = (ExitGameAdCallBack) java.lang.reflect.Proxy.newProxyInstance(
            ExitGameAdCallBack.class.getClassLoader(), new Class<?>[] {ExitGameAdCallBack.class},
            (proxy, method, args) -> {
                events.add(method.getName() + (args == null ? "" : ":" + args[0]));
                return null;
            });

    @Before
    public void setUp() throws Exception {
        // Static state survives between tests, so it is reset before any manager is created.
        ReflectionHelpers.setStaticField(ExitGameAdManager.class, "_instance", null);
        ExitGameAdManager.isLoading = false;
        ExitGameAdManager.retryTimes = 0;
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        HetbsNativeNetwork.clearFills();
    }

    /** The placement's configuration names the mediation's native network, which holds this many ads. */
    private static void network(String pid, int ads) {
        // The network holds ads numbered from 0, titled "net-<pid> ad N".
        HetbsNativeNetwork.setFill("net-" + pid, ads);
        HetbAd.setStrategies(pid, new AdStrategy(pid, 99, HetbsNativeNetwork.class.getName(), null,
                Collections.<String, Object>singletonMap("placementId", "net-" + pid)));
    }

    @Test
    public void exitAdIsLoadedShownClickedAndClosedWithBack() {
        network("ex-1", 3);
        // Returns true and starts the first load at once; the idle lets that load finish.
        assertTrue(ExitGameAdManager.initMgr("", "", "ex-1", cb, true, true));
        idle();
        assertEquals(asList("onLoadAdSuccess"), events);

        assertTrue(ExitGameAdManager.tryShowNativeAd());
        idle();
        ExitGameAdDialogFragment dialog = ExitGameAdDialogFragment._instance;
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("net-ex-1 ad 0", ((TextView) root.findViewById(R.id.exit_ad_title)).getText().toString());
        // While the dialog is open a second show is refused.
        assertFalse("one dialog at a time", ExitGameAdManager.tryShowNativeAd());

        ((View) root.findViewById(R.id.exit_ad_title).getParent()).performClick();
        idle();
        // The dialog acts on back only when a key down is followed by its key up.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(asList("onLoadAdSuccess", "onAdExposed", "onAdClicked", "onAdClosed"), events);
        assertNull(ExitGameAdDialogFragment._instance);

        // The next ad of the batch is taken without a new load.
        ExitGameAdManager.tryLoadNativeAd();
        // With three ads held, ad 1 is next after ad 0 was shown.
        assertEquals("net-ex-1 ad 1", ExitGameAdManager.getInstance().getData().getTitle());
    }

    @Test
    public void exitPanelButtonsCloseTheDialogAndTellTheGame() {
        network("ex-2", 1);
        ExitGameAdManager.initMgr("", "", "ex-2", cb, false, false);
        idle();
        ExitGameAdManager.tryShowNativeAd();
        idle();
        // The go-level button closes the dialog and its callback is the last event.
        ExitGameAdDialogFragment._instance.getDialog().findViewById(R.id.exit_ad_btn_golevel).performClick();
        idle();
        assertEquals("onGoLevel", events.get(events.size() - 1));
        assertNull(ExitGameAdDialogFragment._instance);
    }

    @Test
    public void failedLoadsAreReportedAndRetriedTwice() {
        network("ex-3", 0);
        ExitGameAdManager.initMgr("", "", "ex-3", cb, false, false);
        idle();
        // An empty network yields three failure reports, the first load and two retries, the first
        // carrying code 6001.
        assertEquals(3, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("onLoadAdFailed:6001"));
        assertFalse(ExitGameAdManager.tryShowNativeAd());
    }

    @Test
    public void aLoadRequestedWhileOneIsPendingIsNotSent() {
        network("ex-4", 1);
        ExitGameAdManager.initMgr("", "", "ex-4", cb, false, false);
        // Called before the looper has run, while the first load is still pending.
        ExitGameAdManager.tryLoadNativeAd();
        idle();
        // The network holds one ad: a second load would have found none.
        assertEquals(asList("onLoadAdSuccess"), events);
    }
}
