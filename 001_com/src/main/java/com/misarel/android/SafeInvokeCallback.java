/*
 * Each of the three results checks for a missing callback first, then hands a Runnable to
 * MainActivityHolder.ACTIVITY.runOnGLThread, which calls the same method on the wrapped callback
 * with the captured arguments.
 */
package com.misarel.android;

/**
 * Wraps the game's callback so that each result reaches it on the GL thread, and a null callback
 * is ignored.
 */
public class SafeInvokeCallback implements InvokeCallback {
    private final InvokeCallback delegate;

    public SafeInvokeCallback(InvokeCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(final Object data) {
        // The check comes before posting, so a missing callback gives the GL thread no work.
        if (delegate == null) {
            return;
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                delegate.onSuccess(data);
            }
        });
    }

    @Override
    public void onCancel() {
        if (delegate == null) {
            return;
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                delegate.onCancel();
            }
        });
    }

    @Override
    public void onError(final int code, final String message) {
        if (delegate == null) {
            return;
        }
        // code and message are final so the Runnable can capture them for the GL thread.
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                delegate.onError(code, message);
            }
        });
    }
}
