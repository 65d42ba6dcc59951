/*
 * Drives PromotionDownloadService against a local HTTP server that sends a 50000-byte file in two
 * halves and holds the second half until the test releases a latch, so the running download
 * (notification, .tmp file, saved preferences) can be inspected before it ends. Each test starts
 * the service either by intent or from saved preferences. assertInstalledAndStopped then releases
 * the latch, waits for the install activity and the self-stop, and checks the final file, the
 * cleared state and the last progress broadcast. The Range header of every request is recorded so
 * resumed downloads can be checked.
 */
package com.misarel.promotion.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.promotion.utils.FileUtils;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PromotionDownloadServiceTest {
    /**
     * progress() filters the application's broadcasts by this action.
     */
    private static final String PROGRESS = "android.intent.action.progress_broadcast";
    /**
     * setUp fills it with 7s and puts 'P' first and 'K' last, so a file assembled out of order or
     * missing its end fails the byte comparison.
     */
    private final byte[] apk = new byte[50000];
    /**
     * The Range header of each request as a string, "null" when absent; it is written from server
     * threads, hence a concurrent list.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Counted down only by assertInstalledAndStopped; until then each response stalls after its
     * first half, for at most five seconds.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);
    private Application app;
    private LocalServer server;
    private String url;
    private String file;
    private ServiceController<PromotionDownloadService> service;

    @Before
    public void setUp() throws Exception {
        com.misarel.hellolua.Launcher.clearFileProviderRoots();
        Arrays.fill(apk, (byte) 7);
        apk[0] = 'P';
        apk[apk.length - 1] = 'K';
        app = RuntimeEnvironment.getApplication();
        server = new LocalServer(r -> {
            if (!r.uri.equals("/fish.apk")) {
                LocalServer.reply(r, 404, new byte[0]);
                return;
            }
            String range = r.header("Range");
            ranges.add(String.valueOf(range));
            // The offset is the header with every non-digit removed, so "bytes=20000-" gives
            // 20000; only an open-ended range parses this way.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // A ranged request gets 206 and the remaining length, for example 30000 from offset
            // 20000; otherwise 200 and all 50000 bytes.
            r.exchange.sendResponseHeaders(range == null ? 200 : 206, apk.length - from);
            try (OutputStream out = r.exchange.getResponseBody()) {
                // Half now, the rest once the test has looked at the running download.
                int half = (apk.length - from) / 2;
                out.write(apk, from, half);
                out.flush();
                try {
                    // The wait times out after five seconds, so the response still completes if
                    // the latch is never released.
                    secondHalf.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                out.write(apk, from + half, apk.length - from - half);
            }
        });
        url = server.url("/fish.apk");
        // The install intent's data is later required to end with this name under /promotion/.
        file = FileUtils.getDownloadPath(app) + "/com.example.fish_42.apk";
    }

    @After
    public void tearDown() throws Exception {
        com.misarel.hellolua.Launcher.clearFileProviderRoots();
        server.close();
    }

    private List<Intent> progress() {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (PROGRESS.equals(i.getAction())) {
                out.add(i);
            }
        }
        return out;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("androidfish_promotion", Context.MODE_PRIVATE);
    }

    private void assertInstalledAndStopped() throws Exception {
        // Lets the server finish the held response; the waits below depend on the download
        // completing.
        secondHalf.countDown();
        Intent[] install = {null};
        // getNextStartedActivity consumes the intent, so install[0] keeps it once seen; the wait
        // also needs the service to have stopped itself.
        Idle.until("install and stop", () -> (install[0] != null || (install[0] = shadowOf(app).getNextStartedActivity()) != null)
                && shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The complete bytes sit at the final path and the temporary file no longer exists.
        assertArrayEquals(apk, Files.readAllBytes(new File(file).toPath()));
        assertFalse(new File(file + ".tmp").exists());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getDataString().endsWith("/promotion/com.example.fish_42.apk"));
        // A restarted service resumes from the saved url, so it must be gone after success.
        assertNull("saved download cleared", prefs().getString("url", null));
        List<Intent> progress = progress();
        // Only the last progress broadcast is checked: 100 percent, with both sizes equal to the
        // 50000 bytes served.
        Intent last = progress.get(progress.size() - 1);
        assertEquals(100, last.getIntExtra("progress", 0));
        assertEquals(apk.length, last.getLongExtra("nowSize", 0));
        assertEquals(apk.length, last.getLongExtra("totalSize", 0));
    }

    @Test
    public void downloadsToTmpBroadcastsProgressThenRenamesAndInstalls() throws Exception {
        Intent start = new Intent(app, PromotionDownloadService.class)
                .putExtra("url", url).putExtra("file", file).putExtra("name", "Fish Tank");
        // startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(PromotionDownloadService.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is not posted on the test thread, so poll until it appears.
        Idle.until("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("4", shown.getChannelId());
        assertEquals("Fish Tank", shown.extras.getString(Notification.EXTRA_TITLE));
        // While the server holds back the second half, the data is in the .tmp file and the url is
        // already saved.
        assertTrue(new File(file + ".tmp").exists());
        assertEquals(url, prefs().getString("url", null));

        assertInstalledAndStopped();
        assertTrue("notification removed", shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void restartedServiceResumesTheSavedDownload() throws Exception {
        // The process died mid-download: the download is saved and half of it is on disk.
        prefs().edit().putString("url", url).putString("file", file).putString("name", "Fish Tank").commit();
        // With 20000 bytes already on disk the service must ask for bytes=20000- and receive the
        // remaining 30000.
        Files.write(new File(file + ".tmp").toPath(), Arrays.copyOf(apk, 20000));
        service = Robolectric.buildService(PromotionDownloadService.class).create();
        // With a null intent the service has only the download saved in preferences to go on.
        service.get().onStartCommand(null, 0, 1);
        assertInstalledAndStopped();
        // Exactly one request, ranged from the 20000 bytes already held.
        assertEquals(Arrays.asList("bytes=20000-"), ranges);
    }

    @Test
    public void failedDownloadIsBroadcastAsAFailure() throws Exception {
        Intent start = new Intent(app, PromotionDownloadService.class)
                .putExtra("url", url.replace("fish", "gone")).putExtra("file", file).putExtra("name", "Fish Tank");
        service = Robolectric.buildService(PromotionDownloadService.class, start).create().startCommand(0, 1);
        Idle.until("the failure", () -> !progress().isEmpty() && shadowOf(service.get()).isStoppedBySelf());
        // A failure is reported as a progress broadcast whose totalSize is -1.
        assertEquals(-1, progress().get(0).getLongExtra("totalSize", 0));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(new File(file).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(prefs().getString("url", null));
    }

    @Test
    public void aCompleteLeftoverTmpDoesNotFailEveryLaterDownload() throws Exception {
        // The app stopped after the download finished but before the rename: the .tmp holds it all,
        // and the server answers a Range past the end with 416.
        Files.createDirectories(new File(file).getParentFile().toPath());
        // A full-size .tmp makes the service ask for bytes=50000-, which this server refuses with
        // 416.
        Files.write(new File(file + ".tmp").toPath(), apk);
        server.close();
        server = new LocalServer(r -> {
            String range = r.header("Range");
            ranges.add(String.valueOf(range));
            if (range != null && Integer.parseInt(range.replaceAll("\\D", "")) >= apk.length) {
                LocalServer.reply(r, 416, new byte[0]);
                return;
            }
            r.exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = r.exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        url = server.url("/fish.apk");
        Intent start = new Intent(app, PromotionDownloadService.class)
                .putExtra("url", url).putExtra("file", file).putExtra("name", "Fish Tank");
        service = Robolectric.buildService(PromotionDownloadService.class, start).create().startCommand(0, 1);
        // The first attempt only has to end with the service stopping itself.
        Idle.until("the first try", () -> shadowOf(service.get()).isStoppedBySelf());

        // The user asks again.
        service = Robolectric.buildService(PromotionDownloadService.class, start).create().startCommand(0, 1);
        assertInstalledAndStopped();
        // After the 416 the second attempt sent no Range, so it fetched the whole file with 200
        // instead of reusing the leftover .tmp.
        assertEquals(Arrays.asList("bytes=" + apk.length + "-", "null"), ranges);
    }
}
