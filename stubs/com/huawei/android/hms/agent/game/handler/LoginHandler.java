// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

/** Result of a game login (0 with the player, or an error code), and account changes. */
public interface LoginHandler {
    void onResult(int retCode, GameUserData userData);

    void onChange();
}
