/*
 * Tests InstrumentationProxy, which takes over the activity thread's mInstrumentation field to
 * inspect activity starts while an ad is playing. setUp starts a LocalServer as the DC endpoint,
 * points DcSender at it, saves the real instrumentation and sets sCurrentActivityThread so the
 * hook can reach the thread; tearDown ends any ad and restores both fields. Links are opened the
 * way an ad SDK opens them, and started() reads back what reached the shadow application, so a
 * blocked start is simply missing from that list. Blocked quick-app jumps are also checked through
 * the query parameters of the DC request.
 */
package com.misarel.AndroidAnimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import com.misarel.android.DcSender;
import com.misarel.android.LocalServer;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InstrumentationProxyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private LocalServer dc;
    private Object activityThread;
    private Instrumentation original;

    @Before
    public void setUp() throws Exception {
        // Local HTTP endpoint that receives the DC report; tests poll it for the request.
        dc = new LocalServer(200, "");
        main = Launcher.start(null);
        DcSender.init(app, dc.url("/dc/"), "animal");
        activityThread = RuntimeEnvironment.getActivityThread();
        // Kept so tearDown and started() can put the real instrumentation back.
        original = ReflectionHelpers.getField(activityThread, "mInstrumentation");
        // On a device ActivityThread.sCurrentActivityThread is the process's thread; Robolectric
        // answers currentActivityThread() without setting it.
        ReflectionHelpers.setStaticField(activityThread.getClass(), "sCurrentActivityThread", activityThread);
    }

    @After
    public void tearDown() {
        // Ends any ad a test left running before the hook is undone.
        InstrumentationProxy.onAdEnd();
        ReflectionHelpers.setField(activityThread, "mInstrumentation", original);
        ReflectionHelpers.setStaticField(activityThread.getClass(), "sCurrentActivityThread", null);
        main.pause().stop().destroy();
        dc.close();
    }

    /** An ad SDK opens a link from the application context. */
    private void open(String uri) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The links that really reached the system, oldest first. */
    private List<String> started() {
        // Putting the original back also unhooks the proxy, which is why the test hooks again
        // before opening more links after onAdEnd.
        ReflectionHelpers.setField(activityThread, "mInstrumentation", original);
        List<String> uris = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            // Inserting at index 0 reverses the newest-first order of getNextStartedActivity.
            uris.add(0, i.getDataString()); // handed out newest first
        }
        return uris;
    }

    @Test
    public void quickAppJumpsBeyondTheAdsAllowanceAreBlockedAndReported() throws Exception {
        InstrumentationProxy.hookStartActivity();
        assertTrue(ReflectionHelpers.getField(activityThread, "mInstrumentation") instanceof InstrumentationProxy);

        // With an allowance of 1, the https link passes as a non-quick-app link, the first hap
        // link passes, and the second hap link is blocked and reported with jumpCount 2.
        InstrumentationProxy.playAd(1);
        open("https://example.org/landing");
        open("hap://app/com.example.game/page");
        open("hap://app/com.example.other");
        assertEquals(List.of("https://example.org/landing", "hap://app/com.example.game/page"), started());

        // The report is sent asynchronously, so this waits up to 30 s for it.
        LocalServer.Request sent = dc.poll(30_000);
        assertNotNull("the DC event is sent", sent);
        Map<String, String> event = LocalServer.form(sent.exchange.getRequestURI().getRawQuery());
        assertEquals("data_8030", event.get("_ac_type"));
        assertEquals("isQuickApp", event.get("category"));
        assertEquals("hap://app/com.example.other", event.get("uri"));
        assertEquals("hap", event.get("scheme"));
        assertEquals("2", event.get("jumpCount"));

        // After the ad, one quick-app jump is let through again.
        InstrumentationProxy.onAdEnd();
        InstrumentationProxy.hookStartActivity();
        open("hap://app/com.example.other");
        open("hnquickapp://app/com.example.more");
        assertEquals(List.of("hap://app/com.example.other"), started());
        // The hnquickapp link was stopped too, yet outside an ad nothing is sent; a 300 ms poll is
        // enough to see no request.
        assertNull("no report outside an ad", dc.poll(300));
    }

    @Test
    public void quickAppJumpsFromTheRunningActivityAreBlockedToo() {
        InstrumentationProxy.hookStartActivity();
        // An allowance of 0 blocks even the first quick-app jump, including one started from the
        // running activity rather than the application.
        InstrumentationProxy.playAd(0);
        main.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("hap://app/com.example.game/page")));
        assertEquals(List.of(), started());
    }

    @Test
    public void quickAppLinksAreRecognised() {
        // A link counts as quick-app by its scheme, by the hapjs.org host, or as a hiapp link
        // whose params JSON names a quick-app uri; hapjs.org only in the path, or an intent with
        // no data, does not count.
        assertTrue(isQuickApp("hwfastapp://com.example.app"));
        assertTrue(isQuickApp("https://hapjs.org/app/com.example.app"));
        assertTrue(isQuickApp("hiapp://com.huawei.appmarket?params=" + Uri.encode("{\"uri\":\"hap://app/x\"}")));
        assertFalse(isQuickApp("hiapp://com.huawei.appmarket?params=" + Uri.encode("{\"uri\":\"https://x\"}")));
        assertFalse(isQuickApp("https://example.org/hapjs.org"));
        assertFalse(InstrumentationProxy.isQuickApp(app, new Intent(Intent.ACTION_MAIN)));
    }

    private boolean isQuickApp(String uri) {
        return InstrumentationProxy.isQuickApp(app, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
