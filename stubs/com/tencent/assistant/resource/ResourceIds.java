// Stand-in for the app-store "superapp" SDK's image names (the SDK core is not served by any registry).
package com.tencent.assistant.resource;

public class ResourceIds {
    /** Asset shown as an app icon until the real one has loaded. */
    public static final String DEFAULT_ICON = "default_icon.png";
}
