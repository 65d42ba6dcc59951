// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served; a plain stand-in).
package com.tencent.mm.sdk.openapi;

/**
 * Sending a message into a WeChat chat (session) or to the moments (timeline).
 */
public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }
    }
}
