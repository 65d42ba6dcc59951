package com.misarel.android.boost;

import android.content.Context;

/**
 * A vendor performance-boost wrapper, loaded by class name (see
 * com.misarel.AndroidAnimal.boostMgr.BoostManager). onAppAttachBaseContext connects it; every
 * other call returns whether the vendor accepted the hint.
 */
public abstract class BoostBase {

    public abstract void onAppAttachBaseContext(Context context);

    public abstract boolean isRegistered();

    public abstract boolean bootCompleted();

    public abstract boolean sceneStart();

    public abstract boolean sceneEnd();

    public abstract boolean actionLoading(int action, int level);

    public abstract boolean actionBurst(int action, int level);

    public abstract boolean actionDdr(int action, int level);

    public abstract boolean actionGpu(int action, int level);

    public abstract boolean actionEnd();

    public abstract boolean actionBind(int action, boolean bind);
}
