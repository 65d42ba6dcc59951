// Stand-in for the app-store "superapp" SDK's click record of a report (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.report.model;

import com.tencent.assistant.oem.superapp.model.SimpleAppInfo;

/** Where and on what the user tapped. */
public class DefaultClickListener {
    public int position;
    public int scene;
    public String sceneId;
    public long appId;
    public String packageName;
    public String recommendId;
    public String channelId;
    public String source;

    public static DefaultClickListener of(SimpleAppInfo info) {
        DefaultClickListener click = new DefaultClickListener();
        click.appId = info.appId;
        click.packageName = info.packageName;
        click.recommendId = info.recommendId;
        click.channelId = info.channelId;
        click.source = info.source;
        return click;
    }
}
