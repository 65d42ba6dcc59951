// Stand-in for Qihoo 360's game SDK (Matrix, com.qihoo.gamecenter.sdk; not served; a plain stand-in).
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public final class CPCallBackMgr {
    private CPCallBackMgr() {
    }

    /** Calls from the SDK to the game (e.g. an account switched from the SDK's float window). */
    public interface MatrixCallBack {
        void execute(Context context, int functionCode, String data);
    }
}
