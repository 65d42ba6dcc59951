/*
 * Tests PromotionProxy, the game's entry to the promotion SDK, with a LocalServer acting as the
 * HTTP proxy. setUp nulls PromotionController's static instance and server data and clears the
 * FileProvider roots. It then starts a server that logs and answers the SDK's JSON endpoint with
 * the current status and body, serves PNGs (12 px wide for the icon, 16 px for the rest) and
 * answers 404 to anything else. Tests call init, whose answer comes back through Calls.call, and
 * then openSDK, which starts PromotionActivity. Assertions read that activity's views, the started
 * download service or install intent, toasts and the shadow package manager.
 */
package com.misarel.promotion.proxy;

import static com.misarel.android.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import com.lee.gallery3d.widget.GalleryFlow;
import com.misarel.AndroidAnimal.R;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.promotion.sdk.PromotionActivity;
import com.misarel.promotion.sdk.PromotionDownloadService;
import android.support.v4.content.FileProvider;
import com.misarel.promotion.utils.FileUtils;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PromotionProxyTest {
    /**
     * desc carries an escaped backslash-n in the JSON, which the screen shows as a real line
     * break. packageName and versionCode 42 name the APK file com.example.fish_42.apk.
     */
    static final String APP_JSON = "{\"name\":\"Fish Tank\",\"icon\":\"http://promo-cdn.example/icon.png\","
            + "\"desc\":\"line1\\\\nline2\",\"brief\":\"Come and play\",\"downloadUrl\":\"http://promo-cdn.example/fish.apk\","
            + "\"packageName\":\"com.example.fish\",\"versionCode\":\"42\",\"ratingValue\":80,\"downloadNum\":\">9000\","
            + "\"images\":[\"http://promo-cdn.example/s1.png\",\"http://promo-cdn.example/s2.png\"],"
            + "\"validPackageNames\":[\"com.example.fish\"]}";

    private ActivityController<MainActivity> main;
    private ActivityController<PromotionActivity> promo;
    private Application app;
    private LocalServer server;
    /**
     * Written on the server's thread and read on the test thread, hence the copy-on-write list;
     * status and body are volatile for the same reason.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private volatile String body = APP_JSON;

    @Before
    public void setUp() throws Exception {
        // Both statics are nulled so that a controller and server data from an earlier test are
        // not reused.
        for (String name : new String[] {"mInstance", "serverData"}) {
            ReflectionHelpers.setStaticField(Class.forName("com.misarel.promotion.sdk.PromotionController"), name, null);
        }
        com.misarel.hellolua.Launcher.clearFileProviderRoots();
        server = new LocalServer(r -> {
            String path = r.exchange.getRequestURI().getPath();
            if (path.endsWith(".png")) {
                // The icon is served 12 pixels wide and every other picture 16, so the tests can
                // tell which image ended up in which view.
                LocalServer.reply(r, 200, LocalServer.png(path.endsWith("icon.png") ? 12 : 16, 8));
            } else if (!path.endsWith("/androidfish_sdk.jsp")) {
                LocalServer.reply(r, 404, new byte[0]);
            } else {
                // Logs host, path and raw query of each request to the JSON endpoint; the host is
                // the one the SDK asked the proxy for.
                queries.add(r.exchange.getRequestURI().getHost() + path + "?" + r.exchange.getRequestURI().getRawQuery());
                LocalServer.reply(r, status, body.getBytes(StandardCharsets.UTF_8));
            }
        });
        main = Launcher.start(null);
        // The promotion server's host is fixed in the code: its requests go through this proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.port());
        app = main.get().getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        com.misarel.hellolua.Launcher.clearFileProviderRoots();
        if (promo != null) {
            promo.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.close();
    }

    /** Inits the promotion SDK; its answer, which comes on the game's (GL) thread. */
    private static String init() throws InterruptedException {
        // Blocks until the SDK answers and returns the result string, e.g. "success null" after a
        // good fetch or "error 0 " after a failed one.
        return call(cb -> PromotionProxy.init("1018", cb));
    }

    /** The next started activity of the given class, or null. */
    private Intent nextStarted(Class<?> cls) {
        Intent i;
        // Drains the started-activity queue, discarding intents for other classes, so every intent
        // it skips is gone for later calls.
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private PromotionActivity openScreen() {
        PromotionProxy.openSDK();
        Intent screen = nextStarted(PromotionActivity.class);
        assertNotNull("promotion screen started", screen);
        promo = Robolectric.buildActivity(PromotionActivity.class, screen).setup();
        return promo.get();
    }

    private static int bitmapWidth(Drawable d) {
        // -1 marks a drawable that is not a bitmap, so the wait below keeps going until real
        // pictures are set.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    private static String text(PromotionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void initFetchesTheAppAndOpenSdkShowsItAndStartsTheDownload() throws Exception {
        assertEquals("success null", init());
        String q = queries.get(0);
        // The query starts with appId=1018 followed by the language parameter and ends with uid=0.
        assertTrue(q, q.startsWith("promotion-server.example/androidfish_sdk.jsp?appId=1018&lg="));
        assertTrue(q, q.endsWith("&uid=0"));

        PromotionActivity screen = openScreen();
        assertEquals("Fish Tank", text(screen, R.id.apkName));
        assertEquals("Come and play", text(screen, R.id.apkBrief));
        assertEquals("line1\nline2", text(screen, R.id.apkDesc));
        assertEquals(">9000", text(screen, R.id.apkDownLoadNum));
        assertEquals(80, ((RatingBar) screen.findViewById(R.id.ratingbar)).getProgress());
        assertEquals(2, ((RadioGroup) screen.findViewById(R.id.radioGroup1)).getChildCount());
        GalleryFlow gallery = screen.findViewById(R.id.gallery_flow);
        assertEquals(2, gallery.getAdapter().getCount());
        ImageView icon = screen.findViewById(R.id.appIcon);
        // Pictures load asynchronously; this waits until the icon is 12 pixels wide and gallery
        // item 1 is 16, i.e. both came from the server.
        Idle.until("the pictures", () -> bitmapWidth(icon.getDrawable()) == 12
                && bitmapWidth(((ImageView) gallery.getAdapter().getView(1, null, gallery)).getDrawable()) == 16);
        assertEquals(12, bitmapWidth(icon.getDrawable()));
        assertEquals(16, bitmapWidth(((ImageView) gallery.getAdapter().getView(1, null, gallery)).getDrawable()));

        // Nothing is installed or downloaded yet: opening the screen starts the download.
        Intent download = shadowOf(app).getNextStartedService();
        // The download service is told the APK URL, a target file named package_versionCode.apk
        // under the download path, and the app name.
        assertEquals(PromotionDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://promo-cdn.example/fish.apk", download.getStringExtra("url"));
        assertEquals(FileUtils.getDownloadPath(app) + "/com.example.fish_42.apk", download.getStringExtra("file"));
        assertEquals("Fish Tank", download.getStringExtra("name"));
        assertTrue(((Button) screen.findViewById(R.id.apkDownloadBtn)).getText().toString().contains("下载中"));
    }

    @Test
    public void buttonInstallsOrOpensAsTheFileAndThePackagesSay() throws Exception {
        init();
        assertFalse(PromotionProxy.canInstall());
        assertFalse(PromotionProxy.isInstalled());
        // An empty file with the expected name is enough for canInstall to become true.
        assertTrue(new File(FileUtils.getDownloadPath(app), "com.example.fish_42.apk").createNewFile());
        assertTrue(PromotionProxy.canInstall());

        PromotionActivity screen = openScreen();
        // With the file present, opening the screen starts an install view intent through the
        // FileProvider content URI instead of a download.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.misarel.AndroidAnimal.FileProvider/files/promotion/com.example.fish_42.apk",
                install.getDataString());

        PackageInfo fish = new PackageInfo();
        fish.packageName = "com.example.fish";
        // Registering the package with the shadow package manager makes isInstalled true; the
        // button switches its label, and clicking it starts the activity with the fixed action.
        shadowOf(app.getPackageManager()).installPackage(fish);
        assertTrue(PromotionProxy.isInstalled());
        Button button = screen.findViewById(R.id.apkDownloadBtn);
        Idle.until("the open button", () -> button.getText().toString().equals("打开"));
        assertEquals("打开", button.getText().toString());
        button.performClick();
        assertEquals("com.misarel.happyfish_application_activity", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void failedFetchGivesOnErrorAndOpensTheDefaultApp() throws Exception {
        // A 500 answer makes init report "error 0 ", shows the asserted toast and opens the screen
        // for a built-in default app; isInstalled stays false.
        status = 500;
        assertEquals("error 0 ", init());
        Idle.until("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("数据加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        Intent screen = nextStarted(PromotionActivity.class);
        assertNotNull("the default app's screen opens", screen);
        promo = Robolectric.buildActivity(PromotionActivity.class, screen).setup();
        assertEquals("开心水族箱", text(promo.get(), R.id.apkName));
        assertFalse(PromotionProxy.isInstalled());
    }

    @Test
    public void unreadableAppDataShowsTheNetworkErrorInsteadOfTheScreen() throws Exception {
        // Truncated JSON: init still completes, but openSDK shows the asserted toast and starts no
        // promotion screen.
        body = "{\"name\":\"Fish Tank\"";
        init();
        PromotionProxy.openSDK();
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(PromotionActivity.class));
    }
}
