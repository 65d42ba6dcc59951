/*
 * Loads and serves a TapAd banner for the mediation layer. loadAd creates the TapAdNative once per
 * adapter and requests a banner for the numeric placement id. When the banner loads, it stores the
 * ad and its view, routes clicks and closes to the base-class callbacks, reports a bid price when
 * bidding is on, and then signals load success. getBannerView hands out the stored view and
 * reports a show. isReady needs both stored fields, and destroyAd disposes the ad and clears them.
 */
package com.misarel.AndroidAnimal.taptap;

import android.app.Activity;
import android.view.View;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomBannerAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapBannerAd;

import java.util.Map;

public class TpBannerAdapter extends HetbsCustomBannerAdapter {
    /**
     * Created on the first load and reused by later loads. destroyAd does not release it.
     */
    private TapAdNative tapAdNative;
    private TapBannerAd tapBannerAd;
    /**
     * The view taken from the loaded ad. It is null before a load and after destroyAd.
     */
    private View bannerView;

    @Override
    public void loadAd(final Activity activity, Map<String, Object> map, final Map<String, Object> extras) {
        try {
            // The space id comes from extras' placementId, and the map argument is not read. A
            // null or non-numeric value makes parseInt throw below, and the outer catch turns that
            // into a load failure.
            String appId = (String) extras.get("placementId");
            HeczLog.i(this.getClass().getSimpleName() + " loadAd:" + appId);

            if (activity == null) {
                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "loadAd with activity is null"));
                return;
            }

            if (tapAdNative == null) {
                tapAdNative = TapAdManager.get().createAdNative(activity);
            }

            tapAdNative.loadBannerAd(new AdRequest.Builder()
                    .withSpaceId(Integer.parseInt(appId))
                    .build(), new TapAdNative.BannerAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        HeczLog.i(TpBannerAdapter.this.getClass().getSimpleName() + " onError:" + code + ":" + message);
                        callLoadFail(new HetbsAdapterError(code, message));
                    }
                    @Override
                    public void onBannerAdLoad(TapBannerAd ad) {
                        // A null ad is reported as a load failure, so the stored fields stay unset
                        // and isReady stays false.
                        if (ad == null) {
                            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "bannerAd is null"));
                            return;
                        }
                        HeczLog.i(TpBannerAdapter.this.getClass().getSimpleName() + " onBannerAdLoad()");
                        tapBannerAd = ad;
                        bannerView = ad.getBannerView();
                        /**
                         * 设置Banner广告的交互监听
                         * 参数:BannerInteractionListener
                         */
                        tapBannerAd.setBannerInteractionListener(new TapBannerAd.BannerInteractionListener() {
                            @Override
                            public void onAdClose() {
                                HeczLog.i(TpBannerAdapter.this.getClass().getSimpleName() + " onAdClose()");
                                callBannerAdClosed();
                            }

                            @Override
                            public void onAdClick() {
                                HeczLog.i(TpBannerAdapter.this.getClass().getSimpleName() + " onAdClick()");
                                callBannerAdClick();
                            }

                            @Override
                            public void onDownloadClick() {
                                HeczLog.i(TpBannerAdapter.this.getClass().getSimpleName() + " onDownloadClick()");
                                callBannerAdClick();
                            }
                        });
                        // Bidding type 1 reports a price before load success. The price is the
                        // SDK's bid_price extra converted to text, or "0" when the extra map or
                        // key is absent. For example, an Integer 150 becomes "150".
                        if (getBiddingType() == 1) {
                            Map<String, Object> extraInfo = ad.getMediaExtraInfo();
                            String bidPriceStr = "0";
                            if (extraInfo != null) {
                                Object result = extraInfo.get("bid_price");
                                if (result != null) {
                                    bidPriceStr = String.valueOf(result);
                                }
                            }
                            callLoadBiddingSuccess(new BidPrice(bidPriceStr));
                        }
                        // Called after any callLoadBiddingSuccess, for both bidding and
                        // non-bidding loads.
                        callLoadSuccess();
                    }
                });
        } catch (Throwable e) {
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public View getBannerView() {
        // Each call reports a show to the base class before returning the view, which is null when
        // no ad has loaded.
        callBannerAdShow();
        return bannerView;
    }

    @Override
    public void destroyAd() {
        // Disposes only when an ad is held. tapAdNative is kept for the next load.
        if (tapBannerAd != null) {
            tapBannerAd.dispose();
            tapBannerAd = null;
            bannerView = null;
        }
    }

    @Override
    public boolean isReady() {
        return tapBannerAd != null && bannerView != null;
    }
}
