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
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspTestEnv;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hellolua.MainActivity;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** GCM push: registration through the GCM stand-in, the token sent to the GSP server, messages posted. */
@RunWith(RobolectricTestRunner.class)
public class GSPGCMIntentServiceTest {
    private static final String CONFIG = "{\"config_version\":\"3\",\"modules\":{\"DC\":{\"unique_key\":\"animal_gsp\"},"
            + "\"NOTIFICATION\":{\"is_open\":\"true\",\"service_type\":\"GCM\",\"sender_id\":\"4711\"}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The GSP server's config turns GCM push on; other requests get an empty answer.
        server = new LocalServer(r -> LocalServer.reply(r, 200,
                (r.uri.contains("/config?") ? CONFIG : "{}").getBytes(StandardCharsets.UTF_8)));
        main = GspTestEnv.startApp(server);
        // The app's start sets up the configured modules together, DC first.
        Idle.until("GSP modules init", GspDcAgent::isInitFinishFlag);
    }

    @After
    public void tearDown() {
        GCMRegistrar.setSupported(false);
        GspTestEnv.stopApp(main);
        server.close();
    }

    @Test
    public void registersThroughGcmAndPostsPushedMessages() throws Exception {
        // Not supported (the default): the start registered nothing.
        assertEquals("", GCMRegistrar.getRegistrationId(app));

        // The game's user id sets the notification module up again, now with GCM there.
        GCMRegistrar.setSupported(true);
        GspEnvironment.getInstance().setGameUserId("u5");
        String regId = GCMRegistrar.getRegistrationId(app);
        assertTrue(regId, regId.startsWith("standin-"));

        // GCM hands the registration to the app's GCM service, which sends it to the GSP server.
        Intent registration = shadowOf(app).getNextStartedService();
        while (!GSPGCMIntentService.class.getName().equals(registration.getComponent().getClassName())) {
            registration = shadowOf(app).getNextStartedService();
        }
        assertFalse(GCMRegistrar.isRegisteredOnServer(app));
        GSPGCMIntentService service = Robolectric.buildService(GSPGCMIntentService.class, registration).create().startCommand(0, 1).get();
        assertArrayEquals(new String[] {"4711"}, service.getSenderIds(app));
        LocalServer.Request put = server.take();
        while (!put.method.equals("PUT")) {
            put = server.take();
        }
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
