// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.api;

/** A single-object message (older Weibo clients). */
public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
