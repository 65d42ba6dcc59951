// Stand-in for the app-store "superapp" SDK's wire struct of a banner (the SDK core is not served by any registry).
package com.tencent.assistant.protocol.jce.SuperAppSDK;

public class Banner {
    public String url = "";
}
