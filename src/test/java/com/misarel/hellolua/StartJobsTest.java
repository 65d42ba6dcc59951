/*
 * Robolectric checks of the work the main activity does on start: the privacy consent dialog, the
 * game pre-setting fetched from the DynamicHost named in the startup settings, handing out a
 * deep-link URL, cache cleanup when the bundled apk_uuid changes, and the Java crash file. Each
 * test keeps the activity it launched in main and any local HTTP server in server, so tearDown can
 * end both. The pre-setting holder and StartupConfig are static, so tearDown also clears the one
 * and re-reads the other from the application before the next test.
 */
package com.misarel.hellolua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.misarel.android.ApplicationHelper;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.privacy.PrivacyProxy;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Null until a test launches an activity; tearDown only ends it when set.
     */
    private ActivityController<MainActivity> main;
    private LocalServer server;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (server != null) {
            server.close();
        }
        MainActivityHolder.setGamePreSetting(null);
        StartupConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Fails with the id in the message when the view is absent, and idles the main looper after
     * the click so work the click posts has run before the caller asserts.
     */
    private static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("view " + id, v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void privacyConsentIsAskedOnceAndStored() {
        main = Launcher.start(null);
        View root = main.get().getWindow().getDecorView();
        assertNotNull("privacy dialog shown", root.findViewById(R.id.footer_confirm_button));
        assertFalse(PrivacyProxy.getInstance().getHasAgreed());

        // Confirming stores privacy_first_alert as true and removes the dialog from the window.
        click(root, R.id.footer_confirm_button);
        assertTrue(Cocos2dxHelper.getBoolForKey("privacy_first_alert", false));
        assertNull(root.findViewById(R.id.footer_confirm_button));
        // The first activity is ended here because main is overwritten next, and tearDown only
        // ends the last one.
        main.pause().stop().destroy();

        // Second start: consent is remembered and nothing is asked.
        main = Launcher.start(null);
        assertNull(main.get().getWindow().getDecorView().findViewById(R.id.footer_confirm_button));
    }

    @Test
    public void declinedPrivacyEndsTheProcess() {
        main = Launcher.start(null);
        click(main.get().getWindow().getDecorView(), R.id.footer_close_button);
        // ShadowProcess records the kill rather than ending the test JVM, so it can be checked
        // afterwards.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(PrivacyProxy.getInstance().getHasAgreed());
    }

    /** The settings file the app reads, with DynamicHost pointed at a local server answering so. */
    private void serveAndPointDynamicHost(int status, String body) throws Exception {
        server = new LocalServer(status, body);
        // The lambda rewrites the settings text, swapping the literal local address for the root
        // URL of the server just started; keeping the server in the field lets tearDown close it
        // and the test read its requests.
        Launcher.startupConfig(plist -> plist.replace("http://127.0.0.1:8080/", server.url("/")));
    }

    @Test
    public void gamePreSettingIsFetchedAtStart() throws Exception {
        serveAndPointDynamicHost(200, "{\"preset\":1}");
        main = Launcher.start(null);
        // Idle.until waits for the holder to be filled instead of assuming the request finishes
        // during start.
        Idle.until("the pre-setting", () -> MainActivityHolder.getGamePreSetting() != null);
        assertEquals("{\"preset\":1}", MainActivityHolder.getGamePreSetting());
        String query = server.take().uri;
        // startsWith lets further parameters follow the name, version and platform ones.
        assertTrue(query, query.startsWith("/config?name=game_pre_setting&_v=1.0&_pf=he"));
    }

    @Test
    public void gamePreSettingStaysUnsetOnServerError() throws Exception {
        serveAndPointDynamicHost(500, "boom");
        main = Launcher.start(null);
        // On failure nothing changes that could be polled for, so a fixed wait gives the request
        // time to end before the holder is checked to be still null.
        Thread.sleep(500);
        assertNull(MainActivityHolder.getGamePreSetting());
    }

    @Test
    public void openUrlIsHandedOutOnce() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("happyanimal3://open?room=7"));
        // Called before building the activity directly with Robolectric, since Launcher.start is
        // not used here.
        Launcher.signPackage();
        main = org.robolectric.Robolectric.buildActivity(MainActivity.class, view).setup();
        MainActivity activity = main.get();
        assertEquals("happyanimal3://open?room=7", activity.getUrlString());
        // getUrlString hands out the pending URL and clears it, so a second call gives null.
        assertNull(activity.getUrlString());

        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("happyanimal3://share?id=9")));
        assertEquals("happyanimal3://share?id=9", activity.getUrlString());
        assertNull(activity.getUrlString());

        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")));
        // An intent whose link is not a happyanimal3 one leaves nothing pending.
        assertNull(activity.getUrlString());
    }

    @Test
    public void changedApkUuidCleansCachesAndRecordsTheNewOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = app.getFilesDir().getParentFile();
        File uuid = new File(app.getFilesDir(), "apk_uuid");
        // The stored uuid is made to differ from the bundled asset, with a stray file in the data
        // dir and a bundleVersion of 0, so start must take the cleanup path; the assertion
        // confirms that path is due before launch.
        Files.write(uuid.toPath(), "old-uuid".getBytes(StandardCharsets.UTF_8));
        File stale = new File(root, "stale_cache.tmp");
        Files.write(stale.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        File bundle = new File(root, "Caches/bundleVersion");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "0".getBytes(StandardCharsets.UTF_8));
        assertTrue(ApplicationHelper.isApkUUidChanged(app));

        main = Launcher.start(null);

        // After start the stray file is gone, the stored uuid equals the asset so no change is
        // reported, bundleVersion reads 1 and static_config.md5 holds a fixed expected digest.
        assertFalse(stale.exists());
        assertEquals(ApplicationHelper.extractAssetsToString(app, "apk_uuid"),
                new String(Files.readAllBytes(uuid.toPath()), StandardCharsets.UTF_8));
        assertFalse(ApplicationHelper.isApkUUidChanged(app));
        assertEquals("1", new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.UTF_8).trim());
        assertEquals("a168667985053c80a67d65de5cd4fd28", new String(
                Files.readAllBytes(new File(root, "Caches/static_config.md5").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void uncaughtJavaExceptionIsWrittenToACrashFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The previous default handler is saved and put back after the worker ends so the crash
        // handler installed here does not stay in place for later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        ApplicationHelper.initJavaCrashHandler(app);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker-1");
        worker.start();
        // The throw reaches the default handler on the worker thread; joining waits for that
        // thread to end, so a file the handler wrote exists afterwards.
        worker.join();
        Thread.setDefaultUncaughtExceptionHandler(before);
        File dir = new File(app.getFilesDir().getParentFile(), "errorlogs/" + ApplicationHelper.getAppVersionName(app));
        // Crash files live under errorlogs/<version name> in the app data dir; exactly one must
        // match, and its text starts with the thread name.
        File[] crashes = dir.listFiles((d, name) -> name.startsWith("ANDROID_JAVA_") && name.endsWith(".crash"));
        assertNotNull(crashes);
        assertEquals(1, crashes.length);
        String trace = new String(Files.readAllBytes(crashes[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(trace, trace.startsWith("worker-1 crashed"));
        assertTrue(trace, trace.contains("boom in worker"));
    }
}
