package com.misarel.gsp.android.notification.gcn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.notification.GspNotificationAgent;

import java.util.Map;

/**
 * Target of the repeating GCN alarm (MainActivity.startGcnAlarm): keeps NotificationService
 * running. It starts the service with the same extras as GspNotificationAgent when the (cached)
 * notification config has GCN switched on and the GSP app id/secret are known; a service that
 * already runs ignores the start.
 */
public class GcnBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "GcnBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Map<String, Object> config = GspConfigManager.getInstance().getNotificationConfig(context);
        if (config == null) {
            Log.d(TAG, "no notification config, skip");
            return;
        }
        Object isOpen = config.get("is_open");
        Object serviceType = config.get("service_type");
        if (!"true".equalsIgnoreCase(String.valueOf(isOpen))
                || !GspNotificationAgent.TYPE.GCN.toString().equalsIgnoreCase(String.valueOf(serviceType))) {
            Log.d(TAG, "GCN is off, skip");
            return;
        }

        GspMetaHive hive = GspMetaHive.getInstance();
        if (GspEnvironment.getInstance().getAndroidContext() == null) {
            // Process restarted by the alarm: let the hive read its values from the preferences.
            hive.setContext(context.getApplicationContext());
        }
        String gspAppId = hive.getGspAppId();
        String gspAppKey = hive.getGspAppSecret();
        if (gspAppId == null || gspAppKey == null) {
            Log.d(TAG, "gsp app id/secret unknown, skip");
            return;
        }

        Object period = config.get("loop_period");
        try {
            GspNotificationAgent.getInstance().registeredForGcn(context, gspAppId, gspAppKey,
                    period == null ? null : String.valueOf(period), GspEnvironment.getInstance().getPushUrl());
        } catch (IllegalStateException e) {
            // Android 8+ refuses to start a service while the app is in the background.
            Log.w(TAG, "cannot start NotificationService now: " + e);
        }
    }
}
