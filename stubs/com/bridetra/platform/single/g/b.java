// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.g;

import android.content.Context;

/** The SDK's app context holder (obfuscated name); it keeps none here. */
public class b {
    private static final b INSTANCE = new b();

    public static b c() {
        return INSTANCE;
    }

    public Context f() {
        return null;
    }
}
