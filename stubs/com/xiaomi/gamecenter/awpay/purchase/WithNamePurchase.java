// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.purchase;

/**
 * A purchase with a name shown to the payer: fee in fen (as a decimal string), the game's order
 * id and its own user info.
 */
public class WithNamePurchase {
    private String feeValue;
    private String cpOrderId;

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
    }

    public void setPurchaseName(String purchaseName) {
    }

    /** Read by HyAwPay. */
    public static String feeOf(WithNamePurchase p) {
        return p.feeValue;
    }

    /** Read by HyAwPay. */
    public static String orderIdOf(WithNamePurchase p) {
        return p.cpOrderId;
    }
}
