// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.o;

/** The SDK's statistics counter (obfuscated name); nothing is sent here. */
public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(String key, String value1, String value2, int count) {
    }
}
