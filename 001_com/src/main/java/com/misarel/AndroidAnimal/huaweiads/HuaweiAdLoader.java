/*
 * Wraps one Huawei rewarded-ad loader for a single placement id and reports its events to
 * HuaweiAd. The constructor creates the SDK loader and its load listener. setCallback must then
 * supply the HuaweiAd before load runs or any listener event arrives. load requests an ad, and
 * play shows the stored ad and turns the SDK's show events into one close report per showing.
 * After each close the ad is dropped and a new load starts at once.
 */
package com.misarel.AndroidAnimal.huaweiads;

import android.util.Log;

import com.misarel.android.BaseActivity;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.ads.AdsError;
import com.huawei.openalliance.ad.inter.IRewardAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.List;
import java.util.Map;

public class HuaweiAdLoader {
    private String TAG = HuaweiAdLoader.class.getSimpleName();
    private IRewardAdLoader adLoader;
    private String placementId;
    /**
     * The ad ready to show; it is null when none is loaded, after a close, or when construction
     * failed.
     */
    private IRewardAd rewardAd = null;

    public HuaweiAdLoader(final String placementId) {
        this.placementId = placementId;
        try {
            adLoader = new RewardAdLoader(MainActivityHolder.ACTIVITY, new String[]{this.placementId});
            rewardAd = null;
            adLoader.setListener(new RewardAdListener() {
                @Override
                public void onAdsLoaded(Map<String, List<IRewardAd>> ad) {
                    Log.d(TAG, "onAdsLoaded, ad.size:" + ad.size());
                    // Only the first ad in this placement's list is kept; a missing key or an
                    // empty list counts as a load error.
                    if (ad != null && ad.containsKey(HuaweiAdLoader.this.placementId)) {
                        List<IRewardAd> cad = ad.get(placementId);
                        if (!cad.isEmpty()) {
                            HuaweiAdLoader.this.rewardAd = cad.get(0);
                            HuaweiAdLoader.this.huaweiAd.onAdsLoaded(placementId);
                            return;
                        }
                    }
                    HuaweiAdLoader.this.huaweiAd.onAdsLoadError(HuaweiAdLoader.this.placementId);
                }

                @Override
                public void onAdFailed(final int errorCode) {
                    // 广告请求/拉取失败
                    HuaweiAdLoader.this.huaweiAd.onError(AdsError.REQUEST_ERROR, "sdk error code is " + errorCode, HuaweiAdLoader.this.placementId);
                }
            });
        } catch (final Exception ex) {
            // A failed construction leaves adLoader null, which load reports as a request error
            // instead of throwing.
            this.adLoader = null;
            this.rewardAd = null;
            Log.d(TAG, "new loader exception" + ex.getStackTrace());
        }
    }

    /**
     * Assigned by setCallback after construction; the listeners above read it only when events
     * arrive.
     */
    private HuaweiAd huaweiAd;

    public void load() {
        if (adLoader == null) {
            huaweiAd.onError(AdsError.REQUEST_ERROR, "loader create error", placementId);
        } else {
            try {
                // Skips the request while a valid, unexpired ad is held.
                if (isReady()) {
                    return;
                }
                // The test flag is true only for that one fixed placement id, and it is passed to
                // the SDK request.
                test = "e7hm5vx799".equals(placementId);
                adLoader.loadAds(4, test);
                huaweiAd.onLoadStart(placementId);
            } catch (final Exception ex) {
                Log.d(TAG, "load exception" + ex.getStackTrace() + ex.getLocalizedMessage());
                huaweiAd.onAdsLoadError(placementId);
            }
        }
    }

    /**
     * The initial value is overwritten by load before each request.
     */
    private boolean test = true;
    /**
     * Tracks whether the current showing still owes a close report; it starts true, so nothing is
     * reported before onAdShown.
     */
    private boolean finished = true;

    public void play() {
        // Without a ready ad this does nothing and reports nothing; HuaweiAd.play checks readiness
        // first.
        if (isReady()) {
            try {
                rewardAd.show(BaseActivity.getContext(), new IRewardAdStatusListener() {

                    @Override
                    public void onRewarded() {
                        Log.d(TAG, "onRewarded");
                        // Whichever of onRewarded and onAdClosed fires first after onAdShown sends
                        // the one close report. The sequence shown, rewarded, closed gives a
                        // single close with true; shown then closed gives false.
                        if (finished == false) {
                            HuaweiAdLoader.this.onAdClosed(true);
                            finished = true;

                        }
                    }

                    @Override
                    public void onAdShown() {
                        Log.d(TAG, "onAdShown");
                        finished = false;
                        HuaweiAdLoader.this.onAdShown();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "onAdClicked");
                        HuaweiAdLoader.this.onAdClicked();
                    }

                    @Override
                    public void onAdCompleted() {
                        Log.d(TAG, "onAdCompleted");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(TAG, "onAdClosed");
                        if (finished == false) {
                            HuaweiAdLoader.this.onAdClosed(false);
                            finished = true;
                        }
                    }

                    @Override
                    public void onAdError(int sdkCode, int extra) {
                        // 广告播放失败
                        HuaweiAdLoader.this.onAdError(sdkCode, extra);
                    }

                });
            } catch (final Exception ex) {
                huaweiAd.onError(AdsError.PLAY_ERROR, ex.getLocalizedMessage(), placementId);
            }
        }
    }

    public void onAdError(int sdkCode, int extra) {
        huaweiAd.onError(AdsError.PLAY_ERROR, "sdk code:" + sdkCode + " extra: " + extra, placementId);
    }

    /**
     * Drops the used ad and starts loading the next one right after reporting the close.
     */
    public void onAdClosed(boolean isFinised) {
        huaweiAd.onAdClosed(placementId, isFinised);
        rewardAd = null;
        load();
    };

    public void onAdClicked() {
        huaweiAd.onAdClicked(placementId);
    }

    public void onAdShown() {
        huaweiAd.onAdShown(placementId);
    }

    public boolean isReady() {
        try {
            // Needs a held ad that the SDK reports as valid and not expired; an exception from
            // these checks makes the result false.
            return rewardAd != null && rewardAd.isValid() && !rewardAd.isExpired();
        } catch (final Exception ex) {

        }
        return false;
    }

    public void setCallback(HuaweiAd inst) {
        huaweiAd = inst;
    }
};
