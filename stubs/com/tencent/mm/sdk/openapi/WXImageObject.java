// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served; a plain stand-in).
package com.tencent.mm.sdk.openapi;

/**
 * A picture, by URL or as encoded bytes.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imageUrl;
    public byte[] imageData;
}
