// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the mediation's bidding result (keys "winPrice", "winNetworkId", "lossReason") into the
 * form handed to an adapter's network.
 */
public class HetbsBidUtil {
    /** The result for any network: "win", "price" (the winning price), "winBidder", "lossReason". */
    public static Map<String, Object> getBidInfoToOut(boolean win, Map<String, Object> biddingInfo) {
        Map<String, Object> out = new HashMap<>();
        out.put("win", win);
        if (biddingInfo != null) {
            out.put("price", biddingInfo.get("winPrice"));
            out.put("winBidder", biddingInfo.get("winNetworkId"));
            out.put("lossReason", biddingInfo.get("lossReason"));
        }
        return out;
    }

    /**
     * The result in the form of one channel, when the bidding result carries one for it (a map
     * under the key "channel_<channelId>"); null otherwise.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getBidInfoWithChannel(int channelId, boolean win,
            Map<String, Object> biddingInfo, Map<String, Object> bidInfoToOut) {
        if (biddingInfo == null) {
            return null;
        }
        Object channel = biddingInfo.get("channel_" + channelId);
        if (!(channel instanceof Map)) {
            return null;
        }
        Map<String, Object> out = new HashMap<>(bidInfoToOut);
        out.putAll((Map<String, Object>) channel);
        return out;
    }
}
