// Stand-in for the app-store "superapp" SDK's event hub (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.event;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/** Hands each SDK event (a Message, by its what) to the listeners of that event. */
public class EventController {
    private static EventController instance = null;
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public static synchronized EventController getInstance() {
        if (instance == null) {
            instance = new EventController();
        }
        return instance;
    }

    /** Adds a listener of one event id (the SDK's own screens and tests use it). */
    public synchronized void addListener(int what, Handler.Callback listener) {
        listeners.add(new Object[] {what, listener});
    }

    void handleEvent(Message msg) {
        List<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<Object[]>(listeners);
        }
        for (Object[] l : copy) {
            if ((Integer) l[0] == msg.what) {
                ((Handler.Callback) l[1]).handleMessage(msg);
            }
        }
    }
}
