// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, MiPush; not served; a plain stand-in).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A push message as MiPush delivers it (passThrough 1: handed to the app, not shown). */
public class MiPushMessage implements Serializable {
    private final String content;
    private final String title;
    private final String description;
    private final String alias;
    private final int passThrough;
    private final HashMap<String, String> extra;

    public MiPushMessage(String content, String title, String description, String alias, int passThrough,
                         Map<String, String> extra) {
        this.content = content;
        this.title = title;
        this.description = description;
        this.alias = alias;
        this.passThrough = passThrough;
        this.extra = extra == null ? new HashMap<String, String>() : new HashMap<String, String>(extra);
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAlias() {
        return alias;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
