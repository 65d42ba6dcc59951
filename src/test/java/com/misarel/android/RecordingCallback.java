package com.misarel.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.shadows.ShadowLooper;

/** An InvokeCallback that records what it hears: "success", "cancel" or "error CODE MESSAGE". */
public final class RecordingCallback implements InvokeCallback {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile Object data;

    @Override
    public void onSuccess(Object data) {
        this.data = data;
        events.add("success");
    }

    @Override
    public void onCancel() {
        events.add("cancel");
    }

    @Override
    public void onError(int code, String message) {
        events.add("error " + code + " " + message);
    }

    /**
     * Runs the main looper (the engine stand-in runs GL-thread work there) until something was
     * heard, for at most 5 s, and returns the first event (null if none).
     */
    public String await() throws InterruptedException {
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            if (events.isEmpty()) {
                Thread.sleep(20);
            }
        }
        return events.isEmpty() ? null : events.get(0);
    }
}
