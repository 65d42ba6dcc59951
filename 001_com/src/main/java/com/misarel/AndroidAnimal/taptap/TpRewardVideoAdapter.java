/*
 * Loads and plays a TapAd rewarded video for the mediation layer. loadAd first clears readiness.
 * It then serialises the local extras to JSON as the request's extra field, attaches the user id
 * and requests the video. The load and cache callbacks both store the ad and set isReady. showAd
 * requires that state, routes show, close, completion, error, reward and skip events to the
 * base-class callbacks, starts playback, and then clears isReady. destroyAd disposes the ad.
 */
package com.misarel.AndroidAnimal.taptap;

import android.app.Activity;

import com.misarel.AndroidAnimal.vivacn.sdk.common.json.JSONSerializer;
import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomRewardAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

public class TpRewardVideoAdapter extends HetbsCustomRewardAdapter {
    private TapAdNative tapAdNative;
    /**
     * Holds the latest ad from the load or cache callback. It is kept after showing and released
     * only by destroyAd.
     */
    private TapRewardVideoAd ttRewardVideoAd;
    /**
     * True from a load or cache callback until the next show, load or destroy. isReady() also
     * requires a non-null ad.
     */
    private boolean isReady = false;

    @Override
    public void loadAd(final Activity activity, Map<String, Object> localExtras, final Map<String, Object> serverExtras) {
        try {
            // Cleared first, so an ad from an earlier load is not reported ready while this
            // request is pending.
            isReady = false;
            String appId = (String) serverExtras.get("placementId");
            HeczLog.i(this.getClass().getSimpleName() + " loadAd " + appId);
            // Stays empty when localExtras is null or serialising fails. A failure is only
            // printed, and the request still goes out.
            String json = "";
            if (localExtras != null) {
                try {
                    json = JSONSerializer.Serialize(localExtras);
                    HeczLog.i(this.getClass().getSimpleName() + " json " + json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The activity is passed unchecked to createAdNative on the first load only, and later
            // loads reuse the instance.
            if (tapAdNative == null) {
                tapAdNative = TapAdManager.get().createAdNative(activity);
            }
            // A null or non-numeric placementId makes parseInt throw, and the outer catch reports
            // that as a load failure. The user id comes from the base class.
            AdRequest adRequest = new AdRequest.Builder()
                    .withSpaceId(Integer.parseInt(appId))
                    .withExtra1(json)
                    .withUserId(getUserId())
                    .build();
            tapAdNative.loadRewardVideoAd(adRequest, new TapAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    HeczLog.i(TpRewardVideoAdapter.this.getClass().getSimpleName() + " onError " + code + ":" + message);
                    callLoadFail(new HetbsAdapterError(code, message));
                }

                @Override
                public void onRewardVideoAdLoad(TapRewardVideoAd ad) {
                    HeczLog.i(TpRewardVideoAdapter.this.getClass().getSimpleName() + " onRewardVideoAdLoad:" + ad);
                    // The ad is stored and marked ready before bidding is checked. The bid price
                    // is reported only for a non-null ad, but load success is signalled in every
                    // case.
                    ttRewardVideoAd = ad;
                    isReady = true;

                    // The price is the bid_price extra as text, or "0" when the map or key is
                    // absent. For example, a Double 12.5 is passed as "12.5".
                    if (getBiddingType() == 1) {
                        if (ad != null) {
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
                    }
                    callLoadSuccess();
                }

                @Override
                public void onRewardVideoCached(TapRewardVideoAd ad) {
                    HeczLog.i(TpRewardVideoAdapter.this.getClass().getSimpleName() + " onRewardVideoCached");
                    // The cache callback refreshes the stored ad and readiness but sends no
                    // load-success event.
                    ttRewardVideoAd = ad;
                    isReady = true;
                }
            });
        } catch (Throwable e) {
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras) {
        try {
            // Both a stored ad and the ready flag are needed. Otherwise a play error is reported
            // and nothing is shown.
            if (ttRewardVideoAd != null && isReady) {
                // The listener is installed before playback is started.
                ttRewardVideoAd.setRewardAdInteractionListener(new TapRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        TpRewardVideoAdapter.this.callVideoAdShow();
                    }

                    @Override
                    public void onAdClose() {
                        callVideoAdClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        callVideoAdPlayComplete();
                    }

                    @Override
                    public void onVideoError() {
                        callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "tap onVideoError"));
                    }

                    @Override
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errorCode, String e) {
                        // Only the validity flag is forwarded. The SDK's amount, name and error
                        // details are not passed on.
                        callVideoAdReward(isRewardValid);
                    }

                    @Override
                    public void onSkippedVideo() {
                        TpRewardVideoAdapter.this.callVideoAdSkipped();
                    }
                });
                ttRewardVideoAd.showRewardVideoAd(activity);
            } else {
                callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
            }
            // Cleared after both branches, so another show needs a fresh load or cache callback.
            // An exception thrown before this line skips it and is reported as a play error.
            isReady = false;
        } catch (Throwable e) {
            callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void destroyAd() {
        // The ready flag is cleared together with the ad, and tapAdNative is kept for reuse.
        if(ttRewardVideoAd != null){
            ttRewardVideoAd.dispose();
            ttRewardVideoAd = null;
            isReady = false;
        }
    }

    @Override
    public boolean isReady() {
        return ttRewardVideoAd != null && isReady;
    }
}
