// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served; a plain stand-in).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * The app's handle on WeChat, made by WXAPIFactory.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /**
     * Hands a request or answer that WeChat put into the intent to the handler; false when the
     * intent holds none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    /** API level of the installed WeChat, 0 when none is installed. */
    int getWXAppSupportAPI();

    /** Sends the request to WeChat; false when WeChat is not installed. */
    boolean sendReq(BaseReq req);
}
