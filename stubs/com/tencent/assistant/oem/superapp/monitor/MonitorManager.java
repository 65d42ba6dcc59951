// Stand-in for the app-store "superapp" SDK's monitor starter (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.monitor;

import android.content.Context;

/** Starts the SDK's monitors once: the battery monitor. */
public class MonitorManager {
    private static MonitorManager instance = null;
    private boolean started = false;

    public static synchronized MonitorManager getInstance() {
        if (instance == null) {
            instance = new MonitorManager();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (started) {
            return;
        }
        started = true;
        BatteryMonitor.register();
    }
}
