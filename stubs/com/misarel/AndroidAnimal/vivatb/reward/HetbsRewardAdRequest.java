// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.reward;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;

import java.util.Map;

public class HetbsRewardAdRequest extends HetbAdRequest {
    public HetbsRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
