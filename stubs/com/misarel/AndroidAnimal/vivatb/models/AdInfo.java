// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.models;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRequest;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

/** What the app is told about the ad being shown: placement, network and price. */
public class AdInfo {
    private final String placementId;
    private final int networkId;
    private final String eCpm;
    private int adCount = 1;

    public AdInfo(AdStrategy strategy) {
        this.placementId = strategy.getPlacementId();
        this.networkId = strategy.getNetworkId();
        this.eCpm = strategy.getBidPrice();
    }

    /** Takes the number of ads a native request asked for. */
    public void fillData(HetbAdRequest request) {
        if (request instanceof HetbsNativeAdRequest) {
            adCount = ((HetbsNativeAdRequest) request).getAdCount();
        }
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkId() {
        return networkId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + ", networkId=" + networkId + ", eCPM=" + eCpm
                + ", adCount=" + adCount + "}";
    }
}
