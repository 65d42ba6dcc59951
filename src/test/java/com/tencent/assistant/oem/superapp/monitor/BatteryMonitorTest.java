/*
 * Follows SDK start-up through to battery events: with a user id set and the store available,
 * initSupperAppSDK starts AppMonitorService, which the test creates from the recorded intent.
 * Battery broadcasts sent afterwards must reach EventController listeners as message 1030 carrying
 * a BatteryInfo, and as 1031 and 1032.
 */
package com.tencent.assistant.oem.superapp.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import com.misarel.android.Calls;
import com.misarel.android.UserIdHolder;
import com.misarel.android.platform.tencent.SupperAppManager;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.oem.superapp.event.EventController;
import com.tencent.assistant.oem.superapp.model.BatteryInfo;
import com.tencent.assistant.supersdk.TADownloadSdkManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        // The user id is also process-wide, so it is cleared together with the SDK state.
        UserIdHolder.setUserId(null);
        SdkTestState.reset();
    }

    @Test
    public void monitorServicePostsBatteryEvents() {
        // Reset first, because the listeners below must go into a fresh EventController.
        SdkTestState.reset();
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        Handler.Callback listener = msg -> {
            // Only 1030 carries a BatteryInfo in obj; the other two are told apart by their code
            // alone.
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
        // The game starts the app-store SDK; once initialised, it starts its monitor service,
        // which starts the battery monitor.
        SdkTestState.clearStatic(SupperAppManager.class.getName(), "instance");
        main = Launcher.start(null);
        UserIdHolder.setUserId("u42");
        TADownloadSdkManager.setStoreAvailable(true);
        SupperAppManager.getInstance().initSupperAppSDK(new Calls());
        ShadowLooper.idleMainLooper();
        // Robolectric records started services without running them, so the service is built from
        // the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppMonitorService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AppMonitorService.class, started).create().startCommand(0, 1);

        // The values should appear unchanged in the event text: level 42 of scale 100, temperature
        // 310, voltage 4100.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        // The receivers run on the main looper, so the events arrive only once it is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("changed 42/100 status " + BatteryManager.BATTERY_STATUS_CHARGING + " 310 4100", "low", "okay"), events);
    }
}
