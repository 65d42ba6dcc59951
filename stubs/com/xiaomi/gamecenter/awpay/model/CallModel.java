// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.model;

import com.xiaomi.gamecenter.awpay.PayResultCallback;

import java.util.HashMap;
import java.util.Map;

/** The game's pay callbacks by id while a pay screen runs (the SDK's pay entry, not stood in here, adds them). */
public final class CallModel {
    private static final Map<Long, PayResultCallback> callbacks = new HashMap<Long, PayResultCallback>();

    private CallModel() {
    }

    /** Removes and returns the callback of the id (null if none). */
    public static synchronized PayResultCallback pop(long id) {
        return callbacks.remove(id);
    }
}
