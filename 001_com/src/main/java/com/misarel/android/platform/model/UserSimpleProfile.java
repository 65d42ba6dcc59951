package com.misarel.android.platform.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's profile as the delegates hand it to the game: {openId, nick, headUrl}. headUrl is
 * left out when the platform gives none.
 */
public class UserSimpleProfile {
    private final String openId;
    private final String nick;
    private final String headUrl;

    private UserSimpleProfile(String openId, String nick, String headUrl) {
        this.openId = openId;
        this.nick = nick;
        this.headUrl = headUrl;
    }

    public static UserSimpleProfile valueOf(String openId, String nick, String headUrl) {
        return new UserSimpleProfile(openId, nick, headUrl);
    }

    public Map<String, String> convertToMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("openId", openId);
        map.put("nick", nick);
        if (headUrl != null) {
            map.put("headUrl", headUrl);
        }
        return map;
    }
}
