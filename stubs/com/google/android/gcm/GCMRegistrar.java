// Stand-in for the legacy Google Cloud Messaging client library's GCMRegistrar (not served by any registry).
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

/**
 * Push is not supported by default: checkDevice throws, no registration id exists and register
 * does nothing. A test may call {@link #setSupported(boolean)}; then checkDevice/checkManifest pass
 * and register stores an id computed from its input (package and sender ids), which
 * getRegistrationId returns until unregister, and hands it to the app as GCM does: an intent with
 * action REGISTRATION and extra registration_id, started on the app's service that declares that
 * action.
 * The "registered on server" flag is app-side state and is kept in preferences either way.
 */
public final class GCMRegistrar {

    private static final String PREFS = "gcm_standin";
    private static final String KEY_REG_ID = "regId";
    private static final String KEY_ON_SERVER = "onServer";

    private static volatile boolean supported = false;

    private GCMRegistrar() {
    }

    /** Test hook: whether this "device" supports GCM. Off by default. */
    public static void setSupported(boolean isSupported) {
        supported = isSupported;
    }

    public static void checkDevice(Context context) {
        if (!supported) {
            throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
        }
    }

    public static void checkManifest(Context context) {
        if (!supported) {
            throw new IllegalStateException("GCM is not available in this build");
        }
    }

    /** The stored registration id, or "" when not registered. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY_REG_ID, "");
    }

    public static void register(Context context, String... senderIds) {
        if (!supported || senderIds == null || senderIds.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder(context.getPackageName());
        for (String id : senderIds) {
            sb.append(':').append(id);
        }
        String regId = "standin-" + Integer.toHexString(sb.toString().hashCode());
        prefs(context).edit().putString(KEY_REG_ID, regId).commit();
        Intent registration = new Intent(GCMBaseIntentService.ACTION_REGISTRATION).setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(registration, 0);
        if (service != null) {
            registration.setClassName(context, service.serviceInfo.name);
            context.startService(registration.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, regId));
        }
    }

    public static void unregister(Context context) {
        prefs(context).edit().remove(KEY_REG_ID).commit();
    }

    public static void onDestroy(Context context) {
        // Nothing is held.
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        prefs(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
    }

    public static boolean isRegisteredOnServer(Context context) {
        return prefs(context).getBoolean(KEY_ON_SERVER, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
