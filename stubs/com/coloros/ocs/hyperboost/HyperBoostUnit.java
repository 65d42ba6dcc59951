// Stand-in for OPPO's HyperBoost SDK (com.coloros.ocs; not served, a plain stand-in).
package com.coloros.ocs.hyperboost;

import android.content.Context;

/**
 * Hands out the process's one HyperBoost client. The service is not supported by default: a
 * client's connection fails and every hint is refused. A test may call setSupported(true).
 */
public final class HyperBoostUnit {
    private static volatile boolean supported = false;
    private static HyperBoostUnitClient client;

    private HyperBoostUnit() {
    }

    /** Test hook: whether this device has the service. Drops the current client. */
    public static synchronized void setSupported(boolean isSupported) {
        supported = isSupported;
        client = null;
    }

    static boolean isSupported() {
        return supported;
    }

    public static synchronized HyperBoostUnitClient getHyperBoostClient(Context context) {
        if (client == null) {
            client = new HyperBoostUnitClient();
        }
        return client;
    }
}
