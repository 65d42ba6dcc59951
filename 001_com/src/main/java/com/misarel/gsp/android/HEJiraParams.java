package com.misarel.gsp.android;

import android.content.Context;

/**
 * Parameters of the customer-support (Jira feedback) module: the game platform and the user id
 * the feedback is filed for.
 */
public class HEJiraParams {

    private static final HEJiraParams instance = new HEJiraParams();

    private String platform = null;
    private String uid = null;

    private HEJiraParams() {
    }

    /** (sic) */
    public static HEJiraParams getInstace() {
        return instance;
    }

    /**
     * Module start: takes the GSP game user id (GspMetaHive, which reads it back from the
     * preferences of the context it was given) as uid when none was set yet.
     */
    public synchronized void init(Context context) {
        if (uid == null) {
            uid = GspMetaHive.getInstance().getGameUserId();
        }
    }

    public synchronized void setPlatform(String platform) {
        this.platform = platform;
    }

    public synchronized String getPlatform() {
        return platform;
    }

    public synchronized void setUid(String uid) {
        this.uid = uid;
    }

    public synchronized String getUid() {
        return uid;
    }
}
