// Stand-in for the app-store "superapp" SDK's image names, older package (the SDK core is not served by any registry).
package com.tencent.assistant.res;

public class ResourceIds {
    /** Asset shown as an app icon until the real one has loaded. */
    public static final String defaultAppIcon = "default_icon.png";
}
