/*
 * Turns an alarm broadcast into a notification. The intent's extras give the title, body,
 * notification id, a voice selector and a text id. Its data URI, when present, carries
 * "typeId:timeStamp". That value is reported through DcSender and copied onto the app's launch
 * intent, so the opened screen can tell which notification started it. On API 26 and above, each
 * voice value gets its own high-importance channel, optionally with a bundled raw sound.
 */
package com.misarel.hellolua.share;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.misarel.AndroidAnimal.R;
import com.misarel.android.DcSender;
import com.misarel.android.utils.LogUtils;

public class AlarmManagerReceiver extends BroadcastReceiver {
    public final static String TAG = AlarmManagerReceiver.class.getSimpleName();
    public static final String TITLE_KEY = "title_key";
    public static final String BODY_KEY = "body_key";
    public static final String ID_KEY = "id_key";
    public static final String TEXT_ID = "textId";
    public static final String VOICE_KEY = "voice_key";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");
        String title = intent.getStringExtra(TITLE_KEY);
        String body = intent.getStringExtra(BODY_KEY);
        int notifyID = intent.getIntExtra(ID_KEY, 0);
        int voice = intent.getIntExtra(VOICE_KEY, 0);
        int textId = intent.getIntExtra(TEXT_ID, 0);
        // For data "5:1234" the split gives ["5","1234"], so typeId is 5 and timeStamp is "1234".
        // A non-numeric first part leaves typeId 0 and timeStamp null. A missing second part
        // leaves typeId set but timeStamp null. Either way the report is skipped.
        Uri uri = intent.getData();
        int typeId = 0;
        String timeStamp = null;
        if (uri != null) {
            String urlStr = uri.toString();
            String[] strs = urlStr.split(":");
            try {
                typeId = Integer.parseInt(strs[0]);
                timeStamp = strs[1];
                DcSender.sendReceiveNotiInfo(context, typeId, timeStamp, textId);
                LogUtils.i(TAG, "MainActivity=onResume=sendReceiveNotiInfo==typeId:" + typeId + "------timeStamp:" + timeStamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent2 = context.getPackageManager()
                .getLaunchIntentForPackage(context.getApplicationInfo().packageName);
        // Extras are added only when the URI parsed at least partly; otherwise the launch intent
        // carries no notification markers.
        if (typeId != 0 || timeStamp != null) {
            intent2.putExtra("notiFlag", true);
            intent2.putExtra("typeId", typeId);
            intent2.putExtra("timeStamp", timeStamp);
            intent2.putExtra("textId", textId);
        }
        // notifyID doubles as the request code. With FLAG_UPDATE_CURRENT, alarms sharing an id
        // reuse one PendingIntent and overwrite its extras, while distinct ids keep separate ones.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, notifyID, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.drawable.icon_new)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Voice 2 gives channel "local_notify_2" and looks up the raw resource
            // "local_notify_chanel_2". Android fixes a channel's sound once the channel exists, so
            // later changes here do not alter a channel already on the device.
            String channelId = "local_notify_" + voice;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String name = "重要通知";
            if (voice == 1) {
                name = "消息";
            }
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);

            String voiceStr = "local_notify_chanel_" + voice;
            if (voice >= 1 && voice <= 2) {
                int resId =
                        context.getResources().getIdentifier(voiceStr, "raw", context.getPackageName());
                // getIdentifier returns 0 when the raw resource is absent. The channel then keeps
                // the default sound, as it also does for voice values outside 1 to 2.
                if (resId != 0) {
                    Uri uriVoice = Uri.parse(
                            "android.resource://" + context.getPackageName() + "/" + resId);
                    channel.setSound(uriVoice, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            }
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        // Reusing notifyID replaces an earlier notification with that id instead of adding
        // another.
        notificationManager.notify(notifyID, builder.build());
    }
}
