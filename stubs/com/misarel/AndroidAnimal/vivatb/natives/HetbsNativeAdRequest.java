// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.natives;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;

import java.util.Map;

public class HetbsNativeAdRequest extends HetbAdRequest {
    private final int adCount;

    public HetbsNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        super(placementId, userId, options);
        this.adCount = adCount;
    }

    /** How many ads one load asks for. */
    public int getAdCount() {
        return adCount;
    }
}
