// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.reward;

import android.app.Activity;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdLoader;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

import java.util.HashMap;

/**
 * A rewarded video of one placement, loaded through the placement's networks (HetbsAdLoader). A
 * reward is reported only when the network grants it; show without a ready ad reports
 * ERROR_AD_NOT_READY.
 */
public class HetbsRewardAd {
    private final HetbsRewardAdRequest request;
    private HetbsRewardAdListener listener;
    private final HetbsAdLoader loader;

    public HetbsRewardAd(Activity activity, HetbsRewardAdRequest request) {
        this.request = request;
        this.loader = new HetbsAdLoader(activity, request) {
            @Override
            protected void onLoaded(AdInfo info) {
                if (listener != null) {
                    listener.onVideoAdLoadSuccess(HetbsRewardAd.this.request.getPlacementId());
                }
            }

            @Override
            protected void onLoadFailed(HetbError error) {
                if (listener != null) {
                    listener.onVideoAdLoadError(error, HetbsRewardAd.this.request.getPlacementId());
                }
            }

            @Override
            protected void onAdShow(AdInfo info) {
                if (listener != null) {
                    listener.onVideoAdPlayStart(info);
                }
            }

            @Override
            protected void onAdShowError(AdInfo info, HetbError error) {
                if (listener != null) {
                    listener.onVideoAdPlayError(error, HetbsRewardAd.this.request.getPlacementId());
                }
            }

            @Override
            protected void onAdClick(AdInfo info) {
                if (listener != null) {
                    listener.onVideoAdClicked(info);
                }
            }

            @Override
            protected void onAdReward(AdInfo info, boolean reward) {
                if (listener != null && reward) {
                    listener.onVideoRewarded(info, new HetbsRewardInfo());
                }
            }

            @Override
            protected void onAdPlayEnd(AdInfo info) {
                if (listener != null) {
                    listener.onVideoAdPlayEnd(info);
                }
            }

            @Override
            protected void onAdClose(AdInfo info) {
                if (listener != null) {
                    listener.onVideoAdClosed(info);
                }
            }
        };
    }

    public void setRewardedAdListener(HetbsRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loader.load(null);
    }

    public boolean isReady() {
        return loader.isReady();
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!loader.show(activity, null, options) && listener != null) {
            listener.onVideoAdPlayError(HetbError.ERROR_AD_NOT_READY, request.getPlacementId());
        }
    }
}
