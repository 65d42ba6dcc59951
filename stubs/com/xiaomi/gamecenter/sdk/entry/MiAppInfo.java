// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk, not served; a plain stand-in).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;

    public void setAppId(int appId) {
        this.appId = String.valueOf(appId);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrientation(ScreenOrientation orientation) {
    }

    public void setAppType(MiAppType type) {
    }

    public void setAppKey(String appKey) {
    }

    public void setAppType(MiGameType appType) {
    }

    public String getAppId() {
        return appId;
    }
}
