// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Init and the stand-in's fills. Loads before init fail; a space id fills only when a test's own
 * setFill gave it a bid price (in fen), otherwise the load answers "no ad".
 */
public class TapAdSdk {
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_NO_AD = 20001;

    private static TapAdConfig config;
    private static final Map<Integer, Integer> fills = new HashMap<>();

    public static void init(Context context, TapAdConfig tapAdConfig) {
        if (context == null || tapAdConfig == null || tapAdConfig.mediaId <= 0) {
            throw new IllegalArgumentException("TapAdSdk.init: context, config and a media id are required");
        }
        config = tapAdConfig;
    }

    /** Test hook: loads for this space id fill an ad that bids the given price. */
    public static synchronized void setFill(int spaceId, int bidPrice) {
        fills.put(spaceId, bidPrice);
    }

    public static synchronized void clearFills() {
        fills.clear();
    }

    static boolean isInited() {
        return config != null;
    }

    static synchronized Integer fillFor(int spaceId) {
        return fills.get(spaceId);
    }
}
