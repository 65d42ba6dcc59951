// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served; a plain stand-in).
package com.tencent.mm.sdk.openapi;

/**
 * A request between the app and WeChat.
 */
public abstract class BaseReq {
    public String transaction;

    /** What kind of request this is (4: WeChat shows a message of the app). */
    public abstract int getType();
}
