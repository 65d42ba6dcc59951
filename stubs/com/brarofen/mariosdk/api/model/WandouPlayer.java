// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.model;

public class WandouPlayer {
    private final String id;
    private final String nick;

    public WandouPlayer(String id, String nick) {
        this.id = id;
        this.nick = nick;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }
}
