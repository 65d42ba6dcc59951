// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.util;

import android.content.Context;

/** The SDK's record of its downloads (obfuscated name); no downloads are recorded here. */
public class P {
    private static final P INSTANCE = new P();

    public static P a(Context context) {
        return INSTANCE;
    }

    /** The download id of a package, 0 when the SDK did not download it. */
    public Long b(String packageName) {
        return 0L;
    }
}
