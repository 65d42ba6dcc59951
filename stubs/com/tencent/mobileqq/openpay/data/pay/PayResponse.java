// Stand-in for the QQ Wallet open-pay SDK (com.tencent.mobileqq.openpay, not served; a plain stand-in).
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/**
 * Mobile QQ's answer to a PayApi: the order's serial number and whether WeChat Pay took it.
 */
public class PayResponse extends BaseResponse {
    public String serialNumber;
    boolean payByWeChat;

    public boolean isPayByWeChat() {
        return payByWeChat;
    }
}
