// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single;

public final class DKPlatformSettings {
    private DKPlatformSettings() {
    }

    public enum SdkMode {
        SDK_BASIC, SDK_PAY
    }
}
