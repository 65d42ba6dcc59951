// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.util;

/** Keeps a statistic to send later (obfuscated name); nothing is sent here. */
public final class i {
    private i() {
    }

    public static void g(String key) {
    }
}
