// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, MiPush; not served; a plain stand-in).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;

/**
 * MiPush registration and settings. The push service is not available by default: registerPush
 * answers the "register" command with SERVICE_NOT_AVAILABLE. A test may call
 * setServiceAvailable(true); registration then answers 0 with a registration id made from the app
 * id and package. The answer is a broadcast to the app's PushMessageReceiver.
 */
public final class MiPushClient {
    public static final long SERVICE_NOT_AVAILABLE = 70000001L;
    private static boolean available = false;
    private static String alias;

    private MiPushClient() {
    }

    /** Test hook: whether the MiPush service is reachable (false, the default). */
    public static void setServiceAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String pkg = context.getPackageName();
        MiPushCommandMessage result = available
                ? new MiPushCommandMessage("register",
                Collections.singletonList("mi-" + Integer.toHexString((appId + pkg).hashCode())), 0)
                : new MiPushCommandMessage("register", Collections.<String>emptyList(), SERVICE_NOT_AVAILABLE);
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(pkg)
                .putExtra("key_command", result));
    }

    public static void unregisterPush(Context context) {
        alias = null;
    }

    public static void setAlias(Context context, String newAlias, String category) {
        if (available) {
            alias = newAlias;
        }
    }

    public static void unsetAlias(Context context, String oldAlias, String category) {
        if (oldAlias != null && oldAlias.equals(alias)) {
            alias = null;
        }
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
    }
}
