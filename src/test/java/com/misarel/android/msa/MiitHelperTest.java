/*
 * Tests how the MSA helper gets its licence certificate and reports device ids through the
 * AppIdsUpdater callback, which appends every answer to heard. Reflection points the helper's
 * certificate URL at a local server that serves CERT, and the cache file lives under Caches in the
 * app data directory. A valid cached certificate is used as it is; a missing or expired one is
 * downloaded. The SDK in these tests never accepts the certificate, so the answer is error 672 and
 * the cache is deleted. Ids set through MdidSdkHelper.setDeviceIds are reported once the helper
 * holds a supplier.
 */
package com.misarel.android.msa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MiitHelperTest {
    /** Self-signed, valid 2020-2120 (the MSA would sign the real one). */
    private static final String CERT = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBNjCB3aADAgECAgEBMAoGCCqGSM49BAMCMCQxIjAgBgNVBAMMGWNvbS5taXNh\n"
            + "cmVsLkFuZHJvaWRBbmltYWwwIBcNMjAwMTAxMDAwMDAwWhgPMjEyMDAxMDEwMDAw\n"
            + "MDBaMCQxIjAgBgNVBAMMGWNvbS5taXNhcmVsLkFuZHJvaWRBbmltYWwwWTATBgcq\n"
            + "hkjOPQIBBggqhkjOPQMBBwNCAAQbqAlEpklcwMnd+ZuTEI4Y80DKyAI7xwnOKmOm\n"
            + "F4NbNYSwuJkL4S2BZkGhN4EQjcrw1F2FWdWFmw2XCUDOWi14MAoGCCqGSM49BAMC\n"
            + "A0gAMEUCIQDrS16+ONOrIBlSa2Q/zD1/4OZ3urEJo26DqPYSVtQomAIgHRa+9D3c\n"
            + "s5YyE3w+DF2gdUk0F3GlJR1XhwIR4ChsMC4=\n"
            + "-----END CERTIFICATE-----\n";
    /** The same key, valid only in 2000. */
    private static final String EXPIRED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBNDCB26ADAgECAgEBMAoGCCqGSM49BAMCMCQxIjAgBgNVBAMMGWNvbS5taXNh\n"
            + "cmVsLkFuZHJvaWRBbmltYWwwHhcNMDAwMTAxMDAwMDAwWhcNMDEwMTAxMDAwMDAw\n"
            + "WjAkMSIwIAYDVQQDDBljb20ubWlzYXJlbC5BbmRyb2lkQW5pbWFsMFkwEwYHKoZI\n"
            + "zj0CAQYIKoZIzj0DAQcDQgAEG6gJRKZJXMDJ3fmbkxCOGPNAysgCO8cJzipjpheD\n"
            + "WzWEsLiZC+EtgWZBoTeBEI3K8NRdhVnVhZsNlwlAzloteDAKBggqhkjOPQQDAgNI\n"
            + "ADBFAiEA2Z/aaFbO/AwCW54eTyhba6qip+gMlR4ULvja3kjadQICIHy1iauhCBA4\n"
            + "fNc8bpklUMemDWcIDKozybKdqTnlr8KE\n"
            + "-----END CERTIFICATE-----\n";

    private ActivityController<MainActivity> main;
    private LocalServer server;
    /**
     * Answers are kept in arrival order. Errors are stored as "error:" plus the code, so both
     * kinds of answer can be compared in one list.
     */
    private final List<String> heard = new ArrayList<>();
    private final MiitHelper.AppIdsUpdater updater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(String ids) {
            heard.add(ids);
        }

        @Override
        public void OnIdsError(int errorCode) {
            heard.add("error:" + errorCode);
        }
    };
    private Application app;
    private File cache;

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        app = RuntimeEnvironment.getApplication();
        // The cache path sits beside the files directory, under Caches, and is named after the
        // package. Tests write and check this file directly to steer the helper and observe it.
        cache = new File(app.getFilesDir().getParentFile(), "Caches/com.misarel.AndroidAnimal.cert.pem");
        server = new LocalServer(200, CERT);
    }

    @After
    public void tearDown() {
        server.close();
        // Clears the device ids so a later test does not see the ones set here.
        MdidSdkHelper.setDeviceIds(null, null, null);
        main.pause().stop().destroy();
    }

    /** A helper whose certificate address (a fixed https host in the code) is the local server. */
    private MiitHelper helper() throws Exception {
        MiitHelper helper = new MiitHelper(updater, app);
        // CERT_URL is set on each helper instance, so every helper must come from this method to
        // reach the local server.
        ReflectionHelpers.setField(helper, "CERT_URL", server.url("/msa/com.misarel.AndroidAnimal.cert.pem"));
        return helper;
    }

    /**
     * Returns the cached certificate text, or null when the file is missing or unreadable, so it
     * can be polled before the download finishes.
     */
    private String cached() {
        try {
            return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void certificateIsFetchedCachedAndRefusedByTheSdk() throws Exception {
        helper().getDeviceIds(app);
        // No cached and no packaged certificate: it is downloaded and cached before use.
        Idle.untilLooperHeld("the cached certificate", () -> CERT.equals(cached()));
        assertEquals(CERT, cached());
        String request = server.take().uri;
        assertTrue(request, request.startsWith("/msa/com.misarel.AndroidAnimal.cert.pem?ts="));

        // The stand-in never accepts the licence certificate: error 672, and the cache is dropped.
        Idle.until("the answer", () -> !heard.isEmpty());
        assertEquals(List.of("error:672"), heard);
        assertFalse(cache.exists());
    }

    @Test
    public void failedCertificateDownloadIsReportedAsAnError() throws Exception {
        server.close();
        // A 404 with an empty body counts as a failed download: the same error 672 comes back and
        // nothing is cached.
        server = new LocalServer(404, "");
        helper().getDeviceIds(app);
        Idle.until("the answer", () -> !heard.isEmpty());
        assertEquals(List.of("error:672"), heard);
        assertFalse(cache.exists());
    }

    @Test
    public void validCachedCertificateIsUsedAndAnExpiredOneIsFetchedAgain() throws Exception {
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), CERT.getBytes(StandardCharsets.UTF_8));
        helper().getDeviceIds(app);
        Idle.until("the answer", () -> !heard.isEmpty());
        assertEquals(List.of("error:672"), heard);
        // poll(0) returning null shows that the valid cached certificate led to no download.
        assertNull(server.poll(0));

        // Replacing the cache with the expired certificate makes the next call fetch again, which
        // shows up as a new request under /msa/.
        Files.write(cache.toPath(), EXPIRED.getBytes(StandardCharsets.UTF_8));
        helper().getDeviceIds(app);
        String request = server.take().uri;
        assertTrue(request, request.startsWith("/msa/"));
    }

    @Test
    public void idsTheSdkGivesAreReportedAndThenAnsweredAgain() throws Exception {
        MiitHelper helper = helper();
        MdidSdkHelper.setDeviceIds("oaid-7", "vaid-7", "aaid-7");
        // What the SDK hands its listener once the licence certificate was accepted.
        helper.onSupport(new IdSupplierImpl());
        helper.getDeviceIds(app);
        String ids = "OAID:oaid-7\nVAID:vaid-7\nAAID:aaid-7\n";
        // There are two identical entries: one from onSupport and one from getDeviceIds, which
        // answers from the ids already held without requesting a certificate.
        assertEquals(List.of(ids, ids), heard);
        assertNull(server.poll(0));
    }
}
