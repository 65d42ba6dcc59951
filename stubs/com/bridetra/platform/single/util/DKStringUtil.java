// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.util;

public final class DKStringUtil {
    private DKStringUtil() {
    }

    /** Whether the text is null or empty. */
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
