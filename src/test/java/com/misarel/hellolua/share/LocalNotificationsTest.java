/*
 * Follows local notifications through Robolectric's alarm, notification and service shadows.
 * addLocalNotification sets an RTC alarm; its saved broadcast is delivered through the manifest to
 * AlarmManagerReceiver, which posts the notification, and the notification's tap intent relaunches
 * the activity, which hands the click parameters out once. On boot AnimalBootAlarmBroadCast reads
 * data/notification.ds, an AMF3 list that amfEntries builds, and sets alarms only for future
 * entries whose isOpen is true. LocalNotifitionService gets two queued messages and posts only the
 * one already due.
 */
package com.misarel.hellolua.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import com.misarel.AndroidAnimal.R;
import com.misarel.android.Idle;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /**
     * Shadow of the system AlarmManager, for reading what has been scheduled.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Delivers a broadcast to the given receiver as Android does for a manifest receiver: the
     * package manager must resolve the intent to it, then a new instance gets onReceive on the main
     * thread. (Other receivers the app declares for the same intent are left out.)
     */
    private void deliver(Intent intent, Class<? extends BroadcastReceiver> to) throws Exception {
        boolean declared = false;
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            // Any matching resolve entry sets the flag, so the order of receivers does not matter.
            declared |= r.activityInfo.name.equals(to.getName());
        }
        assertTrue(to.getSimpleName() + " takes " + intent, declared);
        // A fresh receiver from the no-argument constructor gets the intent, as a manifest
        // receiver would.
        to.getDeclaredConstructor().newInstance().onReceive(app, intent);
        ShadowLooper.idleMainLooper();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void scheduledMessageIsPostedOnItsAlarmAndItsTapReachesTheGame() throws Exception {
        main = Launcher.start(null);
        // The time stamp is in seconds, one hour ahead; later checks show 3 returning as typeId
        // and 7 as textId.
        long timeStamp = System.currentTimeMillis() / 1000 + 3600;
        assertTrue(NotificationUtil.addLocalNotification("Farm", "Your eggs are ready", timeStamp, 3, 1, 7));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger is the second count times 1000, on the wall-clock RTC type.
        assertEquals(timeStamp * 1000, alarm.getTriggerAtMs());

        // The alarm goes off: its broadcast reaches AlarmManagerReceiver through the manifest.
        deliver(shadowOf(alarm.operation).getSavedIntent(), AlarmManagerReceiver.class);
        // The alarm produced exactly one notification with the given title and text.
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Farm", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your eggs are ready", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("local_notify_1", n.getChannelId());
        NotificationChannel channel = notifications().getNotificationChannel("local_notify_1");
        // The channel plays the raw local_notify_chanel_1 resource through its android.resource
        // URI.
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.local_notify_chanel_1,
                channel.getSound().toString());

        // The tap opens the launcher with the notification's extras; the game reads them once.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // The tap targets the package's launcher activity.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                tap.getComponent());
        main.pause().stop().destroy();
        // Relaunching with the tap intent stands in for the user opening the notification.
        main = Launcher.start(tap);
        // All parameters come back as strings, with src local and isOpen true.
        JSONObject params = new JSONObject(main.get().getClickedNotificationParams(true));
        assertEquals("local", params.getString("src"));
        assertEquals("3", params.getString("typeId"));
        assertEquals(String.valueOf(timeStamp), params.getString("timeStamp"));
        assertEquals("7", params.getString("textId"));
        assertEquals("true", params.getString("isOpen"));
        // Reading again gives an empty object, so the parameters are handed out once.
        assertEquals("{}", main.get().getClickedNotificationParams(true));
    }

    @Test
    public void pastTimesAreNotScheduled() {
        main = Launcher.start(null);
        // A time ten seconds in the past is refused and no alarm is set.
        assertFalse(NotificationUtil.addLocalNotification("t", "b", System.currentTimeMillis() / 1000 - 10, 1, 0, 0));
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void bootReschedulesTheOpenFutureEntriesOfTheNotificationFile() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The boot receiver reads this path under the app data dir.
        File file = new File(app.getApplicationInfo().dataDir, "data/notification.ds");
        file.getParentFile().mkdirs();
        // One open future entry, one open past entry and one closed future entry; only the first
        // should get an alarm.
        Files.write(file.toPath(), amfEntries(
                new Object[]{now + 600, "Come back", 2, true},
                new Object[]{now - 600, "Too late", 4, true},
                new Object[]{now + 900, "Switched off", 5, false}));

        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED), AnimalBootAlarmBroadCast.class);

        List<ShadowAlarmManager.ScheduledAlarm> set = alarms().getScheduledAlarms();
        assertEquals(1, set.size());
        assertEquals((now + 600) * 1000, set.get(0).getTriggerAtMs());
        Intent fired = shadowOf(set.get(0).operation).getSavedIntent();
        // The alarm intent's data string joins typeId and time stamp as "2:<seconds>", and its
        // title is the app name because the entries carry no title.
        assertEquals("2:" + (now + 600), fired.getDataString());
        assertEquals("Come back", fired.getStringExtra(AlarmManagerReceiver.BODY_KEY));
        assertEquals(app.getString(R.string.app_name), fired.getStringExtra(AlarmManagerReceiver.TITLE_KEY));
    }

    @Test
    public void bootWithoutAReadableFileSetsNoAlarm() throws Exception {
        File file = new File(app.getApplicationInfo().dataDir, "data/notification.ds");
        // The receiver runs first with no file and then with an unreadable one; neither run sets
        // an alarm.
        new AnimalBootAlarmBroadCast().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{0x09, 0x05, 0x01, 0x0A});
        new AnimalBootAlarmBroadCast().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void serviceQueuePostsOnlyTheMessagesThatAreDue() throws Exception {
        main = Launcher.start(null);
        // Delays are in milliseconds: one hour for the first message, none for the second.
        NotificationUtil.addServiceNotification("Later", "in an hour", 3600_000L);
        NotificationUtil.addServiceNotification("Now", "due at once", 0L);
        // Started services come back in start order, so the later message's intent is first.
        Intent later = shadowOf(app).getNextStartedService();
        Intent now = shadowOf(app).getNextStartedService();
        assertNotNull(now);

        // The service is created with the later message as start id 1, then given the due one as
        // start id 2.
        LocalNotifitionService service = Robolectric.buildService(LocalNotifitionService.class, later)
                .create().startCommand(0, 1).get();
        service.onStartCommand(now, 0, 2);
        // Waits until a notification has been posted.
        Idle.untilLooperHeld("a notification", () -> shadowOf(notifications()).size() > 0);
        Thread.sleep(1200); // the later one would come by now if it were posted
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Now", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("due at once", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Service messages use channel local_notify_0.
        assertEquals("local_notify_0", posted.get(0).getChannelId());
    }

    /** AMF3: an array of anonymous dynamic objects {timeStamp, body, typeId, isOpen}, as the game writes. */
    private static byte[] amfEntries(Object[]... entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x09 is the AMF3 array marker.
        out.write(0x09);
        // The count is shifted left with the low bit set to mark an inline array, so three entries
        // give 7.
        u29(out, entries.length << 1 | 1);
        out.write(0x01); // no named entries
        for (Object[] e : entries) {
            // 0x0A marks an object.
            out.write(0x0A);
            out.write(0x0B); // inline traits, dynamic, no sealed members
            out.write(0x01); // anonymous class
            string(out, "timeStamp");
            // 0x05 marks a double, followed by its eight IEEE 754 bytes, most significant first.
            out.write(0x05);
            long bits = Double.doubleToLongBits(((Long) e[0]).doubleValue());
            for (int i = 7; i >= 0; i--) {
                out.write((int) (bits >>> (i * 8)));
            }
            string(out, "body");
            // 0x06 marks a string value.
            out.write(0x06);
            string(out, (String) e[1]);
            string(out, "typeId");
            // 0x04 marks an integer, written as U29.
            out.write(0x04);
            u29(out, (Integer) e[2]);
            string(out, "isOpen");
            // 0x03 is true and 0x02 is false.
            out.write((Boolean) e[3] ? 0x03 : 0x02);
            out.write(0x01); // end of dynamic members
        }
        return out.toByteArray();
    }

    private static void string(ByteArrayOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        // As with the array count, the byte length is shifted with the low bit set to mark an
        // inline string: "body" (4 bytes) gives 9.
        u29(out, b.length << 1 | 1);
        out.write(b);
    }

    /** Values below 2^14 are enough here. */
    private static void u29(ByteArrayOutputStream out, int v) {
        // Values of 0x80 and up take two bytes: the high bits with the continuation flag 0x80,
        // then the low seven bits; 200 becomes 0x81, 0x48.
        if (v >= 0x80) {
            out.write(0x80 | (v >> 7));
        }
        out.write(v & 0x7F);
    }
}
