/*
 * Drives rewarded video ads from the Huawei ad SDK behind the app's common ad interface. The
 * enum's single INSTANCE keeps the game callback, the init and playing flags, and one
 * HuaweiAdLoader per placement id. initSdk, loadAd and play run their work on the UI thread, while
 * every event reported back to the game is posted to the GL thread through runOnGLThread. Until
 * initSdk succeeds, loadAd and play only report NOT_INIT. Loaders call back into the onAd methods
 * here as their ads load, show and close.
 */
package com.misarel.AndroidAnimal.huaweiads;

import android.app.Application;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AdsFinishState;
import com.misarel.android.ads.AndroidAdsInterface;
import com.misarel.android.ads.InvokeCallbackAds;
import com.huawei.openalliance.ad.inter.HiAd;

import java.util.HashMap;
import java.util.Map;

public enum HuaweiAd implements AndroidAdsInterface {
    INSTANCE;
    private static final String TAG = HuaweiAd.class.getSimpleName();
    /**
     * Set by initSdk; each dispatch checks it for null, so events that arrive before initSdk are
     * dropped.
     */
    private InvokeCallbackAds callback = null;
    private boolean _playing = false;
    private boolean _videoInited = false;

    private String appId = "";
    private String appKey = "";
    /**
     * Filled lazily by getLoader with one loader per placement id; entries are never removed.
     */
    private Map< String, HuaweiAdLoader > loaders = new HashMap< String, HuaweiAdLoader >();

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    private void initHuaweiSdk() {
        Application ac = MainActivityHolder.ACTIVITY.getApplication();
        HiAd.getInstance(ac).initLog(true, Log.INFO);
        HiAd.getInstance(ac).enableUserInfo(true);
    }

    @Override
    public void initSdk(String placementId, InvokeCallbackAds callback) {
        // Stored before the UI-thread init runs, so an init failure can already be reported to
        // this callback.
        INSTANCE.callback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // The guard makes init run once; a thrown exception resets the flag, so a
                    // later initSdk call retries.
                    if (!_videoInited) {
                        Log.d(TAG, "init begin");
                        INSTANCE.initHuaweiSdk();
                        Log.d(TAG, "init end");
                        _videoInited = true;
                    }
                } catch (final Exception ex) {
                    _videoInited = false;
                    INSTANCE.onError(AdsError.INIT_FAIL, ex.getMessage(), placementId);
                }
            }
        });
    };

    public void onLoadStart(final String placementId) {
        runOnGLThread(new Runnable() {
            public void run() {
                if (INSTANCE.callback != null) {
                    INSTANCE.callback.onLoadStart(placementId);
                }
            }
        });
    }

    @Override
    public void play(final String placementId) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            public void run() {
                // Each failed check reports an error with its own extra text and stops, so a
                // loader is asked to play only once its ad is ready.
                if (!isSupported()) {
                    onError(AdsError.NOT_SUPPORTED, "no support", placementId);
                    return;
                }

                if (!isInitialized()) {
                    onError(AdsError.NOT_INIT, "no init 2", placementId);
                    return;
                }

                if (!isReady(placementId)) {
                    onError(AdsError.NOT_INIT, "no init 3", placementId);
                    return;
                }


                HuaweiAdLoader loader = getLoader(placementId);
                loader.play();
            }
        });
    }

    @Override
    public boolean isInitialized() {
        return _videoInited;
    }

    @Override
    public boolean isPlaying() {
        return _playing;
    }

    @Override
    public boolean isReady(String placementId) {
        if (!isSupported()) return false;
        if (!isInitialized()) return false;
        // getLoader creates and registers a loader on the first query, so asking about a new
        // placement has that side effect.
        return getLoader(placementId).isReady();
    }

    public void onAdShown(final String placementId) {
        // Set at once on the caller's thread, while the game callback is posted to the GL thread.
        _playing = true;
        runOnGLThread(new Runnable() {
            public void run() {
                if (INSTANCE.callback != null) {
                    INSTANCE.callback.onAdsPlayed(placementId);
                }
            }
        });
    }

    public void onAdClicked(final String placementId) {
        runOnGLThread(new Runnable() {
            public void run() {
                if (INSTANCE.callback != null) {
                    INSTANCE.callback.onAdsClicked(placementId);
                }
            }
        });
    }

    public void onAdClosed(final String placementId, final boolean completed) {
        _playing = false;
        runOnGLThread(new Runnable() {
            public void run() {
                if (INSTANCE.callback != null) {
                    // completed comes from the loader: it is true when the reward fired before the
                    // close and false when the ad closed first.
                    AdsFinishState state = completed ? AdsFinishState.kCompleted:AdsFinishState.kNotCompleted;
                    INSTANCE.callback.onAdsFinished(placementId, state.getState());
                }
            }
        });
    }

    @Override
    public void loadAd(final String placementId) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            public void run() {
                if (!isSupported()) {
                    onError(AdsError.NOT_SUPPORTED, "no support", placementId);
                    return;
                }

                if (!isInitialized()) {
                    onError(AdsError.NOT_INIT, "no init 1", placementId);
                    return;
                }

                // An ad that is already loaded is kept and nothing is reported, not even
                // onAdsReady.
                if (isReady(placementId)) return;
                HuaweiAdLoader loader = getLoader(placementId);
                loader.load();
            }
        });
    }

    private HuaweiAdLoader getLoader(String placementId){
        // A new loader gets this enum as its callback before it is returned, because its load and
        // listener code call back through that field.
        if (!loaders.containsKey(placementId)){
            HuaweiAdLoader loader = new HuaweiAdLoader(placementId);
            loaders.put(placementId, loader);
            loader.setCallback(this);
        }
        return loaders.get(placementId);
    }

    void onError(AdsError error, String extra, final String placementId){
        Log.d(TAG, "onError:" + error + " extra:" + extra + " placementId:" + placementId);
        // Computed before posting, so the runnable captures only final values.
        final String errorMsg = error.toString(extra);
        final int errorCode = error.getErrorCode();
        runOnGLThread(new Runnable() {
            public void run() {
                if (INSTANCE.callback != null) {
                    INSTANCE.callback.onAdsError(placementId, errorCode, errorMsg);
                }
            }
        });
    }


    private void runOnGLThread(Runnable runnableCode) {
        MainActivityHolder.ACTIVITY.runOnGLThread(runnableCode);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    public void onAdsLoaded(final String placementId) {
        runOnGLThread(new Runnable() {
            public void run() {
                if (INSTANCE.callback != null) {
                    INSTANCE.callback.onAdsReady(placementId);
                }
            }
        });
    }

    /**
     * Reported as REQUEST_ERROR with a fixed extra text; the loader uses it when the SDK returns
     * no ad for the placement.
     */
    public void onAdsLoadError(String placementId) {
        onError(AdsError.REQUEST_ERROR, "load ad error", placementId);
    }
}
