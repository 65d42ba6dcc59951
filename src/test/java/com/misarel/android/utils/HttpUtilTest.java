/*
 * Runs HttpUtil against a loopback LocalServer, covering async GET and POST answers and the error
 * codes for a 404 and a refused connection. It also covers APK downloads that resume a partial
 * .tmp file, follow a redirect, or get the whole file from a server that ignores Range. Other
 * cases are a missing patch and rejecting an APK without assets/StartupConfig.plist. apk builds
 * the zip bodies, and serve sends them in two halves with a pause so progress shows. The last test
 * sends more failing requests than the shared client's per-server limit, then checks one more
 * still gets through.
 */
package com.misarel.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    private ActivityController<MainActivity> main;
    private LocalServer server;
    private File dir;

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        dir = Files.createTempDirectory("dl").toFile();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        main.pause().stop().destroy();
    }

    /** An APK-like zip: assets/StartupConfig.plist (unless left out) and 64 KB of other data. */
    static byte[] apk(boolean withConfig) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            if (withConfig) {
                zip.putNextEntry(new ZipEntry("assets/StartupConfig.plist"));
                zip.write("<plist/>".getBytes(StandardCharsets.UTF_8));
            }
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] data = new byte[64 * 1024];
            // A fixed seed gives identical filler on every run, and random bytes do not shrink
            // under deflate, so the zip stays about 64 KB.
            new Random(7).nextBytes(data);
            zip.write(data);
        }
        return bytes.toByteArray();
    }

    /**
     * Serves file from the offset a "bytes=N-" Range asks for (206 + Content-Range) unless
     * ignoreRange; sends half, waits 300 ms, then the rest, so progress gets reported.
     */
    static void serve(LocalServer.Request r, byte[] file, boolean ignoreRange) throws IOException {
        String range = r.header("Range");
        int from = 0;
        if (range != null && !ignoreRange) {
            // Takes N out of "bytes=N-"; e.g. "bytes=1000-" gives from = 1000 and a Content-Range
            // of bytes 1000-(length-1)/length.
            from = Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
            r.exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        // The status is 206 only for a nonzero offset; with ignoreRange or no header, from stays 0
        // and the whole file goes out with 200.
        r.exchange.sendResponseHeaders(from > 0 ? 206 : 200, file.length - from);
        OutputStream out = r.exchange.getResponseBody();
        // half is the midpoint of what is left to send; e.g. from 1000 in a 9000-byte file gives
        // half = 5000, so 4000 bytes go before the pause and 4000 after.
        int half = from + (file.length - from) / 2;
        out.write(file, from, half - from);
        out.flush();
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        out.write(file, half, file.length - half);
        out.close();
    }

    @Test
    public void asyncGetAndPostAnswerOnTheGlThread() throws Exception {
        // The reply echoes the method and body, so a GET shows an empty body and the POST shows
        // the form encoding of its pairs.
        server = new LocalServer(r -> LocalServer.reply(r, 200, ("got " + r.method + " " + r.body).getBytes(StandardCharsets.UTF_8)));
        Calls calls = new Calls();
        HttpUtil.asyncGet(calls, server.url("/hello"));
        Idle.until("GET answer", () -> calls.has("success"));
        assertEquals("success got GET ", calls.last("success"));

        HttpUtil.asyncPost(calls, server.url("/form"), new BasicNameValuePair("name", "animal"), new BasicNameValuePair("n", "2"));
        // The same Calls records both requests, so the test waits for a second success rather than
        // any success.
        Idle.until("POST answer", () -> calls.count("success") == 2);
        assertEquals("success got POST name=animal&n=2", calls.last("success"));
        assertTrue(calls.allOnGlThread);
    }

    @Test
    public void notFoundOrRefusedGivesAnError() throws Exception {
        server = new LocalServer(404, "no such page");
        Calls calls = new Calls();
        HttpUtil.asyncGet(calls, server.url("/missing"));
        Idle.until("404", () -> calls.has("error"));
        assertEquals("error 404 status code is 404", calls.last("error"));

        int closedPort;
        // Binding port 0 and closing the socket yields a port with nothing listening, so both
        // requests are refused and report error code 0.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Calls refused = new Calls();
        HttpUtil.asyncGet(refused, "http://127.0.0.1:" + closedPort + "/");
        HttpUtil.asyncPost(refused, "http://127.0.0.1:" + closedPort + "/", new BasicNameValuePair("a", "1"));
        Idle.until("refused", () -> refused.count("error 0") == 2);
        assertFalse(refused.has("success"));
        assertTrue(refused.allOnGlThread);
    }

    @Test
    public void downloadApkResumesAPartialFile() throws Exception {
        byte[] file = apk(true);
        server = new LocalServer(r -> serve(r, file, false));
        File target = new File(dir, "game.apk");
        // A 1000-byte partial file under the .tmp name makes downloadApk ask for the rest, which
        // the server sees as the Range header bytes=1000-.
        Files.write(new File(dir, "game.apk.tmp").toPath(), Arrays.copyOf(file, 1000));

        Calls calls = new Calls();
        HttpUtil.downloadApk(server.url("/game.apk"), target.getPath(), calls);
        Idle.until("download", () -> calls.has("success") || calls.has("error"));

        assertEquals("success", calls.last("success"));
        assertEquals("bytes=1000-", server.take().header("Range"));
        assertArrayEquals(file, Files.readAllBytes(target.toPath()));
        // After success the .tmp file is gone and the target holds the whole file, so the partial
        // and resumed parts were joined in order.
        assertFalse(new File(dir, "game.apk.tmp").exists());
        assertTrue(calls.seen.toString(), calls.last("progress").endsWith("/" + file.length));
        assertTrue(calls.allOnGlThread);
    }

    @Test
    public void newDownloadApkFollowsARedirectAndWritesTheFile() throws Exception {
        byte[] file = apk(true);
        server = new LocalServer(r -> {
            if (r.uri.startsWith("/old")) {
                r.exchange.getResponseHeaders().add("Location", "/new/game.apk");
                LocalServer.reply(r, 302, new byte[0]);
            } else {
                serve(r, file, false);
            }
        });
        File target = new File(dir, "new.apk");
        Calls calls = new Calls();
        // The server answers /old with a 302 to /new/game.apk, so a success with the full file
        // shows the redirect was followed.
        HttpUtil.newDownloadApk(server.url("/old/game.apk"), target.getPath(), "Animal", calls, false);
        Idle.until("download", () -> calls.has("success") || calls.has("error"));

        assertEquals("success", calls.last("success"));
        assertTrue(calls.seen.toString(), calls.has("progress"));
        assertArrayEquals(file, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void downloadErrorsAndAServerThatIgnoresRange() throws Exception {
        byte[] file = apk(true);
        byte[] noConfig = apk(false);
        server = new LocalServer(r -> {
            if (r.uri.startsWith("/missing")) {
                LocalServer.reply(r, 404, new byte[0]);
            } else {
                serve(r, r.uri.startsWith("/bare") ? noConfig : file, true);
            }
        });

        // A stale file longer than the served one, but the server sends the whole file (200, no Content-Range).
        File target = new File(dir, "full.apk");
        // The stale partial is 1000 bytes longer than the file. The server still answers 200 with
        // the whole body, and the target must equal the file exactly, not the stale bytes plus the
        // body.
        Files.write(new File(dir, "full.apk.tmp").toPath(), Arrays.copyOf(file, file.length + 1000));
        Calls full = new Calls();
        HttpUtil.downloadApk(server.url("/full.apk"), target.getPath(), full);
        Idle.until("full download", () -> full.has("success") || full.has("error"));
        assertEquals("success", full.last("success"));
        assertArrayEquals(file, Files.readAllBytes(target.toPath()));

        // A patch the server does not have.
        Calls patch = new Calls();
        HttpUtil.downloadPatch(server.url("/missing.zip"), new File(dir, "p.zip").getPath(), patch);
        Idle.until("patch error", () -> patch.has("error"));
        assertEquals("error 404", patch.last("error"));

        // A file that is not a game APK (no assets/StartupConfig.plist).
        Calls bare = new Calls();
        // noConfig lacks assets/StartupConfig.plist; the expected error 1000 and the missing
        // target show such a download is rejected and not kept.
        HttpUtil.downloadApk(server.url("/bare.apk"), new File(dir, "bare.apk").getPath(), bare);
        Idle.until("bare download", () -> bare.has("error") || bare.has("success"));
        assertEquals("error 1000", bare.last("error"));
        assertFalse(new File(dir, "bare.apk").exists());
    }

    @Test
    public void errorAnswersLeaveTheSharedConnectionPoolUsable() throws Exception {
        // The shared client holds 20 connections per server; each error answer must give its one back.
        server = new LocalServer(r -> LocalServer.reply(r, r.uri.startsWith("/ok") ? 200 : 503,
                (r.uri.startsWith("/ok") ? "fine" : "busy").getBytes(StandardCharsets.UTF_8)));
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try {
            // The blocking calls run on their own thread so the 20-second timeout on the future
            // ends the test if the pool is exhausted, instead of hanging it.
            Future<String> answer = caller.submit(() -> {
                // 25 calls exceed the 20 connections, so if any error answer kept its connection,
                // the final /ok request would wait and the get would time out.
                for (int i = 0; i < 25; i++) {
                    try {
                        HttpUtil.get(server.url("/busy"));
                        fail("503 gave no error");
                    } catch (IOException expected) {
                        // get turns the 503 answer into an IOException carrying this message.
                        assertEquals("response code is 503", expected.getMessage());
                    }
                }
                return HttpUtil.get(server.url("/ok"));
            });
            assertEquals("fine", answer.get(20, TimeUnit.SECONDS));
        } finally {
            caller.shutdownNow();
        }

        // The same for APK downloads the server refuses.
        LocalServer refusing = new LocalServer(r -> LocalServer.reply(r, r.uri.startsWith("/ok") ? 200 : 404,
                (r.uri.startsWith("/ok") ? "fine" : "no such apk").getBytes(StandardCharsets.UTF_8)));
        try {
            Calls calls = new Calls();
            for (int i = 0; i < 25; i++) {
                // Each download gets its own target file, so the 25 failures are separate requests
                // sharing one callback.
                HttpUtil.downloadApk(refusing.url("/gone.apk"), new File(dir, "gone" + i + ".apk").getPath(), calls);
            }
            Idle.until("25 errors", () -> calls.count("error 404") == 25);
            ExecutorService later = Executors.newSingleThreadExecutor();
            try {
                // The follow-up get runs off the test thread, so a pool left exhausted by the
                // refused downloads shows up as a timeout rather than a hang.
                assertEquals("fine", later.submit(() -> HttpUtil.get(refusing.url("/ok"))).get(20, TimeUnit.SECONDS));
            } finally {
                later.shutdownNow();
            }
        } finally {
            refusing.close();
        }
    }
}
