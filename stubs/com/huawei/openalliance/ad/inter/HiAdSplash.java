// Stand-in for Huawei's ad SDK (HiAd, com.huawei.openalliance.ad; not served; a plain stand-in).
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

/** Splash ad settings; a splash is available only for a slot a test's own HiAd.setFill named. */
public class HiAdSplash {
    private static HiAdSplash instance;

    public static synchronized HiAdSplash getInstance(Context context) {
        if (instance == null) {
            instance = new HiAdSplash();
        }
        return instance;
    }

    public void setSloganDefTime(int millis) {
    }

    public boolean isAvailable(AdSlotParam param) {
        for (String id : param.getAdIds()) {
            if (HiAd.isFilled(id)) {
                return true;
            }
        }
        return false;
    }
}
