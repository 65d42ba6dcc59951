// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay;

/**
 * Result of a HyAwPay purchase.
 */
public interface PayResultCallback {
    void onSuccess(String cpOrderId);

    void onError(int code, String msg);
}
