// Stand-in for the app-store "superapp" SDK's delivery of a battery event (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.monitor;

import android.os.Message;

/** Hands the event message to its dispatcher (run on the main thread). */
public class BatteryMessageTask implements Runnable {
    private final Message message;

    public BatteryMessageTask(BatteryMonitor monitor, Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        if (message.getTarget() != null) {
            message.getTarget().dispatchMessage(message);
        }
    }
}
