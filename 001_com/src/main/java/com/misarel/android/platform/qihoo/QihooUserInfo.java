package com.misarel.android.platform.qihoo;

/**
 * The signed-in 360 user: qid and nick.
 */
public class QihooUserInfo {
    private final String id;
    private final String nick;

    public QihooUserInfo(String id, String nick) {
        this.id = id;
        this.nick = nick;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    /**
     * A user without a qid is not valid.
     */
    public boolean isValid() {
        return id != null && id.length() > 0;
    }
}
