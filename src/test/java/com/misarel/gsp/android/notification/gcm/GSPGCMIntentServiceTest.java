package com.misarel.gsp.android.notification.gcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspTestEnv;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.notification.GspNotificationAgent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GCM push: registration through the GCM stand-in, the token sent to the GSP server, messages posted. */
@RunWith(RobolectricTestRunner.class)
public class GSPGCMIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(200, "{}");
        GspTestEnv.proxyGspServerTo(server);
        GspDcAgent.setCustomTestURL(server.url("/restapi.php"));
        GspTestEnv.cachedConfig(app, "{\"NOTIFICATION\":{\"is_open\":\"true\",\"service_type\":\"GCM\",\"sender_id\":\"4711\"}}");
        GspMetaHive.getInstance().init(app, "100", "s3cret");
        GspMetaHive.getInstance().setGameUserId("u5");
    }

    @After
    public void tearDown() {
        GCMRegistrar.setSupported(false);
        GspMetaHive.getInstance().init(app, null, null);
        GspTestEnv.restoreProxy();
        server.close();
    }

    @Test
    public void registersThroughGcmAndPostsPushedMessages() throws Exception {
        // Not supported (the default): nothing is registered.
        GspNotificationAgent.getInstance().init(app);
        assertEquals("", GCMRegistrar.getRegistrationId(app));

        GCMRegistrar.setSupported(true);
        GspNotificationAgent.getInstance().init(app);
        String regId = GCMRegistrar.getRegistrationId(app);
        assertTrue(regId, regId.startsWith("standin-"));

        // GCM hands the registration to the app's GCM service, which sends it to the GSP server.
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(GSPGCMIntentService.class.getName(), registration.getComponent().getClassName());
        assertFalse(GCMRegistrar.isRegisteredOnServer(app));
        GSPGCMIntentService service = Robolectric.buildService(GSPGCMIntentService.class, registration).create().startCommand(0, 1).get();
        assertArrayEquals(new String[] {"4711"}, service.getSenderIds(app));
        LocalServer.Request put = server.take();
        assertEquals("PUT", put.method);
        assertTrue(put.uri, put.uri.contains("game-services.example/rest_v2/app_100/user_u5/token?random="));
        assertTrue(put.body, put.body.contains("user_token=" + regId) && put.body.contains("bundle_id=com.misarel.AndroidAnimal"));
        Idle.until("registered on server", () -> GCMRegistrar.isRegisteredOnServer(app));

        // A pushed message becomes a notification.
        service.onMessage(app, new Intent(GCMBaseIntentService.ACTION_RECEIVE)
                .putExtra("message", "Gift ready").putExtra("id", "9").putExtra("nid", "31"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Gift ready", shadowOf(shadowOf(nm).getNotification(31)).getContentText().toString());
    }
}
