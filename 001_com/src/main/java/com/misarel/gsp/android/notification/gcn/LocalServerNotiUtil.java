/*
 * Schedules and cancels one-shot alarms that later broadcast to LocalServerNotiReceiver, which
 * turns them into notifications. Each alarm is identified by its data URI: the PendingIntent
 * always uses request code 0, and extras play no part in intent matching. So adding a notification
 * for a URL first cancels any pending alarm for that URL and then replaces it.
 */
package com.misarel.gsp.android.notification.gcn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class LocalServerNotiUtil {

    /**
     * Source of notification ids; it increments by one per scheduled alarm and starts again at 0
     * in each new process.
     */
    public static int notifyIdCounter = 0;
    private static LocalServerNotiUtil instance = null;

    /**
     * The instance is created in the static initializer below, which runs before this method can
     * be called, so this does not return null.
     */
    public static LocalServerNotiUtil getInstance() {
        return instance;
    }

    public void cancelLocalServerNotification(Context context, String url) {
        Log.d(LOG_TAG, "cancelLocalServerNotification " + url);
        Intent notificationIntent = new Intent(context, LocalServerNotiReceiver.class);
        notificationIntent.setData(Uri.parse(url));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Rebuilding the same component and data lets AlarmManager find the alarm set by
        // addLocalServerNotification; extras are not needed for the match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, 0);
        try {
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Alarm can not cancel. " + e.toString());
        }
    }

    public void addLocalServerNotification(Context context, String title, String body, String url, long secondsOffset, int voiceId, String textId) {
        cancelLocalServerNotification(context, url);

        Log.d(LOG_TAG, "addLocalServerNotification " + url);

        // A zero or negative offset therefore only cancels. For example, an offset of 90 seconds
        // schedules the broadcast 90000 ms from now.
        if (secondsOffset <= 0)
            return;
        long when = System.currentTimeMillis() + secondsOffset * 1000L;
        int id = ++notifyIdCounter;
        Intent notificationIntent = new Intent(context, LocalServerNotiReceiver.class);
        notificationIntent.putExtra(LocalServerNotiReceiver.TITLE_KEY, title);
        notificationIntent.putExtra(LocalServerNotiReceiver.BODY_KEY, body);
        notificationIntent.putExtra(LocalServerNotiReceiver.ID_KEY, id);
        notificationIntent.putExtra(LocalServerNotiReceiver.VOICE_KEY, voiceId);
        notificationIntent.putExtra(LocalServerNotiReceiver.TEXT_ID, textId);
        notificationIntent.setData(Uri.parse(url));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_CANCEL_CURRENT discards any existing matching PendingIntent, so the new extras,
        // including the fresh id, are the ones delivered.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC uses wall-clock time and does not wake a sleeping device; the alarm fires when the
        // device next wakes.
        alarmManager.set(AlarmManager.RTC, when, pendingIntent);
    }

    private static final String LOG_TAG = "LocalServerNotiUtil";

    static {
        instance = new LocalServerNotiUtil();
    }
}
