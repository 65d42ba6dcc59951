// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.model;

/** Someone who invited the player. */
public class InviterHistory {
    private final String id;
    private final String wdjNick;

    public InviterHistory(String id, String wdjNick) {
        this.id = id;
        this.wdjNick = wdjNick;
    }

    public String getId() {
        return id;
    }

    public String getWdjNick() {
        return wdjNick;
    }
}
