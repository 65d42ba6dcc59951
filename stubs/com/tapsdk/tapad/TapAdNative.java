// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads answer on the main thread after the call returns: an ad built for the request's space id
 * when a fill is set for it (TapAdSdk.setFill), otherwise onError (not initialised / no ad).
 */
public class TapAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TapSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);

        void onRewardVideoCached(TapRewardVideoAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TapBannerAd ad);
    }

    interface Answer {
        void fill(int bidPrice);

        void error(int code, String message);
    }

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());

    TapAdNative(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills come from TapAdSdk.setFill, not from an ad server. Initialisation and the fill are
     * read only when the posted answer runs, so a setFill made after the load call but before the
     * main looper runs still counts.
     */
    private void answer(final AdRequest request, final Answer answer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Integer price = TapAdSdk.fillFor(request.spaceId);
                if (!TapAdSdk.isInited()) {
                    answer.error(TapAdSdk.ERROR_NOT_INIT, "TapAdSdk not initialised");
                } else if (price == null) {
                    answer.error(TapAdSdk.ERROR_NO_AD, "no ad for space " + request.spaceId);
                } else {
                    answer.fill(price);
                }
            }
        });
    }

    public void loadSplashAd(final AdRequest request, final SplashAdListener listener) {
        answer(request, new Answer() {
            @Override
            public void fill(int bidPrice) {
                listener.onSplashAdLoad(new TapSplashAd(request.spaceId, bidPrice));
            }

            @Override
            public void error(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    public void loadRewardVideoAd(final AdRequest request, final RewardVideoAdListener listener) {
        answer(request, new Answer() {
            @Override
            public void fill(int bidPrice) {
                // The reward video is reported as cached right after loading, without downloading
                // any video as the SDK does.
                TapRewardVideoAd ad = new TapRewardVideoAd(request.spaceId, bidPrice);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }

            @Override
            public void error(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    public void loadBannerAd(final AdRequest request, final BannerAdListener listener) {
        answer(request, new Answer() {
            @Override
            public void fill(int bidPrice) {
                listener.onBannerAdLoad(new TapBannerAd(activity, request.spaceId, bidPrice));
            }

            @Override
            public void error(int code, String message) {
                listener.onError(code, message);
            }
        });
    }
}
