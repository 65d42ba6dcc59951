// Stand-in for the app-store "superapp" SDK's event dispatcher (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A main-thread Handler whose messages go to the EventController's listeners. */
public class EventDispatcher extends Handler {
    private static EventDispatcher instance = null;
    private final EventController controller;

    private EventDispatcher(EventController controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    public static synchronized EventDispatcher getInstance(EventController controller) {
        if (instance == null) {
            instance = new EventDispatcher(controller);
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        controller.handleEvent(msg);
    }
}
