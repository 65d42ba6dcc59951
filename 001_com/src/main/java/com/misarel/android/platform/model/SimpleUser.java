package com.misarel.android.platform.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A platform user as the game sees it in friend and inviter lists: id and nick.
 */
public class SimpleUser {
    private final String id;
    private final String nick;

    public SimpleUser(String id, String nick) {
        this.id = id;
        this.nick = nick;
    }

    public static SimpleUser valueOf(String id, String nick) {
        return new SimpleUser(id, nick);
    }

    /**
     * {id, nick}
     */
    public Map<String, String> convertToMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("nick", nick);
        return map;
    }
}
