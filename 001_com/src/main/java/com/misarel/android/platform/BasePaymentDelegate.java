/*
 * Builds payment result maps for delegate subclasses, pairing the given order ID with the channel
 * ID each subclass supplies through getChannelId.
 */
package com.misarel.android.platform;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePaymentDelegate implements PaymentDelegate {

    protected abstract String getChannelId();

    protected Map<String, String> buildPaymentResult(String orderId){
        Map<String, String> result = new HashMap<>();
        result.put("orderId", orderId);
        String channelId = getChannelId();
        // A null channel ID is replaced with DEFAULT_CHANNELID, so the channelId entry is never
        // null.
        result.put("channelId", channelId == null ? DEFAULT_CHANNELID : channelId);
        return result;
    }

    protected static final String DEFAULT_CHANNELID = "mobile";

}
