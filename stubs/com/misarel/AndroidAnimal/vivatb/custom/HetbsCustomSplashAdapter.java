// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashEyeAd;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

import java.util.Map;

/**
 * Base of a custom splash adapter: loadAd gets the request options and the network's extras,
 * showAd the container the splash goes into. Events go to the mediation through the call* methods.
 */
public abstract class HetbsCustomSplashAdapter extends HetbsCustomAdapter {

    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtras,
            Map<String, Object> serverExtras);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtras);

    @Override
    public final void loadCustomAd(Activity activity, ViewGroup parentView, HetbAdRequest request, AdStrategy strategy) {
        loadAd(activity, parentView, request.getOptions(), strategy.getExtras());
    }

    @Override
    public final void showCustomAd(Activity activity, ViewGroup parentView, AdStrategy strategy) {
        showAd(activity, parentView, strategy.getExtras());
    }

    /** The small window the splash leaves after it closes, if the network has one. */
    public HetbsSplashEyeAd getSplashEyeAd() {
        return null;
    }

    /** 1: a splash that may shrink to a small window when it closes. */
    public int getSplashType() {
        return adStrategy != null ? adStrategy.getSplashType() : 0;
    }

    public final void callLoadSuccess() {
        loadReady = true;
        loadTime = System.currentTimeMillis();
        if (listener() != null) {
            listener().adapterDidLoadAdReady(this, adStrategy);
            if (!biddingSucceeded) {
                listener().adapterDidLoadAdSuccessAd(this, adStrategy);
            }
        }
    }

    public final void callLoadFail(HetbsAdapterError error) {
        loadFailed = true;
        if (listener() != null) {
            listener().adapterDidFailToLoadAd(this, adStrategy, error);
        }
    }

    /** Counts only for client bidding (bidding type 1). */
    public final void callLoadBiddingSuccess(BidPrice bid) {
        if (getBiddingType() != 1) {
            return;
        }
        biddingSucceeded = true;
        adStrategy.setBidPrice(bid.getPrice());
        if (listener() != null) {
            listener().adapterDidLoadBiddingPriceSuccess(this, adStrategy, bid.getPrice());
        }
    }

    public final void callSplashAdShow() {
        if (listener() != null) {
            listener().adapterDidStartPlayingAd(this, adStrategy);
        }
    }

    public final void callSplashAdShowError(HetbsAdapterError error) {
        if (listener() != null) {
            listener().adapterDidFailToPlayingAd(this, adStrategy, error);
        }
    }

    public final void callSplashAdClick() {
        if (listener() != null) {
            listener().adapterDidAdClick(this, adStrategy);
        }
    }

    public final void callSplashAdSkipped() {
        if (listener() != null) {
            listener().adapterDidSkipAd(this, adStrategy);
        }
    }

    public final void callSplashAdClosed() {
        if (listener() != null) {
            listener().adapterDidCloseAd(this, adStrategy);
        }
    }
}
