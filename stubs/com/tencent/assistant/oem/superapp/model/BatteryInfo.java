// Stand-in for the app-store "superapp" SDK's battery event data (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.model;

public class BatteryInfo {
    public int scale;
    public int level;
    public int status;
    public int temperature;
    public int voltage;
}
