// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Loads rewarded videos of one position; the answer comes on the main thread: an ad when the SDK
 * is initialised and the position filled (MiMoNewSdk.setFill), else an error.
 */
public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    private final String positionId;
    private boolean created;

    public MMAdRewardVideo(Context context, String positionId) {
        this.positionId = positionId;
    }

    public void onCreate() {
        created = true;
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!created || !MiMoNewSdk.isInited()) {
                    listener.onRewardVideoAdLoadError(new MMAdError(MiMoNewSdk.ERROR_NOT_INIT, "not initialised"));
                } else if (!MiMoNewSdk.isFilled(positionId)) {
                    listener.onRewardVideoAdLoadError(new MMAdError(MiMoNewSdk.ERROR_NO_AD, "no ad for " + positionId));
                } else {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd(positionId));
                }
            }
        });
    }
}
