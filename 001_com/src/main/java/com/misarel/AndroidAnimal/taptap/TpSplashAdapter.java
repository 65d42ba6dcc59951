/*
 * Loads a TapAd splash ad and places its view into a container the caller supplies. loadAd
 * requires an activity and reuses one TapAdNative per adapter. On a non-null ad it stores the ad,
 * marks it ready, reports a bid price when bidding is on and then signals load success. showAd,
 * given that ready state, routes skip and time-over events to the base-class callbacks, replaces
 * the container's contents with the full-size splash view and reports a show. It then clears the
 * ready flag. destroyAd disposes the ad.
 */
package com.misarel.AndroidAnimal.taptap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomSplashAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapSplashAd;

import java.util.Map;

public class TpSplashAdapter extends HetbsCustomSplashAdapter {
    /**
     * The loaded splash ad. It is kept after showing until destroyAd.
     */
    private TapSplashAd mSplashAD;
    private TapAdNative tapAdNative;
    /**
     * True from a successful load until the next show attempt, load or destroy.
     */
    private boolean isReady = false;

    @Override
    public void loadAd(final Activity activity, ViewGroup container, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        // Catches Exception rather than Throwable, so an Error thrown here is not turned into a
        // load failure.
        try {
            // Cleared before the activity check, so a rejected load also leaves the adapter not
            // ready.
            isReady = false;
            if (activity == null) {
                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
                return;
            }
            // The space id comes from serverExtras' placementId. Null or non-numeric values make
            // parseInt throw and end in callLoadFail through the catch. The container is not used
            // while loading.
            String appId = (String) serverExtras.get("placementId");
            HeczLog.i(this.getClass().getSimpleName() + " loadAd " + appId);

            if (tapAdNative == null) {
                tapAdNative = TapAdManager.get().createAdNative(activity);
            }

            tapAdNative.loadSplashAd(new AdRequest.Builder()
                    .withSpaceId(Integer.parseInt(appId))
                    .build(), new TapAdNative.SplashAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            HeczLog.i(TpSplashAdapter.this.getClass().getSimpleName() + " onError:" + code + ":" + message);
                            callLoadFail(new HetbsAdapterError(code, message));
                        }

                        @Override
                        public void onSplashAdLoad(TapSplashAd ad) {
                            HeczLog.i(TpSplashAdapter.this.getClass().getSimpleName() + " onSplashAdLoad");
                            // A null ad fails the load and leaves both the stored ad and the flag
                            // unchanged.
                            if (ad == null) {
                                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "splashAd is null"));
                                return;
                            }

                            mSplashAD = ad;
                            isReady = true;

                            // Bidding type 1 sends the bid_price extra as text, or "0" when it is
                            // absent, before load success. For example, a Long 300 becomes "300".
                            if (getBiddingType() == 1) {
                                //初始化出价
                                Map<String, Object> extraInfo = ad.getMediaExtraInfo();
                                String bidPriceStr = "0";
                                if (extraInfo != null) {
                                    Object result = extraInfo.get("bid_price");
                                    if (result != null) {
                                        bidPriceStr = String.valueOf(result);
                                    }
                                }
                                BidPrice bidPrice = new BidPrice(bidPriceStr);
                                callLoadBiddingSuccess(bidPrice);
                            }
                            callLoadSuccess();
                        }
                    }
            );
        } catch (Exception e) {
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtras) {
        try {
            // Both the stored ad and the ready flag are required. Otherwise a show error is
            // reported.
            if (mSplashAD != null && isReady) {
                mSplashAD.setSplashInteractionListener(new TapSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        TpSplashAdapter.this.callSplashAdSkipped();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // Running out the display time is reported as the splash closing.
                        callSplashAdClosed();
                    }
                });

                // The view is built for the activity passed to showAd, which may differ from the
                // one used to load.
                View mSplashAdView = mSplashAD.getSplashView(activity);
                // Existing children are removed so the splash is the container's only child. A
                // null container throws, and the catch reports that as a show error.
                container.removeAllViews();
                mSplashAdView.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(mSplashAdView);
                // The show is reported as soon as the view is attached, not from an SDK callback.
                callSplashAdShow();
            } else {
                callSplashAdShowError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "mSplashAD is null"));
            }
            // Cleared after both branches, so showing again needs a new load.
            isReady = false;
        } catch (Exception e) {
            callSplashAdShowError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void destroyAd() {
        // Disposes only when an ad is held. tapAdNative is kept for the next load.
        if (mSplashAD != null) {
            mSplashAD.dispose();
            mSplashAD = null;
            isReady = false;
        }
    }

    @Override
    public boolean isReady() {
        return mSplashAD != null && isReady;
    }
}
