// Stand-in for the QQ Wallet open-pay SDK (com.tencent.mobileqq.openpay, not served; a plain stand-in).
package com.tencent.mobileqq.openpay.data.pay;

/**
 * A pay order to hand to mobile QQ. callbackScheme is the scheme of the app's activity that gets
 * the answer ("qwallet" + app id).
 */
public class PayApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    /** True when every field an order needs is filled (pubAccHint may be empty). */
    public boolean checkParams() {
        return filled(appId) && filled(serialNumber) && filled(callbackScheme) && filled(tokenId)
                && filled(pubAcc) && filled(nonce) && timeStamp > 0 && filled(bargainorId)
                && filled(sig) && filled(sigType);
    }

    private static boolean filled(String s) {
        return s != null && s.length() > 0;
    }
}
