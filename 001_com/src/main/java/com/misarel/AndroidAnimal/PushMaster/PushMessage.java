package com.misarel.AndroidAnimal.PushMaster;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A push event of one platform: a registration token, or a message (content, title, description,
 * alias, pass-through flag and extra values). Serializable, so it can travel in an intent.
 */
public class PushMessage implements Serializable {
    private String platform;
    private String token;
    private String content;
    private String title;
    private String description;
    private String alias;
    private int passThrough;
    private HashMap<String, String> extra;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    /**
     * Null when none was set.
     */
    public Map<String, String> getExtra() {
        return extra;
    }

    /**
     * The values are copied.
     */
    public void setExtra(Map<String, String> extra) {
        this.extra = extra == null ? null : new HashMap<String, String>(extra);
    }
}
