package com.misarel.hellolua.aps.proxy;

import com.misarel.hellolua.aps.ShareType;

/**
 * Remembers which share type (ShareType.getType()) the game chose for the current share, so that
 * the reply can be routed (see WXEntryActivityBase). Starts as ShareType.DEFAULT.
 */
public class APSShareProxy {

    private static APSShareProxy instance;

    private volatile int shareType = ShareType.DEFAULT.getType();

    // 单例模式
    public static synchronized APSShareProxy getInstance() {
        if (instance == null) {
            instance = new APSShareProxy();
        }
        return instance;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Called (from Lua) before a share starts, with a ShareType.getType() value.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
