/*
 * Lazily created broadcast receiver that listens on the application context for battery changed,
 * low and okay broadcasts. It turns each one into an EventDispatcher message with its own event
 * code. Messages are not handled inside onReceive but posted to the main handler, wrapped in a
 * BatteryMessageTask. register must run before unregister, since unregister uses the stored
 * instance.
 */
package com.tencent.assistant.oem.superapp.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Message;

import com.tencent.assistant.GlobalManager;
import com.tencent.assistant.utils.MainHandler;
import com.tencent.assistant.oem.superapp.event.EventDispatcher;
import com.tencent.assistant.oem.superapp.model.BatteryInfo;

/**
 * 电池广播监听
 */
public class BatteryMonitor extends BroadcastReceiver {

    private static BatteryMonitor instance = null;
    private EventDispatcher eventDispatcher;

    /**
     * A second call reuses the same instance but registers it with the context again.
     */
    public static void register() {
        if (null == instance) {
            instance = new BatteryMonitor();
        }
        instance.registerReceiver2();
    }

    public static void unregister() {
        Context context = GlobalManager.self().getContext().getApplicationContext();
        context.unregisterReceiver(instance);
    }

    private BatteryMonitor() {
    }

    private void registerReceiver2() {
        // The dispatcher is fetched at registration, so onReceive relies on register having run
        // first.
        eventDispatcher = GlobalManager.self().getEventDispatcher();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        Context context = GlobalManager.self().getContext().getApplicationContext();
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 电池状态变化
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // Missing extras fall back to 0, or to the unknown status for status, so a partial
            // broadcast still yields a BatteryInfo.
            BatteryInfo info = new BatteryInfo();
            info.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            info.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            info.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            info.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            info.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // Only this event carries a payload; the low and okay events send just their code.
            postMessage(eventDispatcher.obtainMessage(1030, info));
        }
        // 电池电量低
        else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            postMessage(eventDispatcher.obtainMessage(1031));
        }
        // 电池电量从低到正常
        else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            postMessage(eventDispatcher.obtainMessage(1032));
        }
    }

    private void postMessage(Message message) {
        MainHandler.getInstance().post(new BatteryMessageTask(this, message));
    }

}
