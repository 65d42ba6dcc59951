/*
 * Tests the Mi ads integration: the platform helper that starts the SDK, the rewarded video ad,
 * and the exit dialog with its template ad. startMiBuild resets MiAdsManager's static initSuccess
 * flag and registers MiAdsPlatformHelper with APSManager. It then launches MainActivity and clicks
 * the privacy confirm button. Ad fills are set on the SDK per position id and cleared in tearDown.
 * tearDown also removes the helper from APSManager's singleton list, so each test runs only with
 * the helper it registers. Rewarded-ad callbacks are logged through a Recorder, and exit-dialog
 * callbacks through a dynamic proxy listener.
 */
package com.misarel.miads;

import static com.misarel.android.ads.AdsTestSupport.click;
import static com.misarel.android.ads.AdsTestSupport.idle;
import static com.misarel.android.ads.AdsTestSupport.idleFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ImageView;
import com.misarel.android.ads.AdsTestSupport.Recorder;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.aps.APSManager;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MiAdsTest {
    private ActivityController<MainActivity> main;
    /**
     * Filled by the proxy listener with the method name, plus ":" and the first argument when
     * there is one, e.g. "onButtonTapped:3".
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        main.pause().stop().destroy();
        MiMoNewSdk.clearFills();
        // platformHelpers is private, so it is reached by reflection; without this, helpers
        // registered by earlier tests would stay in the singleton.
        ReflectionHelpers.<List<?>>getField(APSManager.getInstance(), "platformHelpers").removeIf(h -> h instanceof MiAdsPlatformHelper);
    }

    /** Starts the app as the Xiaomi build does (MainAppWrapper registers the ads helper for MI). */
    private void startMiBuild() throws Exception {
        // Cleared before registering so that the SDK's initialisation runs again in this test
        // instead of being skipped.
        ReflectionHelpers.setStaticField(MiAdsManager.class, "initSuccess", false);
        APSManager.getInstance().registerPlatformHelper(MiAdsPlatformHelper.class.getName());
        main = Launcher.start(null);
        // Platform helpers start once the privacy terms are agreed.
        main.get().getWindow().getDecorView().findViewById(com.misarel.android.R.id.footer_confirm_button).performClick();
        idle();
    }

    @Test
    public void adsSdkStartsWithTheActivity() throws Exception {
        startMiBuild();
        assertTrue(MiAdsManager.isAdsSdkReady());
    }

    @Test
    public void rewardedAdIsLoadedPlayedAndCompleted() throws Exception {
        startMiBuild();
        Recorder cb = new Recorder();
        MiRewardedAd.INSTANCE.initSdk("notused", cb);
        // Marks "mi-rv" as filled, so the load that follows succeeds and reports ready.
        MiMoNewSdk.setFill("mi-rv");
        MiRewardedAd.INSTANCE.loadAd("mi-rv");
        idle();
        // take returns the recorded events and clears them, so each assertion sees only what
        // happened since the previous take.
        assertEquals(asList("loadStart:mi-rv:", "ready:mi-rv"), cb.take());

        MiRewardedAd.INSTANCE.play("mi-rv");
        idle();
        // Clicks the video, waits its full length, then closes; finishing reports 1, and closing
        // starts a reload, hence the trailing loadStart and ready.
        click(MMRewardVideoAd.VIDEO_TAG);
        idleFor(MMRewardVideoAd.VIDEO_MS);
        click(MMRewardVideoAd.CLOSE_TAG);
        assertEquals(asList("played:mi-rv", "clicked:mi-rv", "finished:mi-rv:1", "loadStart:mi-rv:", "ready:mi-rv"),
                cb.take());

        MiRewardedAd.INSTANCE.play("mi-rv");
        idle();
        click(MMRewardVideoAd.CLOSE_TAG);
        // Closed without watching, so finished reports 0; it sits at index 1 because played is
        // recorded first.
        assertEquals("finished:mi-rv:0", cb.take().get(1));
    }

    private ExitDialogListener listener() {
        return (ExitDialogListener) java.lang.reflect.Proxy.newProxyInstance(ExitDialogListener.class.getClassLoader(),
                new Class<?>[] {ExitDialogListener.class}, (proxy, method, args) -> {
                    // Records every listener call and returns null, which suits listener methods
                    // that return nothing.
                    events.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                });
    }

    @Test
    public void exitDialogShowsTheAdAndReportsTheTappedButton() throws Exception {
        startMiBuild();
        // The template position is filled, so the dialog gets an ad and reports onAdLoaded and
        // onAdPresent before any tap.
        MiMoNewSdk.setFill(MiAdsManager.TEMPLATE_POS_ID);
        MiAdsExitDialogBuilder builder = MiAdsExitDialogBuilder.createBuilder()
                .setBtn1Type(MiAdsExitDialog.BTN_TYPE_START_LEVEL).setDialogListener(listener());
        builder.showDialog();
        idle();
        assertTrue(builder.getDialog().getDialog().isShowing());
        assertNotNull(builder.getDialog().getDialog().getWindow().getDecorView().findViewWithTag(MMTemplateAd.CLOSE_TAG));
        builder.getDialog().getDialog().findViewById(R.id.miads_exit_dialog_btn1).performClick();
        idle();
        // Button 1, set to BTN_TYPE_START_LEVEL, is reported as tapped with 3, and tapping it
        // removes the dialog fragment.
        assertEquals(asList("onAdLoaded", "onAdPresent", "onButtonTapped:3"), events);
        assertFalse(builder.getDialog().isAdded());
    }

    @Test
    public void exitDialogAskedForTwiceFromTheGlThreadShowsWithoutCrashing() throws Exception {
        startMiBuild();
        MiAdsExitDialogBuilder builder = MiAdsExitDialogBuilder.createBuilder().setDialogListener(listener());
        // The game calls from its GL thread: both shows are posted before the UI thread runs one.
        Thread gl = new Thread(() -> {
            builder.showDialog();
            builder.showDialog();
        });
        gl.start();
        gl.join();
        idle();
        // The second show from the same thread must not crash, and the dialog ends up showing.
        assertTrue(builder.getDialog().getDialog().isShowing());
    }

    @Test
    public void exitDialogIsRebuiltWhenTheActivityIsRecreated() throws Exception {
        startMiBuild();
        MiAdsExitDialogBuilder.createBuilder().setDialogListener(listener()).showDialog();
        idle();
        // Recreating the activity restores the fragment tagged "miads_exit", and the check is that
        // its dialog view has been rebuilt with its button.
        main.recreate();
        idle();
        MiAdsExitDialog rebuilt = (MiAdsExitDialog) main.get().getFragmentManager().findFragmentByTag("miads_exit");
        assertNotNull(rebuilt.getDialog().findViewById(R.id.miads_exit_dialog_btn1));
    }

    @Test
    public void exitDialogWithNoAdShowsTheDefaultAndBackCancels() throws Exception {
        startMiBuild();
        MiAdsExitDialogBuilder builder = MiAdsExitDialogBuilder.createBuilder().setDialogListener(listener());
        builder.showDialog();
        idle();
        ImageView placeholder = builder.getDialog().getDialog().findViewById(R.id.miads_exit_dialog_ad_placeholder);
        // No fill was set, so the ad fails and the placeholder ImageView still holds a drawable.
        assertNotNull(placeholder.getDrawable());
        // Only a key-down for Back is dispatched, which is enough to cancel the dialog.
        builder.getDialog().getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Exactly two events: onAdFailed with its error, then onDialogCancel:true.
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("onAdFailed:"));
        assertEquals("onDialogCancel:true", events.get(1));
    }
}
