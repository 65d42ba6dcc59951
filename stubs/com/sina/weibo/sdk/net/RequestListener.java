// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

/** Answer of an open-API request: the server's JSON, or the failure. */
public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
