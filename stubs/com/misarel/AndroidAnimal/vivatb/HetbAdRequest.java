// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb;

import java.util.HashMap;
import java.util.Map;

/** What the app asks for: a placement, the user and request options (handed to the adapters). */
public class HetbAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public HetbAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options != null ? options : new HashMap<String, Object>();
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
