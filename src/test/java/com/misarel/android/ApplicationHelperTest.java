/*
 * Tests ApplicationHelper's app and device queries, the APK source read from the zip comment, and
 * the Bugly start. The installed-app list is only handed out when it changed since the last call.
 * That state is kept in the "animal_common_info" preferences, which the test clears first. The
 * APK-source test swaps a cached static and the application's sourceDir, and restores both in
 * finally. The Bugly test points uploads at a closed local port and restores the default
 * uncaught-exception handler, so nothing leaks into later tests.
 */
package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.misarel.android.platform.PlatformType;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** App and device queries the game's Lua makes, and the Bugly start. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationHelperTest {
    /**
     * Started fresh per test and destroyed in tearDown.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void setUp() {
        main = Launcher.start(null);
        activity = main.get();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * Linear scan by package name; false on an empty list.
     */
    private static boolean hasPackage(ArrayList<AppInfo> apps, String pkg) {
        for (AppInfo a : apps) {
            if (a.packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void appAndDeviceQueries() {
        // The version name is read from this test app's package, which is "1.0".
        assertEquals("1.0", ApplicationHelper.getAppVersionName(activity));

        // The installed apps are handed out when they changed since the last call, else null.
        activity.getSharedPreferences("animal_common_info", Context.MODE_PRIVATE).edit().clear().commit();
        // With the preferences cleared, the first call treats the list as changed and returns it
        // in full.
        ArrayList<AppInfo> apps = ApplicationHelper.getAppInfo();
        assertTrue(hasPackage(apps, activity.getPackageName()));
        // No install happened since the last call, so null.
        assertNull(ApplicationHelper.getAppInfo());
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.versionName = "2.1";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // Installing a package through the shadow PackageManager changes the list, so the next
        // call returns it again.
        shadowOf(activity.getPackageManager()).installPackage(other);
        apps = ApplicationHelper.getAppInfo();
        assertNotNull(apps);
        assertTrue(hasPackage(apps, "com.example.other"));

        assertTrue(ApplicationHelper.checkApkExist("com.example.other"));
        assertFalse(ApplicationHelper.checkApkExist("com.tencent.mm"));
        // An empty package name is reported as not installed.
        assertFalse(ApplicationHelper.checkApkExist(""));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is set to no network, so the result depends only on the Wi-Fi state set next.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(ApplicationHelper.isDataAvailable());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The same Wi-Fi entry switched to DISCONNECTED turns the answer to false.
        assertFalse(ApplicationHelper.isDataAvailable());
    }

    @Test
    public void apkSourceIsTheApkZipComment() throws Exception {
        File apk = new File(Files.createTempDirectory("apk").toFile(), "base.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            // Gives the zip a real entry ahead of the comment, so getApkSource must read the
            // comment from the end of the file.
            zip.write(new byte[300]);
            zip.setComment("channel=store_7");
        }
        // The source is cached in a static, so it is cleared here to force a read of the new file.
        ReflectionHelpers.setStaticField(ApplicationHelper.class, "apkSource", null);
        String before = activity.getApplicationInfo().sourceDir;
        // getApkSource reads the file named by sourceDir, so that path is pointed at the test zip.
        activity.getApplicationInfo().sourceDir = apk.getPath();
        try {
            assertEquals("channel=store_7", ApplicationHelper.getApkSource(activity));
        } finally {
            // Restores the real path and clears the cache again, so later reads are not tied to
            // the temp zip.
            activity.getApplicationInfo().sourceDir = before;
            ReflectionHelpers.setStaticField(ApplicationHelper.class, "apkSource", null);
        }
    }

    @Test
    public void buglyStartsWithTheChannelAndVersion() throws Exception {
        // Saved so the finally block can put back any default handler that initBugly installs.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Bugly's uploads go to a local server that is not listening.
        CrashReport.setServerUrl("http://127.0.0.1:9/rqd/async");
        try {
            ApplicationHelper.initBugly("bugly-app-1", false);
            assertTrue(ApplicationHelper.isBuglyInited());
            assertEquals("bugly-app-1", CrashReport.getAppID());
            // The channel reported to Bugly is the current platform's enum name.
            assertEquals(PlatformType.currentPlatfrom().name(), CrashReport.getAppChannel());
            assertEquals(MetaInfo.getApkVersion(), CrashReport.getAppVer());
        } finally {
            // Closing Bugly and restoring the handler runs even when an assertion fails.
            CrashReport.closeBugly();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
