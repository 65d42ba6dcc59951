// Stand-in for Qihoo 360's statistics SDK (com.qihoo.stat; not served; a plain stand-in).
package com.qihoo.stat;

import android.content.Context;

public final class QHStatDo {
    private static boolean started;

    private QHStatDo() {
    }

    public static void init(Context context) {
        started = context != null;
    }

    public static boolean isStarted() {
        return started;
    }
}
