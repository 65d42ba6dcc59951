// Stand-in for the QQ Wallet open-pay SDK (com.tencent.mobileqq.openpay, not served; a plain stand-in).
package com.tencent.mobileqq.openpay.data.base;

/**
 * An answer mobile QQ gives the app: a return code (0 done, -1 cancelled by the user) and its text.
 */
public class BaseResponse {
    public int retCode;
    public String retMsg;
}
