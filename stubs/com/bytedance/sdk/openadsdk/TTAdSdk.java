// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served; a plain stand-in).
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the SDK and the stand-in's fills: a code id fills only when a test's own setFill gave
 * it a price (in fen); other loads answer "no ad".
 */
public class TTAdSdk {
    public static final int ERROR_NO_AD = 20001;
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final Map<String, Integer> fills = new HashMap<>();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Test hook: splash loads for this code id fill an ad with the given price. */
    public static synchronized void setFill(String codeId, int price) {
        fills.put(codeId, price);
    }

    public static synchronized void clearFills() {
        fills.clear();
    }

    static synchronized Integer fillFor(String codeId) {
        return fills.get(codeId);
    }
}
