// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk, not served; a plain stand-in).
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Result of a login or logout: 0 signed in, -12 cancelled, -102 failed, -104 signed out.
 */
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
