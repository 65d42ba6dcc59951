// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.hms.support.api.entity.game;

/**
 * The signed-in player as HMS hands it to the game: id, whether the player authorised the game
 * (isAuth 1), the login time stamp and HMS's signature over them (gameAuthSign).
 */
public class GameUserData {
    private final String playerId;
    private final int isAuth;
    private final String ts;
    private final String gameAuthSign;

    public GameUserData(String playerId, int isAuth, String ts, String gameAuthSign) {
        this.playerId = playerId;
        this.isAuth = isAuth;
        this.ts = ts;
        this.gameAuthSign = gameAuthSign;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getTs() {
        return ts;
    }

    public String getGameAuthSign() {
        return gameAuthSign;
    }
}
