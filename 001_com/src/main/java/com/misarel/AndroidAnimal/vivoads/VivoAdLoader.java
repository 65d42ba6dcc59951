/*
 * Manages one vivo rewarded-video placement and reports its events to a VivoAds set through
 * setCallback, which must happen before loading. load passes through a RateLimiter before _load
 * creates and loads a fresh ad object. play shows a ready ad, tracking via finished and completed
 * whether the reward was verified before close. Each close reports that result, clears readiness
 * and requests a reload with the reason after_close.
 */
package com.misarel.AndroidAnimal.vivoads;

import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.RateLimiter;
import com.misarel.android.ads.AdsError;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoAdLoader {
    private String TAG = "niu2xad";
    /**
     * Set false by play and back to true on the first close, so each play is closed once.
     */
    private boolean finished = true;
    /**
     * Set by reward verification, then reset by play and after each close.
     */
    private boolean completed = false;

    private VivoAds vivoAds = null;
    private boolean adReady = false;
    /**
     * Replaced with a new object on every _load; it stays null if the constructor failed.
     */
    private UnifiedVivoRewardVideoAd mVivoVideoAd = null;
    private RateLimiter rateLimiter = new RateLimiter(30);
    /**
     * Creates the ad object without loading it. On failure the object stays null, and _load then
     * reports REQUEST_ERROR.
     */
    public VivoAdLoader(String adPlacementId) {
        placementId = adPlacementId;
        try {
            adReady = false;
            AdParams.Builder vb = new AdParams.Builder(placementId);
            String appName = MainActivityHolder.ACTIVITY.getResources().getString(R.string.animal_app_name);
            vb.setBackUrlInfo(new BackUrlInfo("https://app.example/", appName));
            mVivoVideoAd = new UnifiedVivoRewardVideoAd(MainActivityHolder.ACTIVITY, vb.build(), mVideoAdListener);
        } catch (Exception exp) {
            mVivoVideoAd = null;
            adReady = false;
            Log.d(TAG, "new loader exception" + exp.getStackTrace());
        }
    }

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
            // Video errors are reported as play errors with the error text.
            vivoAds.onError(AdsError.PLAY_ERROR, error.toString(), placementId);
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    private UnifiedVivoRewardVideoAdListener mVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "广告请求成功" + ":" + placementId);
            // Set before notifying, so isReady is already true when onAdsLoaded runs.
            adReady = true;
            vivoAds.onAdsLoaded(placementId);

        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "广告请求失败：" + error.toString());
            // Readiness is left unchanged on a failed request.
            vivoAds.onAdsLoadError(placementId);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "on video start");
            vivoAds.onAdShown(placementId);
        }


        @Override
        public void onAdClose() {
            Log.d(TAG, "on onAdClose");
            // Only the first close after a play is forwarded, carrying whether the reward was
            // verified.
            if(!finished) {
                finished = true;
                onAdClosed(completed);
                completed = false;
            }
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            vivoAds.onAdClicked(placementId);
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            // Marks the current play rewarded; onAdClose reads it.
            completed = true;
        }
    };

    private String placementId;

    /**
     * Reports the close result, then asks for a reload through the rate limiter, which may drop
     * it.
     */
    public void onAdClosed(boolean completed) {
        Log.d(TAG, "onAdClosed" + completed);
        vivoAds.onAdClosed(placementId, completed);
        // A shown ad cannot be shown again, rewarded or not, so every close clears adReady.
        adReady = false;
        load("after_close");
    }

    /**
     * Returns early when an ad is already ready. Otherwise it builds a new ad object, loads it and
     * reports the load start; any exception becomes a load error.
     */
    public void _load(final String reason) {
        if (null == mVivoVideoAd) {
            vivoAds.onError(AdsError.REQUEST_ERROR, "loader create error", placementId);
            return;
        }
        Log.d(TAG, "_load Ready " + isReady());
        try {
            if (isReady()) {
                return;
            }

            // 创建广告加载对象并加载广告
            AdParams.Builder vb = new AdParams.Builder(placementId);
            String appName = MainActivityHolder.ACTIVITY.getResources().getString(R.string.animal_app_name);
            vb.setBackUrlInfo(new BackUrlInfo("https://app.example/", appName));
            mVivoVideoAd = new UnifiedVivoRewardVideoAd(MainActivityHolder.ACTIVITY, vb.build(), mVideoAdListener);
            mVivoVideoAd.loadAd();

            vivoAds.onLoadStart(placementId, reason);
        } catch (Exception exp) {
            Log.d(TAG, "load " + exp.getStackTrace()+ exp.getLocalizedMessage());
            vivoAds.onAdsLoadError(placementId);
        }
    }
    public void load(final String reason) {
        // When the limiter refuses, the request is dropped without any callback.
        if(rateLimiter.require()) {
            _load(reason);
        }
    }

    /**
     * Does nothing, with no callback, when no ad is ready. The play flags are reset before showing
     * so the close reflects only this play.
     */
    public void play() {
        Log.v("play: ", "isReady VivoAdLoader  " + isReady());
        if (isReady()) {
            try {
                finished = false;
                completed = false;
                /**
                 * 在完成广告加载后, 调用showAd接口, 进行广告的展示
                 **/
                mVivoVideoAd.showAd(MainActivityHolder.ACTIVITY);
            } catch (Exception e) {
                // Show exceptions become PLAY_ERROR, and readiness is left unchanged.
                vivoAds.onError(AdsError.PLAY_ERROR, e.getLocalizedMessage(), placementId);
            }
        }
    }

    public boolean isReady() {
        return adReady;
    }

    /**
     * Every callback dereferences vivoAds, so this must be set before load or any SDK event.
     */
    public void setCallback(VivoAds ads) {
        vivoAds = ads;
    }
}
