// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served; a plain stand-in).
package com.tencent.mm.sdk.openapi;

/**
 * Receives what handleIntent finds in an intent from WeChat.
 */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
