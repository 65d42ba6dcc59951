// Stand-in for the QQ Wallet open-pay SDK (com.tencent.mobileqq.openpay, not served; a plain stand-in).
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * The app's handle on mobile QQ's wallet, made by OpenApiFactory.
 */
public interface IOpenApi {
    boolean isMobileQQInstalled();

    boolean isMobileQQSupportApi(String api);

    /** Hands the order to mobile QQ; false when it cannot take it. */
    boolean execApi(PayApi api);

    /** Reads mobile QQ's answer from the intent; false when the intent holds none. */
    boolean handleIntent(Intent intent, IOpenApiListener listener);
}
