package com.misarel.android.platform.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.misarel.AndroidAnimal.R;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.Channel;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The Huawei channel: HMS login, certification, push token, float window and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        // Channel.stop accepts a null controller, so tearDown still cleans up if start failed.
        Channel.stop(main);
        // Clears the singleton so the next test's getInstance builds a new HuaweiProxy.
        ReflectionHelpers.setStaticField(HuaweiProxy.class, "instance", null);
        HMSAgent.Game.setSignedInPlayer(null, false, false);
        HMSAgent.destroy();
        HuaweiPush.setPushAvailable(false);
        HiAd.clearFills();
    }

    /**
     * Registers an enabled com.huawei.hwid package with the package manager;
     * withoutHmsCoreLoginFails skips this and gets the connect error.
     */
    private void installHmsCore() {
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        hms.applicationInfo = new ApplicationInfo();
        hms.applicationInfo.packageName = hms.packageName;
        hms.applicationInfo.enabled = true;
        shadowOf(main.get().getPackageManager()).installPackage(hms);
    }

    /**
     * Calls initSDK with 1 and waits for its first answer; the recorder is returned so the caller
     * can read what was seen.
     */
    private static Calls initSdk() throws InterruptedException {
        Calls login = new Calls();
        HuaweiProxy.getInstance().initSDK(login, 1);
        login.await();
        return login;
    }

    @Test
    public void loginIsCheckedAndTheSessionGivesCertificationPushTokenAndFloatWindow() throws Exception {
        main = Channel.start("huawei", null);
        installHmsCore();
        HMSAgent.Game.setSignedInPlayer("p77", true, true);
        HuaweiPush.setPushAvailable(true);
        Calls token = new Calls();
        // The token callback is set before initSdk so the token produced by the session reaches
        // it.
        HuaweiProxy.getInstance().setTokenCbk(token);
        // Declared in the manifest; Robolectric does not register manifest receivers here.
        main.get().getApplication().registerReceiver(new HuaweiPushRevicer(),
                new IntentFilter("com.huawei.android.push.intent.REGISTRATION"), Context.RECEIVER_EXPORTED);

        // HMS signs the player in, but its answer carries no signature the game's key accepts.
        assertEquals("error 0 Login check sign error!", initSdk().seen.get(0));
        // The push token still arrives after the failed sign check, as a "hms-" string of hex
        // digits.
        token.await();
        assertTrue(token.seen.get(0), token.seen.get(0).matches("success hms-[0-9a-f]+"));

        Calls cert = new Calls();
        HuaweiProxy.getInstance().getCertificationInfo(cert);
        assertEquals("success 1", cert.await());

        Calls certified = new Calls();
        HuaweiProxy.getInstance().getCertificationIntent(certified);
        ShadowActivity shadow = shadowOf(main.get());
        // The certification screen is started asynchronously, so the looper is idled until the
        // request appears.
        Idle.until("certification screen", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(HuaweiProxy.CERTIFICATION_REQUEST, started.requestCode);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        // RESULT_OK is reported as "success null"; a cancel is reported as "error 0 null".
        assertEquals("success null", certified.await());
        Calls cancelled = new Calls();
        HuaweiProxy.getInstance().getCertificationIntent(cancelled);
        Idle.until("certification screen again", () -> shadow.peekNextStartedActivityForResult() != null);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("error 0 null", cancelled.await());

        // Pausing hides the float window and resuming shows it again.
        main.pause();
        assertFalse(HMSAgent.Game.isFloatWindowShown());
        main.resume();
        assertTrue(HMSAgent.Game.isFloatWindowShown());
        // Token, certification and certified answers must all have arrived on the GL thread.
        assertTrue(token.allOnGlThread && cert.allOnGlThread && certified.allOnGlThread);
    }

    @Test
    public void withoutHmsCoreLoginFails() throws Exception {
        main = Channel.start("huawei", null);
        HMSAgent.Game.setSignedInPlayer("p78", false, false);
        // Error code 1 here, against 0 for the sign-check failure.
        assertEquals("error 1 Connect error!", initSdk().seen.get(0));
    }

    /** Records the splash callbacks. */
    private static final class Splash implements SplashAd.SplashAdCallback {
        /**
         * Splash callback names in the order they arrive.
         */
        final List<String> seen = new ArrayList<>();
        public void onSplashAdSuccessPresentScreen() { seen.add("shown"); }
        public void onSplashAdFailToPresent(int code, String message) { seen.add("failed " + code + " " + message); }
        public void onSplashAdClicked() { seen.add("clicked"); }
        public void onSplashClosed() { seen.add("closed"); }
    }

    /**
     * The ad view is looked up in the activity's frame layout; null means the splash has been
     * removed.
     */
    private View splashView() {
        return MainActivityHolder.ACTIVITY.getFrameLayout().findViewById(R.id.splash_ad_view);
    }

    @Test
    public void splashAdShowsOverTheGameAndTellsTheGameItClosed() throws Exception {
        main = Channel.start("huawei", null);
        // The fill is keyed by the slot id "hw-splash", the same id passed to showAds.
        HiAd.setFill("hw-splash");
        Splash filled = new Splash();
        SplashAd.showAds("app", "key", "hw-splash", "开心消消乐", "好玩", filled);
        Idle.until("ad shown", () -> filled.seen.contains("shown"));
        // The ad view's parent holds the title and description text views.
        View splash = (View) splashView().getParent();
        assertEquals("开心消消乐", ((TextView) splash.findViewById(R.id.huawei_splash_title)).getText().toString());
        assertEquals("好玩", ((TextView) splash.findViewById(R.id.huawei_splash_desc)).getText().toString());
        // Advances the main looper by the ad's display time so it ends; the closed callback and
        // removal of the view follow.
        ShadowLooper.idleMainLooper(PPSSplashView.SHOW_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        Idle.until("ad closed", () -> filled.seen.contains("closed"));
        assertNull(splashView());
    }
}
