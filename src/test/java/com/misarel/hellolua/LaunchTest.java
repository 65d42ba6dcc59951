/*
 * Runs the launch path under Robolectric. The manifest's launcher intent builds SplashActivity,
 * and the intent it starts then builds MainActivity. The test prints the view tree before and
 * after the Lua start. The extras checks show that the splash hands launcher extras on, adds
 * _transmit_referrer, and does so again for a new intent. tearDown takes MainActivity down only if
 * the test got far enough to create it.
 */
package com.misarel.hellolua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PlatformType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as Android runs it: the launcher intent from the manifest opens SplashActivity, which
 * starts MainActivity. Also the README's start command: it prints what the screen then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void launcherStartsMainActivity() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher in the manifest", launch);
        // A marker extra, so the forwarded intent can be checked for carrying the launcher's
        // extras.
        launch.putExtra("notiFlag", "x");
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = splashController.get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("x", next.getStringExtra("notiFlag"));
        assertTrue(next.hasExtra("_transmit_referrer"));
        // A later launch reaching the splash hands on its own extras.
        splashController.newIntent(new Intent(launch).putExtra("notiFlag", "y"));
        // getNextStartedActivity takes intents off the list, so this reads the intent started for
        // the new launch and not the first one again.
        assertEquals("y", shadowOf(splash).getNextStartedActivity().getStringExtra("notiFlag"));

        // MainActivity's start reads the package signature, and Robolectric's package has none, so
        // a test one is set before the build.
        Launcher.signPackage();
        // Built from the splash's intent, so MainActivity gets the same extras a device would give
        // it.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity activity = main.get();
        // Runs the work the activity posted to the main looper during setup, before the holder and
        // platform are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(activity, MainActivityHolder.ACTIVITY);
        assertEquals(PlatformType.HE, MainActivityHolder.PLATFORM);
        assertEquals("he", StartupConfig.getPlatformName());
        // The view with id 996 must be in the frame now; the second half checks that onLuaStartup
        // removes it.
        View launchImage = activity.getFrameLayout().findViewById(996);
        assertNotNull(launchImage);
        System.out.println("== After start: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "  ");

        activity.onLuaStartup();
        // Idles the looper with 1500 ms of time let pass, so posted or delayed steps of the
        // removal up to then have run.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(activity.getFrameLayout().findViewById(996));
        System.out.println("== After onLuaStartup:");
        dump(activity.getFrameLayout(), "  ");
    }

    private static void dump(View v, String indent) {
        // Text views print their text in quotes, and views without a positive id print no # part.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + v.getId() : "") + text);
        // Recurses into each child with two more spaces, so depth in the tree shows as
        // indentation.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
