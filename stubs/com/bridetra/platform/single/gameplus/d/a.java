// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.gameplus.d;

/** Reports an installed DK game (obfuscated name); nothing is sent here. */
public final class a {
    private a() {
    }

    public static void a(String gameId, String packageName) {
    }
}
