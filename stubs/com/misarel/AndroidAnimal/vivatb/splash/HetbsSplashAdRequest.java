// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.splash;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;

import java.util.Map;

public class HetbsSplashAdRequest extends HetbAdRequest {
    private boolean disableAutoHideAd;

    public HetbsSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    /** true: the splash stays on screen after it closes, for the app to remove. */
    public void setDisableAutoHideAd(boolean disable) {
        this.disableAutoHideAd = disable;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    /** Shown under a splash that does not fill the screen. */
    public void setAppTitle(String appTitle) {
    }

    public void setAppDesc(String appDesc) {
    }
}
