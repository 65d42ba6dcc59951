package com.tencent.assistant.oem.superapp.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.oem.superapp.event.EventController;
import com.tencent.assistant.oem.superapp.model.BatteryInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {
    @After
    public void tearDown() {
        SdkTestState.reset();
    }

    @Test
    public void monitorServicePostsBatteryEvents() {
        SdkTestState.reset();
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        Handler.Callback listener = msg -> {
            if (msg.what == 1030) {
                BatteryInfo b = (BatteryInfo) msg.obj;
                events.add("changed " + b.level + "/" + b.scale + " status " + b.status + " " + b.temperature + " " + b.voltage);
            } else {
                events.add(msg.what == 1031 ? "low" : "okay");
            }
            return true;
        };
        for (int what : new int[] {1030, 1031, 1032}) {
            EventController.getInstance().addListener(what, listener);
        }
        // The SDK's monitor service starts the battery monitor.
        Robolectric.buildService(AppMonitorService.class).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("changed 42/100 status " + BatteryManager.BATTERY_STATUS_CHARGING + " 310 4100", "low", "okay"), events);
    }
}
