// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
