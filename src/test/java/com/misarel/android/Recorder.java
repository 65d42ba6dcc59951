package com.misarel.android;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * A game-side callback for tests: records each call as "success:data", "cancel" or
 * "error:code:message", and whether it came on the GL thread.
 */
public class Recorder implements InvokeCallback, ShanYanInvokeCallback {
    public final List<String> calls = new ArrayList<>();
    public boolean offGLThread = false;

    private void add(String call) {
        if (Thread.currentThread().getId() != Cocos2dxRenderer.getGLThreadId()) {
            offGLThread = true;
        }
        calls.add(call);
    }

    @Override
    public void onSuccess(Object data) {
        add("success:" + data);
    }

    @Override
    public void onCancel() {
        add("cancel");
    }

    @Override
    public void onError(int code, String message) {
        add("error:" + code + ":" + message);
    }

    /** Clears a static field of the app (a singleton made with an activity of an earlier test). */
    public static void clearStatic(Class<?> owner, String name) {
        setStatic(owner, name, null);
    }

    /** Sets a static field of the app, e.g. an init flag left by an earlier test. */
    public static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
