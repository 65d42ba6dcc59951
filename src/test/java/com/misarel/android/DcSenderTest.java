package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspTestEnv;
import com.misarel.gsp.android.dc.GspDcAgent;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DcSenderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(200, "ok");
        DcSender.init(app, server.url("/dc/"), "animal_test");
    }

    @After
    public void tearDown() {
        DcSender.setUseSchema(false);
        GspDcAgent.setCbDcSender(null);
        server.close();
    }

    /** The query of the next GET the server receives, decoded. */
    static Map<String, String> nextEvent(LocalServer server) throws Exception {
        LocalServer.Request r = server.take();
        assertEquals("GET", r.method);
        assertTrue(r.uri, r.uri.startsWith("/dc/?"));
        return LocalServer.form(r.uri.substring(r.uri.indexOf('?') + 1));
    }

    @Test
    public void eventsReachTheServerWithTheCommonFields() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("category", "level_start");
        params.put("level", "12");
        DcSender.send("101", "u42", params);

        Map<String, String> q = nextEvent(server);
        assertEquals("101", q.get("_ac_type"));
        assertEquals("u42", q.get("_user_id"));
        assertEquals("animal_test", q.get("_uniq_key"));
        assertEquals(MetaInfo.getSessionUuid(), q.get("dcsession_id"));
        assertTrue(q.get("seq_id"), q.get("seq_id").matches("\\d+"));
        assertEquals("12", q.get("level"));
        assertEquals("level_start", q.get("category"));

        // A named sender: the install event, sent without a user (the placeholder id).
        DcSender.sendInstallInfo("install", "store");
        q = nextEvent(server);
        assertEquals("11", q.get("_ac_type"));
        assertEquals("12345", q.get("_user_id"));
        assertEquals("store", q.get("src"));
        assertEquals(MetaInfo.getInstallKey(), q.get("install_key"));
        assertEquals("0", q.get("level"));
    }

    @Test
    public void withTheSchemaSwitchOnTheEventIsConvertedFirst() throws Exception {
        DcSender.setUseSchema(true);
        Map<String, String> params = new HashMap<>();
        params.put("category", "sdk_payment");
        params.put("sub_category", "sdk_init_start");
        params.put("no_such_column", "v1");
        DcSender.send("101", "u42", params);

        Map<String, String> q = nextEvent(server);
        assertEquals("useraction_payment", q.get("_ac_type"));
        assertEquals("u42", q.get("_user_id"));
        assertFalse(q.containsKey("no_such_column"));
        assertEquals("v1", new JSONObject(q.get("extractmap")).getString("no_such_column"));
    }

    @Test
    public void gspEventsRoutedThroughDcSenderCarryTheGameUser() throws Exception {
        // The DC module's config as the GSP server gave it in an earlier run.
        GspTestEnv.cachedConfig(app, "{\"DC\":{\"unique_key\":\"gsp_key\"}}");
        GspMetaHive.getInstance().setContext(app);
        GspMetaHive.getInstance().setGameUserId("u77");

        GspDcAgent.setCustomTestURL(server.url("/gsp/")); // its own batch upload stays local too
        DcSender.setGspCallbackDcSender();
        Map<String, String> params = new HashMap<>();
        params.put("category", "noti");
        GspDcAgent.dc(app, "88", params);

        Map<String, String> q = nextEvent(server);
        assertEquals("88", q.get("_ac_type"));
        assertEquals("u77", q.get("_user_id"));
        assertEquals("noti", q.get("category"));
        assertEquals("animal_test", q.get("_uniq_key"));
    }
}
