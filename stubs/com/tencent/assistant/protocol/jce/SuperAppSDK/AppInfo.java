// Stand-in for the app-store "superapp" SDK's wire struct of an app (the SDK core is not served by any registry).
package com.tencent.assistant.protocol.jce.SuperAppSDK;

public class AppInfo {
    public String appName = "";
    public String iconUrl = "";
    public String categoryName = "";
    public long fileSize = 0L;
}
