// Stand-in for OPPO's HyperBoost SDK (com.coloros.ocs; not served, a plain stand-in).
package com.coloros.ocs.hyperboost;

import android.os.Handler;
import android.os.Looper;

import com.coloros.ocs.base.common.ConnectionResult;
import com.coloros.ocs.base.common.api.OnConnectionFailedListener;
import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;

/**
 * The connection outcome reaches the listeners on the main looper: failure (SERVICE_MISSING)
 * unless the service is supported. Hints are accepted only after registerClient on a supported
 * device, and an action only with a level of 1..3. The last action hint is recorded as
 * "name action level" (or "bind action flag") so a test can read it.
 */
public class HyperBoostUnitClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean registered = false;
    private volatile String lastAction;

    HyperBoostUnitClient() {
    }

    public void addOnConnectionFailedListener(final OnConnectionFailedListener listener) {
        if (!HyperBoostUnit.isSupported()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                }
            });
        }
    }

    public void addOnConnectionSucceedListener(final OnConnectionSucceedListener listener) {
        if (HyperBoostUnit.isSupported()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionSucceed();
                }
            });
        }
    }

    public void registerClient() {
        registered = HyperBoostUnit.isSupported();
    }

    public String getLastAction() {
        return lastAction;
    }

    public boolean gameBootCompleted() {
        return registered;
    }

    public boolean gameSceneStart() {
        return registered;
    }

    public boolean gameSceneEnd() {
        return registered;
    }

    public boolean gameActionLoading(int action, int level) {
        return action("loading", action, level);
    }

    public boolean gameActionBurst(int action, int level) {
        return action("burst", action, level);
    }

    public boolean gameActionDdr(int action, int level) {
        return action("ddr", action, level);
    }

    public boolean gameActionGpu(int action, int level) {
        return action("gpu", action, level);
    }

    public boolean gameActionEnd() {
        lastAction = "end";
        return registered;
    }

    public boolean gameActionBind(int action, boolean bind) {
        lastAction = "bind " + action + " " + bind;
        return registered;
    }

    private boolean action(String name, int action, int level) {
        lastAction = name + " " + action + " " + level;
        return registered && level >= 1 && level <= 3;
    }
}
