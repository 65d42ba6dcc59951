// Stand-in for the app-store "superapp" SDK's job timer (not android.app.job) (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.timer;

import java.util.ArrayList;
import java.util.List;

/** The SDK's jobs are not rebuilt here: a scheduled job's class name is only recorded. */
public class JobScheduler {
    private static final List<String> scheduled = new ArrayList<String>();

    public void schedule(String jobClass) {
        synchronized (scheduled) {
            scheduled.add(jobClass);
        }
    }

    /** Test hook: the job class names scheduled so far, oldest first. */
    public static List<String> scheduled() {
        synchronized (scheduled) {
            return new ArrayList<String>(scheduled);
        }
    }
}
