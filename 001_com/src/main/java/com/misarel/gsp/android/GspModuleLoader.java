package com.misarel.gsp.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Holder of the module list. It is never started: the manifest declares it as a service only so
 * that its {@code <meta-data>} (module id, e.g. "DC", to module class name) can be read through
 * PackageManager.getServiceInfo(.., GET_META_DATA) by GspEnvironment.
 */
public class GspModuleLoader extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing to run.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
