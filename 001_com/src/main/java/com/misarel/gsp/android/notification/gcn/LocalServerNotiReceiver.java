/*
 * Turns an alarm broadcast into a visible notification. onReceive reads the title, body, id, voice
 * and text id extras plus the data URI, and only when a URI is present calls generateNotification
 * and then reports the delivery through GspDcAgent. generateNotification builds a launch intent
 * for the app that carries the URI and body, wraps it in a PendingIntent keyed by the id, and
 * posts the notification under that same id. The voice id picks an optional raw sound resource
 * named ani_push_ plus the number. On Android O and later that sound is set through a per-voice
 * channel, and on older versions it is set on the notification itself.
 */
package com.misarel.gsp.android.notification.gcn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.dc.GspDcAgent;

public class LocalServerNotiReceiver extends BroadcastReceiver {
    /**
     * Extra keys shared with LocalServerNotiUtil, which fills them when it schedules an alarm.
     */
    public static final String BODY_KEY = "body_key";
    public static final String ID_KEY = "id_key";
    public static final String TEXT_ID = "textId";
    public static final String TAG = LocalServerNotiReceiver.class.getSimpleName();
    public static final String TITLE_KEY = "title_key";
    public static final String VOICE_KEY = "voice_key";
    public LocalServerNotiReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");
        String title = intent.getStringExtra(TITLE_KEY);
        String body = intent.getStringExtra(BODY_KEY);
        int id = intent.getIntExtra(ID_KEY, 0);
        int voiceId = intent.getIntExtra(VOICE_KEY, 0);
        String textId = intent.getStringExtra(TEXT_ID);
        Uri uri = intent.getData();
        // Alarms are matched and cancelled by this URI, and it becomes the "id" extra of the
        // launch intent, so a broadcast without one posts nothing.
        if (uri != null) {
            String url = uri.toString();
            try {
                generateNotification(context, title, body, url, id, voiceId, textId);
                Log.d(TAG, "send localserver dc 88 point");
                // Runs only after the notification was posted; an exception from either step is
                // printed and swallowed, so the receiver does not crash.
                GspDcAgent.dcReceiveNotification_88(context, url, true, textId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void generateNotification(Context context, String title, String body, String url, int id, int voiceId, String textId) {
        // A missing or empty title falls back to the app name.
        if (title == null || title.isEmpty())
            title = GspMetaInfo.getAppName(context);

        // Open the app on notification click
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationInfo().packageName);
        // The URI string travels as the "id" extra and the body as "msg_server", for the launched
        // activity to read.
        intent.putExtra("id", url);
        intent.putExtra("msg_server", body);
        intent.putExtra(TEXT_ID, textId);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the launch activity
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Use the message ID for the PendingIntent code. This ensures multiple notifications if multiple messages are received.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Get the Notification Manager.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the notification.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(GspMetaInfo.getIcon(context))
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int voiceResId = context.getResources().getIdentifier("ani_push_" + voiceId, "raw", context.getPackageName());
            // A channel's sound is fixed once the channel is created, so each voice gets its own
            // channel. For example, voiceId 3 with a resource ani_push_3 yields channel "2_3"
            // named channel_local_server_3, while a voice with no matching resource shares channel
            // "2".
            String channelId = voiceResId == 0 ? "2" : "2_" + voiceId;
            NotificationChannel channel = new NotificationChannel(channelId, voiceResId == 0 ? "channel_local_server" : "channel_local_server_" + voiceId, NotificationManager.IMPORTANCE_HIGH);
            if (voiceResId != 0) {
                channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + voiceResId),
                        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            // Re-creating an existing channel id leaves its sound and importance as first set, so
            // this can run for every notification.
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        Notification notification = builder.build();

        // Repeats the resource lookup for the notification object itself. Before Android O this
        // sound field, or the default sound when no resource matches, decides what plays; on O and
        // later the channel's sound does.
        String channelName = "ani_push_" + voiceId;
        int resId = context.getResources().getIdentifier(channelName, "raw", context.getPackageName());
        if (0 == resId) {
            notification.defaults = Notification.DEFAULT_SOUND;
        } else {
            notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        }

        // The id was also the PendingIntent request code, so each distinct id keeps its own click
        // target, while reusing an id replaces the shown notification.
        notificationManager.notify(id, notification);

    }
}
