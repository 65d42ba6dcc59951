package com.misarel.hellolua.aps;

/**
 * Who carries out a share. DEFAULT is the game's own share code (WeChatUtil, ShareUtil); QIHOO
 * means the share goes through the 360 SDK, which then also takes the WeChat reply
 * (WXEntryActivityBase hands it on).
 */
public enum ShareType {
    DEFAULT(0),
    QIHOO(1);

    private final int type;

    ShareType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
