// Stand-in for Wandoujia's pay SDK (com.brarofen.sdk.plugin; not served; a plain stand-in).
package com.brarofen.sdk.plugin.paysdkimpl;

import android.content.Context;

/** The app's pay key; pay refuses orders until init. */
public final class PayConfig {
    private static String appKey;

    private PayConfig() {
    }

    public static void init(Context context, String key, String secret, boolean debug) {
        appKey = key;
    }

    static boolean isInit() {
        return appKey != null;
    }
}
