/*
 * Test helper that runs the app as one channel's build. start rewrites PlatformName in the
 * StartupConfig plist and sets the matching platform type. It then calls MainAppWrapper's private
 * initSocialPlatformFactory and runs the application hooks of the helpers that call added. Finally
 * it grants two permissions, starts the activity and taps the agree button when one exists. stop
 * undoes this: it destroys the activity, removes the added helpers from APSManager, restores the
 * earlier platform type and re-reads the startup config. Helper and platform state is static, so
 * start and stop must be paired across tests.
 */
package com.misarel.android.platform;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.misarel.AndroidAnimal.MainAppWrapper;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.StartupConfig;
import com.misarel.hellolua.aps.APSManager;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as the build of one channel: StartupConfig.plist names it (PlatformName) and the
 * platform and its helpers are set up the way MainAppWrapper does at application start.
 */
public final class Channel {
    /**
     * Helpers registered by the last start, found as APSManager's list after init minus the list
     * before it; kept static so stop can take them out again.
     */
    private static final List<SocialPlatformHelper> added = new ArrayList<>();
    /**
     * Null until start has run; stop then leaves the platform type as it is.
     */
    private static PlatformType before;

    private Channel() {
    }

    /** The channel's plist is read, its helpers registered and created; then the app starts. */
    public static ActivityController<MainActivity> start(String platformName, Intent extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The regex keeps the PlatformName key and the opening string tag through $1 and replaces
        // only the text after them with the channel name.
        Launcher.startupConfig(plist -> plist.replaceFirst("(<key>PlatformName</key>\\s*<string>)[^<]*", "$1" + platformName));
        before = MainActivityHolder.PLATFORM;
        MainActivityHolder.setPlatformType(PlatformType.platformTypeOf(StartupConfig.getPlatformName()));
        // A copy taken before init, so removeAll later leaves only the helpers that init added.
        List<SocialPlatformHelper> old = new ArrayList<>(APSManager.getInstance().getPlatformHelpers());
        // initSocialPlatformFactory is private, so it is reached by reflection on a new
        // MainAppWrapper built over the test application.
        Method init = MainAppWrapper.class.getDeclaredMethod("initSocialPlatformFactory");
        init.setAccessible(true);
        init.invoke(new MainAppWrapper(app));
        added.clear();
        added.addAll(APSManager.getInstance().getPlatformHelpers());
        added.removeAll(old);
        for (SocialPlatformHelper h : added) {
            // Called in the order the application lifecycle uses: attach base context first, then
            // create.
            h.onAppAttachBaseContext(app, app);
            h.onApplicationCreate(app);
        }
        // Channels that start their SDKs only after the init permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Launcher.start(extras);
        // Not every start shows the footer confirm button; it is clicked only when present, and
        // the looper is idled afterwards so the click's work runs.
        View agree = main.get().getWindow().getDecorView().findViewById(R.id.footer_confirm_button);
        if (agree != null) {
            agree.performClick();
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The helpers this channel added (for checks). */
    public static List<SocialPlatformHelper> helpers() {
        return added;
    }

    public static void stop(ActivityController<MainActivity> main) throws Exception {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Removes this channel's helpers straight from APSManager's platformHelpers field, so the
        // next start's before/after difference is computed against a clean list.
        ReflectionHelpers.<List<?>>getField(APSManager.getInstance(), "platformHelpers").removeAll(added);
        added.clear();
        if (before != null) {
            MainActivityHolder.setPlatformType(before);
        }
        // Re-reads StartupConfig from the application so the rewritten PlatformName does not stay
        // in effect.
        StartupConfig.init(RuntimeEnvironment.getApplication());
    }
}
