/*
 * Tests DownloadUtil against Robolectric's DownloadManager, whose request state the test changes
 * by hand while DownloadUtil's timer polls it. download enqueues a request and reports its id in a
 * start event. Each poll then turns the shadow's status and byte counts into progress, success or
 * error events, and the total size is saved in a side file. The tests also check that a finished
 * or failed download is reported only once. They also check that a second download's failure
 * reaches only its own callback.
 */
package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/** Downloads through the system DownloadManager (Robolectric's), polled by DownloadUtil's timer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {
    private ActivityController<MainActivity> main;
    private DownloadManager dm;
    private File target;

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        dm = (DownloadManager) main.get().getSystemService(Context.DOWNLOAD_SERVICE);
        target = new File(Files.createTempDirectory("dm").toFile(), "update.apk");
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private ShadowDownloadManager.ShadowRequest enqueued(Calls calls) throws InterruptedException {
        Idle.until("enqueue", () -> calls.has("start"));
        // The start event is "start " followed by the id, so the first six characters are skipped;
        // e.g. "start 42" gives id 42.
        long id = Long.parseLong(calls.last("start").substring(6));
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        return Shadow.extract(request);
    }

    @Test
    public void downloadIsEnqueuedAndReportsProgressAndSuccess() throws Exception {
        Calls calls = new Calls();
        DownloadUtil.download("http://127.0.0.1:9/update.apk", target.getPath(), calls);
        ShadowDownloadManager.ShadowRequest request = enqueued(calls);
        assertEquals(Uri.parse("http://127.0.0.1:9/update.apk"), request.getUri());
        assertEquals(Uri.fromFile(target), request.getDestination());

        request.setTotalSize(2000);
        request.setBytesSoFar(500);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        Idle.until("progress", () -> calls.has("progress 500/2000"));
        // The total size is kept next to the file.
        File size = new File(target.getPath() + ".size");
        // The size file holds the total as text, so 2000 takes four bytes; waiting for that length
        // avoids reading a half-written file.
        Idle.until("size record", () -> size.exists() && size.length() == 4);
        assertEquals("2000", new String(Files.readAllBytes(size.toPath())));

        request.setBytesSoFar(2000);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Idle.until("success", () -> calls.has("success"));
        assertEquals(4, DownloadUtil.getDownloadState(request.getId())); // index of STATUS_SUCCESSFUL

        // A second download's failure reaches only its own callback.
        Calls second = new Calls();
        DownloadUtil.download("http://127.0.0.1:9/patch.apk", new File(target.getParent(), "patch.apk").getPath(), second);
        enqueued(second).setStatus(DownloadManager.STATUS_FAILED);
        Idle.until("second error", () -> second.has("error"));
        // The pause lets the timer poll again after both downloads have ended, so a repeated
        // success or a stray error on the first callback would be counted.
        Thread.sleep(1000); // two more polling periods
        assertEquals(calls.seen.toString(), 1, calls.count("success"));
        assertFalse(calls.seen.toString(), calls.has("error"));
    }

    @Test
    public void aFailedDownloadIsReportedOnce() throws Exception {
        Calls calls = new Calls();
        DownloadUtil.download("http://127.0.0.1:9/update.apk", target.getPath(), calls);
        ShadowDownloadManager.ShadowRequest request = enqueued(calls);
        request.setStatus(DownloadManager.STATUS_FAILED);
        Idle.until("error", () -> calls.has("error"));
        // After the error is seen, further polls of the same failed request must not report it
        // again; the count below checks for exactly one.
        Thread.sleep(1500); // three more polling periods
        assertEquals(calls.seen.toString(), 1, calls.count("error"));
        assertEquals(5, DownloadUtil.getDownloadState(request.getId()));
    }
}
