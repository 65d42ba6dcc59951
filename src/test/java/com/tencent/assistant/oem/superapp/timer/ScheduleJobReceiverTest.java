/*
 * Checks that ScheduleJobReceiver is declared for the schedule action, boot completion,
 * connectivity change and screen-on, and what each delivery does. Only a schedule intent that
 * carries a job name adds that name to JobScheduler's list. Boot, connectivity and screen-on each
 * cause one push check, and screen-off causes none.
 */
package com.tencent.assistant.oem.superapp.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.oem.superapp.push.PushManager;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleJobReceiverTest {
    /**
     * Spelled exactly as the receiver's declared action; a different spelling would resolve no
     * receiver.
     */
    private static final String SCHEDULE = "com.tentcent.superapp.action.SCHEDULE_JOB";

    @After
    public void tearDown() {
        SdkTestState.reset();
    }

    @Test
    public void schedulesTheNamedJobAndChecksPushOnBootNetworkAndScreenOn() {
        SdkTestState.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Counts entries already scheduled so the assertions look only at what this test adds.
        int before = JobScheduler.scheduled().size();
        String[] actions = {SCHEDULE, SCHEDULE, Intent.ACTION_BOOT_COMPLETED, ConnectivityManager.CONNECTIVITY_ACTION,
            Intent.ACTION_SCREEN_ON};
        for (int i = 0; i < actions.length; i++) {
            Intent intent = new Intent(actions[i]).setPackage(app.getPackageName());
            boolean declared = false;
            // queryBroadcastReceivers resolves against the manifest; setPackage limits matches to
            // this app.
            for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                declared |= ScheduleJobReceiver.class.getName().equals(r.activityInfo.name);
            }
            assertTrue(actions[i], declared);
            if (i == 0) {
                // only the first names a job; the second schedules nothing
                intent.putExtra("com.tentcent.superapp.key.SCHEDULE_JOB", "com.example.PullJob");
            }
            new ScheduleJobReceiver().onReceive(app, intent);
        }
        // Sent straight to the receiver without a manifest check; the count of 3 below shows it
        // adds no push check.
        new ScheduleJobReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        List<String> scheduled = JobScheduler.scheduled();
        assertEquals(before + 1, scheduled.size());
        assertEquals("com.example.PullJob", scheduled.get(before));
        // 3 is one check each for boot, connectivity and screen-on; the two schedule intents add
        // none.
        assertEquals(3, PushManager.getInstance().checkCount());
    }
}
