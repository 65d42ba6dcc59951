/*
 * Re-arms local notification alarms after the device finishes booting. It decodes a stored AMF
 * list from the app's data directory and parses its text form as a JSON array. For each entry
 * marked open, it schedules a broadcast to AlarmManagerReceiver at that entry's time. The
 * broadcast carries the app name, the body, a fresh id and "typeId:timeStamp" as data.
 */
package com.misarel.hellolua.share;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.misarel.AndroidAnimal.R;

import java.io.File;
import java.io.FileInputStream;

import jp.develop.common.util.AmfUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimalBootAlarmBroadCast extends BroadcastReceiver {

    /**
     * Static and starting at 0, so ids run 1, 2, 3 within a process and restart when the process
     * is recreated.
     */
    public static int notifyIdCounter = 0;

    @Override
    public void onReceive(Context context, Intent callintent) {
        if (callintent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            String fileName = context.getApplicationInfo().dataDir + "/data/notification.ds";
            File file = new File(fileName);
            try {
                FileInputStream stream = new FileInputStream(file);
                Object obj;
                try {
                    obj = AmfUtil.decode(stream);
                } finally {
                    stream.close();
                }
                Log.i("AnimalBootAlarmBroadCast", obj.toString());
                // Any failure from here on aborts all remaining entries and is only logged. This
                // covers a missing file, text that is not an array, or an entry lacking timeStamp,
                // body, typeId or isOpen.
                JSONArray jsonArray = new JSONArray(obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    long timeStamp = jsonObject.getLong("timeStamp");
                    String body = jsonObject.getString("body");
                    int typeId = jsonObject.getInt("typeId");

                    boolean isOpen = jsonObject.getBoolean("isOpen");
                    if (isOpen) {
                        int notifyId = ++notifyIdCounter;
                        String timeParse = typeId + ":" + timeStamp;
                        // No voice or textId extra is set, so the receiver uses 0 for both and
                        // posts on channel "local_notify_0" with no bundled sound.
                        Intent intent = new Intent(context, AlarmManagerReceiver.class);
                        intent.putExtra("title_key", context.getResources().getString(R.string.app_name));
                        intent.putExtra("body_key", body);
                        intent.putExtra("id_key", notifyId);
                        intent.setData(Uri.parse(timeParse));
                        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // Every entry uses request code 0 and flags 0, so PendingIntents differ
                        // only by the data URI. Two entries with the same typeId and timeStamp
                        // share one PendingIntent, and the later alarm replaces the earlier one.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                        long currentTime = System.currentTimeMillis();
                        // timeStamp is in seconds; 1000 becomes 1,000,000 ms. Past times are
                        // skipped, not fired late.
                        if ((timeStamp * 1000) >= currentTime) {
                            mAlarmManager.set(AlarmManager.RTC, (timeStamp * 1000), pendingIntent);
                            Log.i("AnimalBootAlarmBroadCast", "alarm is setted after boot=========" + timeStamp * 1000);
                        } else {
                            Log.i("AnimalBootAlarmBroadCast", "time has passed =========" + timeStamp * 1000);
                        }
                    } else {
                        Log.i("AnimalBootAlarmBroadCast", "alarm is not allow to activate =========" + timeStamp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AnimalBootAlarmBroadCast", String.valueOf(e.getMessage()), e);
            }
        }
    }
}
