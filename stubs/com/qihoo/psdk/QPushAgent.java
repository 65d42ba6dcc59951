// Stand-in for Qihoo 360's push SDK (com.qihoo.psdk; not served; a plain stand-in).
package com.qihoo.psdk;

import android.content.Context;

public final class QPushAgent {
    private QPushAgent() {
    }

    public static void init(Context context) {
    }
}
