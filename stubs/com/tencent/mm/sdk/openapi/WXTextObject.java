// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served; a plain stand-in).
package com.tencent.mm.sdk.openapi;

/**
 * Plain text.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
