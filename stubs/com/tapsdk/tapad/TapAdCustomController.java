// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

/** What the app lets the SDK use; by default everything the app's permissions allow. */
public class TapAdCustomController {
    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
