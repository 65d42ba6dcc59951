// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Status;

/** The player's real-name state: hasAdault() 1 adult, 0 not (or not certified). */
public class PlayerCertificationInfo {
    private final Status status;
    private final int hasAdault;

    public PlayerCertificationInfo(Status status, int hasAdault) {
        this.status = status;
        this.hasAdault = hasAdault;
    }

    public Status getStatus() {
        return status;
    }

    public int hasAdault() {
        return hasAdault;
    }
}
