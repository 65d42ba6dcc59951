// Stand-in for the QQ Wallet open-pay SDK (com.tencent.mobileqq.openpay, not served; a plain stand-in).
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
