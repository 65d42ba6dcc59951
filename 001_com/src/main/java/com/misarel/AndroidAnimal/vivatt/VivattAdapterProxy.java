package com.misarel.AndroidAnimal.vivatt;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the CSJ (vivatt) custom network: the bidding result in the form the CSJ ad's win and
 * loss calls take, and a short reason for a CSJ error message.
 */
public class VivattAdapterProxy {

    /**
     * From the mediation's bid info ("price", "lossReason", "winBidder"): a win gives
     * "auctionBidToWin" (the price to pay), a loss "auctionPrice" (the winning price), "lossReason"
     * and "winBidder".
     */
    public static Map<String, Object> castBiddingInfo(boolean win, Map<String, Object> bidInfo) {
        Map<String, Object> info = new HashMap<>();
        if (bidInfo == null) {
            return info;
        }
        if (win) {
            info.put("auctionBidToWin", bidInfo.get("price"));
        } else {
            info.put("auctionPrice", bidInfo.get("price"));
            info.put("lossReason", bidInfo.get("lossReason"));
            info.put("winBidder", bidInfo.get("winBidder"));
        }
        return info;
    }

    /**
     * "timeout", "no_fill" or "other", from the words of the message.
     */
    public static String getReason(String msg) {
        String m = msg == null ? "" : msg.toLowerCase();
        if (m.contains("timeout") || m.contains("time out")) {
            return "timeout";
        }
        if (m.contains("no ad") || m.contains("no fill")) {
            return "no_fill";
        }
        return "other";
    }
}
