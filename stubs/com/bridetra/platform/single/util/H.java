// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.util;

import android.util.Log;

/** The SDK's logger (obfuscated name): c debug, f info. */
public class H {
    private final String tag;

    private H(String tag) {
        this.tag = tag;
    }

    public static H a(String tag) {
        return new H(tag);
    }

    public void c(String msg) {
        Log.d(tag, msg);
    }

    public void f(String msg) {
        Log.i(tag, msg);
    }
}
