package com.misarel.hellolua.share;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.DcSender;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.dc.GspDcAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Local notifications of the game (本地推送).
 * <ul>
 * <li>Scheduling (called from Lua): an RTC alarm per notification delivers a broadcast to
 * AlarmManagerReceiver, which posts it. The alarm intent carries the data URI "typeId:timeStamp"
 * (timeStamp in seconds), the same form AnimalBootAlarmBroadCast uses after a reboot, so one
 * (typeId, timeStamp) pair is one alarm.</li>
 * <li>Taps: MainActivity passes every launch / new intent to processNotificationParams, which
 * reports the "89" click event and returns the parameters Lua reads through
 * MainActivity.getClickedNotificationParams.</li>
 * </ul>
 */
public class NotificationUtil {
    private static final String TAG = "NotificationUtil";

    /**
     * Set by MainActivity.onCreate; the context of the static calls made from Lua.
     */
    public static Activity kMainActivity = null;

    /**
     * Extra key of the NotificationMessage handed to LocalNotifitionService.
     */
    public static final String kSerializableKey = "com.misarel.hellolua.share.NotificationMessage";

    /**
     * Named by string: the service is not part of every build.
     */
    private static final String LOCAL_SERVICE_CLASS = "com.misarel.hellolua.share.LocalNotifitionService";

    /** Extras that AlarmManagerReceiver puts on the launch intent of a local notification. */
    private static final String EXTRA_NOTI_FLAG = "notiFlag";
    private static final String EXTRA_TYPE_ID = "typeId";
    private static final String EXTRA_TIME_STAMP = "timeStamp";
    private static final String EXTRA_TEXT_ID = "textId";
    /** Extras of the GSP notifications (GspNotificationAgent, LocalServerNotiReceiver). */
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_MSG = "msg";
    private static final String EXTRA_MSG_SERVER = "msg_server";

    /**
     * Counts up from 1 in each process, one notification id per scheduled entry.
     */
    private static int notifyIdCounter = 0;

    /**
     * Data URIs ("typeId:timeStamp") scheduled by this process, for cancelAllLocalNotifications.
     */
    private static final Set<String> scheduled = new HashSet<String>();

    /**
     * Schedules a local notification for timeStamp (epoch seconds). title null or empty means the
     * app name; voice picks the sound channel (see AlarmManagerReceiver); textId is reported with
     * the receive and click events. Scheduling the same typeId and timeStamp again replaces the
     * earlier one. Returns false when the time has already passed or there is no activity yet.
     */
    public static boolean addLocalNotification(String title, String body, long timeStamp, int typeId,
                                               int voice, int textId) {
        Context context = getContext();
        if (context == null) {
            Log.e(TAG, "addLocalNotification: no activity yet");
            return false;
        }
        long triggerAt = timeStamp * 1000;
        if (triggerAt < System.currentTimeMillis()) {
            Log.i(TAG, "time has passed: " + timeStamp);
            return false;
        }
        if (title == null || title.length() == 0) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        String key = typeId + ":" + timeStamp;
        Intent intent = new Intent(context, AlarmManagerReceiver.class);
        intent.putExtra(AlarmManagerReceiver.TITLE_KEY, title);
        intent.putExtra(AlarmManagerReceiver.BODY_KEY, body);
        intent.putExtra(AlarmManagerReceiver.ID_KEY, nextNotifyId());
        intent.putExtra(AlarmManagerReceiver.VOICE_KEY, voice);
        intent.putExtra(AlarmManagerReceiver.TEXT_ID, textId);
        intent.setData(Uri.parse(key));

        // FLAG_UPDATE_CURRENT: rescheduling the same key keeps one PendingIntent with the new extras.
        // Request code 0 and no mutability flag, like AnimalBootAlarmBroadCast: a PendingIntent's
        // identity includes those, and cancelLocalNotification must find the alarms set there too.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC, like AnimalBootAlarmBroadCast: delivered at the next wake-up after that time.
        alarmManager.set(AlarmManager.RTC, triggerAt, pendingIntent);
        synchronized (scheduled) {
            scheduled.add(key);
        }
        Log.d(TAG, "addLocalNotification " + key);
        return true;
    }

    /**
     * Cancels the alarm scheduled for typeId and timeStamp (epoch seconds), also one set again by
     * AnimalBootAlarmBroadCast after a reboot. Nothing happens when there is none.
     */
    public static void cancelLocalNotification(int typeId, long timeStamp) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        cancelAlarm(context, typeId + ":" + timeStamp);
    }

    /**
     * Cancels every alarm this process scheduled through addLocalNotification.
     */
    public static void cancelAllLocalNotifications() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String[] keys;
        synchronized (scheduled) {
            keys = scheduled.toArray(new String[0]);
        }
        for (String key : keys) {
            cancelAlarm(context, key);
        }
    }

    /**
     * Removes the notifications of this app shown in the status bar.
     */
    public static void clearAllNotifications() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * Queues a notification in LocalNotifitionService, shown delayMillis from now while the
     * process lives (the service polls once a second; no alarm survives the process).
     */
    public static void addServiceNotification(String title, String message, long delayMillis) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        NotificationMessage msg = new NotificationMessage(title, message, System.currentTimeMillis() + delayMillis);
        Intent intent = new Intent();
        intent.setClassName(context, LOCAL_SERVICE_CLASS);
        intent.putExtra(kSerializableKey, msg);
        try {
            context.startService(intent);
        } catch (Exception e) {
            // Not declared in this build, or background start not allowed.
            Log.e(TAG, "can not start " + LOCAL_SERVICE_CLASS, e);
        }
    }

    /**
     * Reads the notification extras of a launch (isOpen true) or new intent (isOpen false). For a
     * tapped notification it reports the "89" click event and returns its parameters; the extras
     * are removed, so the same intent is not counted twice. Returns null when the intent does not
     * come from a notification (the caller then keeps its previous parameters).
     * <ul>
     * <li>local (AlarmManagerReceiver): src "local", typeId, timeStamp, textId</li>
     * <li>GSP client push (GspNotificationAgent): src "gsp_client", id, msg, textId</li>
     * <li>GSP server-local (LocalServerNotiReceiver): src "server", id, msg, textId</li>
     * </ul>
     * Every map also has isOpen ("true"/"false").
     */
    public static Map<String, String> processNotificationParams(Activity activity, Intent intent, boolean isOpen) {
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        Map<String, String> params = null;
        try {
            if (extras.getBoolean(EXTRA_NOTI_FLAG, false)) {
                int typeId = extras.getInt(EXTRA_TYPE_ID, 0);
                String timeStamp = extras.getString(EXTRA_TIME_STAMP);
                String textId = String.valueOf(extras.getInt(EXTRA_TEXT_ID, 0));
                params = new HashMap<String, String>();
                params.put("src", "local");
                params.put("typeId", String.valueOf(typeId));
                params.put("timeStamp", timeStamp);
                params.put("textId", textId);
                intent.removeExtra(EXTRA_NOTI_FLAG);
                reportLocalClick(activity, typeId, timeStamp, textId);
            } else if (extras.containsKey(EXTRA_ID)
                    && (extras.containsKey(EXTRA_MSG) || extras.containsKey(EXTRA_MSG_SERVER))) {
                boolean fromServer = extras.containsKey(EXTRA_MSG_SERVER);
                String id = extras.getString(EXTRA_ID);
                String msg = extras.getString(fromServer ? EXTRA_MSG_SERVER : EXTRA_MSG);
                String textId = extras.getString(EXTRA_TEXT_ID);
                params = new HashMap<String, String>();
                params.put("src", fromServer ? "server" : "gsp_client");
                params.put("id", id);
                params.put("msg", msg);
                params.put("textId", textId);
                intent.removeExtra(EXTRA_MSG);
                intent.removeExtra(EXTRA_MSG_SERVER);
                reportGspClick(activity, id, fromServer, textId);
            }
        } catch (Exception e) {
            Log.e(TAG, "processNotificationParams", e);
        }
        if (params != null) {
            params.put("isOpen", String.valueOf(isOpen));
            Log.d(TAG, "notification params " + params);
        }
        return params;
    }

    /**
     * viral_id has the form of the receive event (DcSender.sendReceiveNotiInfo):
     * "&lt;hive user id&gt;-&lt;timeStamp&gt;-&lt;typeId&gt;".
     */
    private static void reportLocalClick(Context context, int typeId, String timeStamp, String textId) {
        try {
            GspMetaHive.getInstance().setContext(context);
            String viralId = GspMetaHive.getInstance().getGameUserId() + "-" + timeStamp + "-" + typeId;
            DcSender.sendClickNotiInfo(context, viralId, timeStamp, textId, "local");
        } catch (Exception e) {
            Log.e(TAG, "report local click", e);
        }
    }

    /**
     * Server-local ids have the form "pushId:instance" (GspDcAgent's isNew form).
     */
    private static void reportGspClick(Context context, String id, boolean fromServer, String textId) {
        if (id == null || id.length() == 0) {
            return;
        }
        try {
            GspDcAgent.dcOnclickNotification_89(context, id, fromServer, textId);
        } catch (Exception e) {
            Log.e(TAG, "report gsp click", e);
        }
    }

    private static void cancelAlarm(Context context, String key) {
        Intent intent = new Intent(context, AlarmManagerReceiver.class);
        intent.setData(Uri.parse(key));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
        synchronized (scheduled) {
            scheduled.remove(key);
        }
        Log.d(TAG, "cancelLocalNotification " + key);
    }

    private static synchronized int nextNotifyId() {
        return ++notifyIdCounter;
    }

    private static Context getContext() {
        Activity activity = kMainActivity;
        return activity == null ? null : activity.getApplicationContext();
    }
}
