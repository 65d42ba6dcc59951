package com.misarel.android.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of a finished purchase, handed to the game as asMap(): orderId (the id the payment
 * service gave, or the trade id), tradeId (the game's own order id) and channelId (who took the
 * money, e.g. "mi", "wechat", "qqpayment"), plus any extra entries.
 */
public class PaymentResult {

    private final String orderId;
    private final String tradeId;
    private final String channelId;
    private final Map<String, String> extra;

    private PaymentResult(String orderId, String tradeId, String channelId, Map<String, String> extra) {
        this.orderId = orderId;
        this.tradeId = tradeId;
        this.channelId = channelId;
        this.extra = extra;
    }

    /**
     * @param extra further entries for the map; may be null
     */
    public static PaymentResult createResult(String orderId, String tradeId, String channelId, Map<String, String> extra) {
        return new PaymentResult(orderId, tradeId, channelId, extra);
    }

    /**
     * A new map each call; extra entries never replace orderId, tradeId or channelId.
     */
    public Map<String, Object> asMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (extra != null) {
            map.putAll(extra);
        }
        map.put("orderId", orderId);
        map.put("tradeId", tradeId);
        map.put("channelId", channelId);
        return map;
    }
}
