// Stand-in for Qihoo 360's game SDK (Matrix, com.qihoo.gamecenter.sdk; not served; a plain stand-in).
package com.qihoo.gamecenter.sdk.common;

/** Answer of a Matrix request, as JSON text. */
public interface IDispatcherCallback {
    void onFinished(String data);
}
