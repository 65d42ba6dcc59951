// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk, not served; a plain stand-in).
package com.xiaomi.gamecenter.sdk;

/**
 * Result of a purchase: 0 paid, -18004 cancelled, -18003 failed, -102 not signed in.
 */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
