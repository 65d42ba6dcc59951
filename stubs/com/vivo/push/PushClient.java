// Stand-in for the vivo push SDK (com.vivo.push; not served; a plain stand-in).
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * vivo push. The device does not support it by default (isSupport false, actions answer
 * NOT_SUPPORTED). A test may call setSupported(true); turning push on then answers 0 and getRegId
 * gives an id made from the app's package. Answers come later on the main looper.
 */
public class PushClient {
    public static final int NOT_SUPPORTED = 101;
    private static PushClient instance;
    private static boolean supported = false;

    private final Context context;
    private boolean on;
    private String alias;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Test hook: whether this device supports vivo push (false, the default). */
    public static void setSupported(boolean isSupported) {
        supported = isSupported;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public boolean isSupport() {
        return supported;
    }

    public void initialize() {
    }

    private void answer(final IPushActionListener listener, final int state) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state);
            }
        });
    }

    public void turnOnPush(IPushActionListener listener) {
        on = supported;
        answer(listener, supported ? 0 : NOT_SUPPORTED);
    }

    public void turnOffPush(IPushActionListener listener) {
        on = false;
        answer(listener, supported ? 0 : NOT_SUPPORTED);
    }

    /** Null while push is off. */
    public String getRegId() {
        return on ? "vivo-" + Integer.toHexString(context.getPackageName().hashCode()) : null;
    }

    public void bindAlias(String newAlias, IPushActionListener listener) {
        if (on) {
            alias = newAlias;
        }
        answer(listener, on ? 0 : NOT_SUPPORTED);
    }

    public void unBindAlias(String oldAlias, IPushActionListener listener) {
        if (on && oldAlias != null && oldAlias.equals(alias)) {
            alias = null;
        }
        answer(listener, on ? 0 : NOT_SUPPORTED);
    }
}
