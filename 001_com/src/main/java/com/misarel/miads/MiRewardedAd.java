/*
 * Wraps one Xiaomi mediation rewarded-video placement behind the app's ads interface, as a single
 * shared enum instance. loadAd rebuilds the MMAdRewardVideo through initSdk and then requests an
 * ad on the UI thread. loadListener stores the loaded MMRewardVideoAd and sets mLoadReady, and
 * play shows that ad only when the SDK is initialized and isReady holds. Show, click, close and
 * error events reach the stored InvokeCallbackAds on the GL thread. Closing an ad reports its
 * finish state and starts the next load, so loadAd, the listener, play and the close handler form
 * a cycle over the shared flags.
 */
package com.misarel.miads;

import android.os.Build;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AdsFinishState;
import com.misarel.android.ads.AndroidAdsInterface;
import com.misarel.android.ads.InvokeCallbackAds;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * A single constant means every caller shares the same SDK objects, flags and callback.
 */
public enum  MiRewardedAd  implements AndroidAdsInterface {
    INSTANCE;

    /**
     * Assigned only by initSdk with the placement "notused". Every forward checks it for null, so
     * events that arrive before then are dropped.
     */
    private InvokeCallbackAds callback = null;

    private boolean _playing = false;
    /**
     * Written by loadAd and read by the GL runnables when they run, not when they are posted.
     * Events therefore carry the id of the latest load, not the id passed to play.
     */
    private String _placementId = null;
    /**
     * Reset to kNotCompleted when an ad is shown and raised to kCompleted when its video ends. The
     * close handler reports it.
     */
    private AdsFinishState _state = AdsFinishState.kNotCompleted;
    /**
     * Set while a request is in flight. It is cleared by a successful load or by onError.
     */
    private boolean _loading = false;

    private MMAdRewardVideo mmAdRewardVideo = null;
    private MMRewardVideoAd mmRewardVideoAd = null;
    /**
     * True from a successful load until the video completes, the ad closes or an error is
     * reported.
     */
    private boolean mLoadReady = false;
    @Override
    public void initSdk(final String placementId, InvokeCallbackAds invokeCallbackAds) {
        Log.d("AdsDebug", "mi init sdk");

        // The id "notused" only stores the callback and creates no SDK objects. This is how the
        // listener is registered.
        if(placementId.equals("notused")) {
            INSTANCE.callback = invokeCallbackAds;
            return;
        }

        // Earlier SDK objects are dropped, so isReady stays false until a fresh ad loads.
        if (mmAdRewardVideo != null) {
            mmAdRewardVideo = null;
        }

        if (mmRewardVideoAd != null) {
            mmRewardVideoAd = null;
        }
        // loadAd queues its load runnable after this one, and runOnUiThread keeps that order
        // whether it runs at once or posts. The new MMAdRewardVideo therefore exists before load
        // is called on it.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //step1:初始化激励视频广告
                    mmAdRewardVideo = new MMAdRewardVideo(MainActivityHolder.ACTIVITY, placementId);
                    //step2:调用onCreate()
                    mmAdRewardVideo.onCreate();
                } catch (Exception e) {
                    // If construction throws, mmAdRewardVideo stays null and isReady stays false.
                    MiRewardedAd.INSTANCE.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
                }
            }
        });
    }

    @Override
    public void play(final String placementId) {

        // Both checks run on the caller's thread and report through onError. A failed play reaches
        // the game as an error callback, not an exception.
        if(!isInitialized()) {
            onError(AdsError.NOT_INIT, null, placementId);
            return;
        }

        if(!isReady(placementId)) {
            onError(AdsError.NOT_READY, null, placementId);
            return;
        }

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The listener is attached just before showAd, so each show gets handlers
                    // bound to the current flags.
                    mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d("AdsDebug", "onVideoStart");
                            _playing = true;
                            _state = AdsFinishState.kNotCompleted;
                            runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback != null){
                                        callback.onAdsPlayed(_placementId);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

                            runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback != null){
                                        callback.onAdsClicked(_placementId);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                            // After completion the same ad can't be played again: play reports
                            // NOT_READY until the next load succeeds.
                            mLoadReady = false;
                            Log.d("AdsDebug", "onVideoComplete");
                            _state = AdsFinishState.kCompleted;
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                            mLoadReady = false;
                            _playing = false;
                            Log.d("AdsDebug", "onAdDismissed");
                            runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback != null){
                                        // Reports the state reached by this show. A user who
                                        // closes midway gets kNotCompleted from onAdShown; one who
                                        // watches to the end gets kCompleted.
                                        callback.onAdsFinished(_placementId, _state.getState());
                                    }
                                }
                            });
                            // The next ad starts loading right away, which also rebuilds the SDK
                            // objects through initSdk.
                            loadAd(_placementId);

                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {

                        }

                        @Override
                        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {

                        }
                    });
                    mmRewardVideoAd.showAd(MainActivityHolder.ACTIVITY);
                } catch (Exception e) {
                    // Failures while attaching the listener or in showAd are reported as
                    // PLAY_ERROR.
                    MiRewardedAd.INSTANCE.onError(AdsError.PLAY_ERROR, e.getMessage(), placementId);
                }
            }
        });
    }

    @Override
    public boolean isReady(String placementId) {
        try {
            // placementId is ignored. Readiness means the flag is set and both SDK objects are
            // present.
            return mmAdRewardVideo != null && mLoadReady && mmRewardVideoAd != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        return _playing;
    }

    @Override
    public boolean isInitialized() {
        // play and the load runnable both depend on MiAdsManager having finished SDK set-up.
        return MiAdsManager.isAdsSdkReady();
    }

    @Override
    public boolean isSupported() {
        // Supported from API 19 (KitKat) upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void loadAd(String placeId) {

        Log.d("AdsDebug", "loadAd" + placeId);
        // While a request is in flight, further calls return here until the listener or onError
        // clears _loading.
        if(_loading) {
            return;
        }

        // In debug mode the manager's rewarded placement replaces the caller's id.
        if(MiAdsManager.DEBUG_MODE) {
            _placementId = MiAdsManager.REWARDED_POSITION_ID;
        } else {
            _placementId = placeId;
        }

        // The null callback is stored only when the id is "notused"; otherwise the existing
        // callback is kept.
        initSdk(_placementId, null);

        // Both flags are set before queueing, so a second loadAd returns at the guard and isReady
        // is false until the ad loads.
        _loading = true;
        mLoadReady = false;

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If an ad is already loaded, no new request is made.
                if(isReady(_placementId)) {
                    return;
                }

                if(!isInitialized()) {
                    INSTANCE.onError(AdsError.NOT_INIT, null, _placementId);
                    return;
                }

                try {
                    MMAdConfig adConfig = new MMAdConfig();
                    adConfig.supportDeeplink = true;                             // 设置支持deeplink能力

                    // Requests a 1080x1920 portrait creative. The reward count, reward name and
                    // user id are left empty.
                    adConfig.imageHeight = 1920;   // 单位px
                    adConfig.imageWidth = 1080;    // 单位px

                    // 激励视频广告配置
                    adConfig.rewardCount = 0;    // 激励数量
                    adConfig.rewardName = "";    // 激励名称
                    adConfig.userId = "";        // 用户id

                    adConfig.setRewardVideoActivity(MainActivityHolder.ACTIVITY);
                    adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;  //视频方向：竖屏

                    // Results arrive on loadListener. onLoadStart is reported only if load
                    // returned without throwing.
                    mmAdRewardVideo.load(adConfig, loadListener);

                    onLoadStart(_placementId);
                } catch (Exception e) {
                    MiRewardedAd.INSTANCE.onError(AdsError.REQUEST_ERROR, e.getMessage(), _placementId);
                }
            }
        });
    }

    void onLoadStart(final String placementId) {
        // The start of a request reaches the callback on the GL thread, like every other event.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    callback.onLoadStart(placementId);
                }
            }
        });
    }

    /**
     * Clears both load flags so a later loadAd can start again (NOT_READY leaves the loading guard
     * as it is), then passes the error code and text on the GL thread.
     */
    void onError(AdsError error, String extra, final String placementId) {

        Log.d("AdsDebug", "onError" + placementId +  " extra:" + extra );

        if (error != AdsError.NOT_READY) {
            _loading = false;
        }
        mLoadReady = false;
        final AdsError err = error;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    callback.onAdsError(placementId, err.getErrorCode(), err.toString(extra));
                }
            }
        });
    }

    /**
     * Every callback delivery goes through here, so the game receives events on its GL thread
     * rather than on the UI or SDK thread.
     */
    private void runOnGLThread(Runnable runnable) {
        MainActivityHolder.ACTIVITY.runOnGLThread(runnable);
    }

    /**
     * The only place mmRewardVideoAd is set from a load and mLoadReady becomes true.
     */
    private MMAdRewardVideo.RewardVideoAdListener loadListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmAd) {
            Log.d("AdsDebug", "onAdLoaded");
            // 拉取激励视频广告成功
            _loading = false;
            mLoadReady = true;
            // The ad is stored before onAdsReady is posted, so a play triggered by that callback
            // finds isReady true.
            mmRewardVideoAd = mmAd;

            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        callback.onAdsReady(_placementId);
                    }
                }
            });
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            // 拉取激励视频广告失败，error中有失败原因
            mLoadReady = false;

            String errDetail = null;
            // The detail is built from fields of error. If reading them throws, the exception's
            // message is used instead.
            try {
                errDetail = "err: " + error.errorCode + " err msg: " + error.toString() + "|" + error.errorMessage + "|" + error.externalErrorCode;
            } catch (Exception e) {
                errDetail = e.getLocalizedMessage();
            }
            // Reported as REQUEST_ERROR, which also clears _loading so the next loadAd can run.
            INSTANCE.onError(AdsError.REQUEST_ERROR, errDetail, _placementId);
        }
    };
}
