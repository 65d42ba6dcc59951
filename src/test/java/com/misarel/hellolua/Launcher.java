package com.misarel.hellolua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.misarel.android.ApplicationHelper;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.UnaryOperator;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app the way Android does: launcher intent → SplashActivity → MainActivity. */
public final class Launcher {
    private Launcher() {
    }

    /**
     * Robolectric's package has no signing certificate; a device always gives one. This hands in a
     * test certificate, which is not one of the official ones, so the signature check still warns.
     */
    public static void signPackage() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature("30820122300d06092a864886f70d01010105000382010f00")};
    }

    /** The intent SplashActivity hands on to MainActivity for the given launcher extras. */
    public static Intent splashToMain(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            launch.putExtras(extras);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The support FileProvider keeps the roots it resolved in a static cache for the process, but
     * each Robolectric test has its own data folder: a test that shares files starts with it empty.
     */
    public static void clearFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes the app read its StartupConfig.plist as edited (e.g. a server address pointed at a
     * local server); StartupConfig.init(app) goes back to the packaged one.
     */
    public static void startupConfig(UnaryOperator<String> edit) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String plist = edit.apply(ApplicationHelper.extractAssetsToString(app, "StartupConfig.plist"));
        File dir = Files.createTempDirectory("cfg").toFile();
        Files.write(new File(dir, "StartupConfig.plist").toPath(), plist.getBytes(StandardCharsets.UTF_8));
        StartupConfig.init(dir);
    }

    /** Launcher → SplashActivity → MainActivity, set up (created, started, resumed). */
    public static ActivityController<MainActivity> start(Intent extras) {
        clearFileProviderRoots();
        signPackage();
        return Robolectric.buildActivity(MainActivity.class, splashToMain(extras)).setup();
    }
}
