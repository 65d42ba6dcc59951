// Stand-in for Huawei's ad SDK (HiAd, com.huawei.openalliance.ad; not served; a plain stand-in).
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * SDK settings and the stand-in's fills: a reward or splash slot fills only when a test's own
 * setFill named it; other loads fail with ERROR_NO_AD.
 */
public class HiAd {
    public static final int ERROR_NO_AD = 204;
    private static HiAd instance;
    private static final Set<String> filledSlots = new HashSet<>();

    public static synchronized HiAd getInstance(Context context) {
        if (instance == null) {
            instance = new HiAd();
        }
        return instance;
    }

    public void initLog(boolean enable, int level) {
    }

    public void enableUserInfo(boolean enable) {
    }

    /** Test hook: reward loads for these slot ids fill one ad each. */
    public static synchronized void setFill(String... slotIds) {
        for (String id : slotIds) {
            filledSlots.add(id);
        }
    }

    public static synchronized void clearFills() {
        filledSlots.clear();
    }

    static synchronized boolean isFilled(String slotId) {
        return filledSlots.contains(slotId);
    }
}
