/*
 * Tests GspDcAgent's event path against a LocalServer that replies {"ok":1}. setUp clears the
 * agent's static timer and flags, points uploads at the server, caches a module config holding a
 * DC unique key, and sets the user and platform that appear in each posted batch. dc stores events
 * in the "gsp_data_count" preferences; sendToServer posts them as one form and removes the stored
 * copy. The last test checks that DataQueue.push waits while the queue is full.
 */
package com.misarel.gsp.android.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.misarel.android.LocalServer;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspTestEnv;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GSP analytics: events are queued, kept in preferences, and posted in batches. */
@RunWith(RobolectricTestRunner.class)
public class GspDcAgentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    /** A new process: no upload timer, DC not initialised yet. */
    private static void freshAgent() {
        // m_timer is static and outlives a test, so it is cancelled to stop an earlier upload from
        // reaching this test's server.
        if (GspDcAgent.m_timer != null) {
            GspDcAgent.m_timer.cancel();
            GspDcAgent.m_timer = null;
        }
        GspDcAgent.setInitFinishFlag(false);
        GspDcAgent.setCbDcSender(null);
    }

    @Before
    public void setUp() throws Exception {
        freshAgent();
        server = new LocalServer(200, "{\"ok\":1}");
        GspDcAgent.setCustomTestURL(server.url("/restapi.php"));
        // The unique key "animal_gsp" comes back in each upload as _uniq_key.
        GspTestEnv.cachedConfig(app, "{\"DC\":{\"unique_key\":\"animal_gsp\"}}");
        GspMetaHive.getInstance().setContext(app);
        GspMetaHive.getInstance().setGameUserId("u9");
        GspMetaHive.getInstance().setGamePlatform("he");
    }

    @After
    public void tearDown() {
        freshAgent();
        server.close();
    }

    private static Map<String, String> event(String category) {
        Map<String, String> m = new HashMap<>();
        m.put("category", category);
        return m;
    }

    @Test
    public void eventsAreBatchedAndPostedToTheDcServer() throws Exception {
        GspDcAgent.getInstance().init(app);
        Thread.sleep(300); // the timer's first (empty) upload runs at once
        // poll(0) removes that empty upload from the server's queue if it has arrived, so the take
        // below gets the event batch.
        server.poll(0);

        GspDcAgent.dc(app, "101", event("first"));
        GspDcAgent.dc(app, "88", event("second"));
        String saved = app.getSharedPreferences("gsp_data_count", Context.MODE_PRIVATE).getString("data_all_key", null);
        assertTrue(saved, saved.contains("first") && saved.contains("second"));

        // Both stored events go out in one POST, in the order dc received them, each with its type
        // as _ac_type and the platform as pf.
        GspDcAgent.sendToServer();
        LocalServer.Request post = server.take();
        assertEquals("POST", post.method);
        assertEquals("/restapi.php", post.uri);
        Map<String, String> form = LocalServer.form(post.body);
        assertEquals("animal_gsp", form.get("_uniq_key"));
        assertEquals("u9", form.get("_user_id"));
        JSONArray batch = new JSONArray(form.get("_batch_value"));
        assertEquals(2, batch.length());
        assertEquals("101", batch.getJSONObject(0).getString("_ac_type"));
        assertEquals("first", batch.getJSONObject(0).getString("category"));
        assertEquals("he", batch.getJSONObject(0).getString("pf"));
        assertEquals("88", batch.getJSONObject(1).getString("_ac_type"));
        // After the batch is posted the stored events are gone from preferences.
        assertNull(app.getSharedPreferences("gsp_data_count", Context.MODE_PRIVATE).getString("data_all_key", null));
    }

    @Test
    public void withoutADcConfigEventsAreDropped() throws Exception {
        // A cached config without a DC entry: dc neither initialises the agent nor uploads, and
        // poll(300) waits 300 ms for a request that never comes.
        GspTestEnv.cachedConfig(app, "{}");
        GspDcAgent.dc(app, "101", event("lost"));
        assertFalse(GspDcAgent.isInitFinishFlag());
        assertNull(server.poll(300));
    }

    /**
     * The timeout fails the test instead of hanging it if a blocked push never wakes.
     */
    @Test(timeout = 10000)
    public void aPushIntoAFullQueueGoesOnOnceThereIsRoom() throws Exception {
        final DataQueue queue = new DataQueue();
        // The loop adds MAX + 1 entries, n=0 through n=MAX, so push finds the queue full and
        // waits.
        for (int i = 0; i <= DataQueue.MAX; i++) {
            queue.m_queue.add("{\"n\":" + i + "}");
        }
        Thread pusher = new Thread(() -> queue.push("{\"late\":1}"));
        pusher.start();
        Thread.sleep(200);
        assertTrue("waits while full", pusher.isAlive());
        // shift returns the oldest entry, n=0, which makes room for the waiting push.
        assertEquals("{\"n\":0}", queue.shift());
        pusher.join(2000);
        assertFalse("pushed after a shift", pusher.isAlive());
        assertTrue(queue.m_queue.get(DataQueue.MAX - 1).endsWith("{\"late\":1}"));
    }
}
