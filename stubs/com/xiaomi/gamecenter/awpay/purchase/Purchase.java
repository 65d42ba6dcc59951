// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.purchase;

import java.io.Serializable;

/** A way to pay, handed to the pay screens as a fragment argument. */
public class Purchase implements Serializable {
}
