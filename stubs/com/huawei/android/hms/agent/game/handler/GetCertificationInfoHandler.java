// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.game.PlayerCertificationInfo;

public interface GetCertificationInfoHandler {
    void onResult(int rtnCode, PlayerCertificationInfo info);
}
