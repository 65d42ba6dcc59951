/*
 * Drives the GCN notification service against one local HTTP server that answers both the push
 * address and the game server's notification address, then checks what the service posts.
 * startService points GspMetaHive and GspDcAgent at that server and starts the service with an app
 * id, key, period and push URL. Each test then reads the requests in arrival order with
 * server.take(). The first test checks a push message posted at once and a game-server message
 * scheduled through AlarmManager; the second checks that 204 answers post nothing and that polling
 * goes on. tearDown destroys the service, so every test has to call startService.
 */
package com.misarel.gsp.android.notification.gcn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.dc.GspDcAgent;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** GCN: the notification service polls the push server and the game's own server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private ServiceController<NotificationService> service;

    @After
    public void tearDown() {
        service.destroy();
        server.close();
    }

    @Test
    public void pollsItsServersAndPostsTheNotificationsTheyHold() throws Exception {
        // The handler picks its answer by path. /push gets one message with nid 12. Every other
        // path, here /game/notification, gets one message with elapsedTime 60, which the service
        // schedules instead of posting at once.
        server = new LocalServer(r -> LocalServer.reply(r, 200, (r.uri.startsWith("/push")
                ? "[{\"title\":\"Hi\",\"message\":\"New level\",\"id\":\"7\",\"nid\":\"12\",\"textId\":3}]"
                : "[{\"title\":\"Gift\",\"text\":\"Come back\",\"id\":\"42:spring\",\"elapsedTime\":60,\"textId\":2}]")
                .getBytes(StandardCharsets.UTF_8)));
        // Taken before the start so the alarm's trigger time can be bounded from below: it must be
        // at least before + 60 000 ms.
        long before = System.currentTimeMillis();
        startService("u5", "600000");

        // Requests come back in the order the server received them: the push poll first, then the
        // game server's.
        LocalServer.Request push = server.take();
        assertEquals("POST", push.method);
        // The push poll is a form POST carrying the app id 100 and user u5 from startService. The
        // s field is checked only for its shape, ten lowercase hex characters, not for its value.
        assertTrue(push.body, push.body.contains("a=100") && push.body.contains("u=u5") && push.body.matches(".*s=[0-9a-f]{10}.*"));
        LocalServer.Request own = server.take();
        assertEquals("/game/notification", own.uri);
        assertTrue(own.body, own.body.contains("uid=u5") && own.body.contains("pf=he"));

        // The push server's message is posted at once.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Posting happens off the test thread, so the test waits until the push message's nid, 12,
        // shows up as a notification id.
        Idle.until("push notification", () -> notifications.getNotification(12) != null);
        Notification posted = notifications.getNotification(12);
        assertEquals("Hi", shadowOf(posted).getContentTitle().toString());
        assertEquals("New level", shadowOf(posted).getContentText().toString());
        // The message text is also broadcast under the gsp.notify extra; index 0 takes it as the
        // first broadcast of the test.
        assertEquals("New level", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("gsp.notify"));

        // The game server's message is scheduled elapsedTime (60) seconds ahead, then posted.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Idle.until("alarm", () -> alarms.peekNextScheduledAlarm() != null);
        long at = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        // The window is [before + 60 000, now + 60 000] ms. For example, before = 1 000 000 means
        // the alarm must be at 1 060 000 or later, and the upper end allows for the time the
        // service took before scheduling.
        assertTrue("alarm at +" + (at - before) + " ms", at >= before + 60_000 && at <= System.currentTimeMillis() + 60_000);
        // The alarm goes off: its broadcast reaches LocalServerNotiReceiver.
        new LocalServerNotiReceiver().onReceive(app, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
        // Two notifications: the push one with id 12 and the one the receiver has just posted.
        assertEquals(2, notifications.size());
        // The receiver's notification id comes from LocalServerNotiUtil.notifyIdCounter, so it is
        // read back from there rather than written as a number.
        assertEquals("Come back", shadowOf(notifications.getNotification(LocalServerNotiUtil.notifyIdCounter)).getContentText().toString());
    }

    @Test
    public void aServerAnsweringNoContentLeavesThePollingRunning() throws Exception {
        // 204 No Content: nothing to show this time.
        server = new LocalServer(r -> LocalServer.reply(r, 204, new byte[0]));
        // The period is much shorter than the first test's 600000, so a second poll arrives while
        // the test is blocked in server.take().
        startService("u6", "200");

        assertEquals("/push", server.take().uri);
        assertEquals("/game/notification", server.take().uri);
        // The next period asks the push server again.
        assertEquals("/push", server.take().uri);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(0, notifications.size());
    }

    /** Points the DC, game and push addresses at the local server and starts the service in the background state. */
    private void startService(String userId, String period) {
        // Sends the DC agent's requests to the same local server.
        GspDcAgent.setCustomTestURL(server.url("/restapi.php"));
        GspMetaHive hive = GspMetaHive.getInstance();
        hive.setContext(app);
        hive.setGameUserId(userId);
        // The platform comes back in the game server request's body as pf=he.
        hive.setGamePlatform("he");
        // The host ends in /game/, so the service's notification request arrives as
        // /game/notification.
        hive.setDynamicHost(server.url("/game/"));
        // Set before the service is created, so the state is already in place when it starts.
        NotificationService.setMainActivityState(NotificationService.BACKGROUD);

        // All extras are strings, the period included. The push URL's path /push is what the
        // handler and the assertions key on.
        Intent start = new Intent(app, NotificationService.class).putExtra("gspAppId", "100")
                .putExtra("gspAppKey", "key").putExtra("period", period).putExtra("pushurl", server.url("/push"));
        // create() and then startCommand(0, 1) run onCreate and onStartCommand with no flags and
        // start id 1.
        service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
    }
}
