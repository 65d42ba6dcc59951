// Stand-in for Huawei's ad SDK (HiAd, com.huawei.openalliance.ad; not served; a plain stand-in).
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.data.RewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads answer on the main thread after the call: every filled slot of this loader gets one ad;
 * with none filled the load fails with HiAd.ERROR_NO_AD.
 */
public class RewardAdLoader implements IRewardAdLoader {
    private final String[] slotIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds.clone();
    }

    @Override
    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean test) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Map<String, List<IRewardAd>> ads = new HashMap<>();
                for (String slot : slotIds) {
                    if (HiAd.isFilled(slot)) {
                        ads.put(slot, new ArrayList<IRewardAd>(Collections.singletonList(new RewardAd(slot))));
                    }
                }
                if (ads.isEmpty()) {
                    listener.onAdFailed(HiAd.ERROR_NO_AD);
                } else {
                    listener.onAdsLoaded(ads);
                }
            }
        });
    }
}
