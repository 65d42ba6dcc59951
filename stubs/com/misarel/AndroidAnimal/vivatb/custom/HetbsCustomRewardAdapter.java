// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a custom rewarded-video adapter: loadAd gets the request options and the network's
 * extras, showAd the app's show options. Events go to the mediation through the call* methods.
 */
public abstract class HetbsCustomRewardAdapter extends HetbsCustomAdapter implements IHetbsCustomVideoEvent {

    public abstract void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void showAd(Activity activity, HashMap<String, String> localExtras, Map<String, Object> serverExtras);

    @Override
    public final void loadCustomAd(Activity activity, ViewGroup parentView, HetbAdRequest request, AdStrategy strategy) {
        loadAd(activity, request.getOptions(), strategy.getExtras());
    }

    @Override
    public final void showCustomAd(Activity activity, ViewGroup parentView, AdStrategy strategy) {
        showAd(activity, strategy.getStringOptions(), strategy.getExtras());
    }

    @Override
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

    @Override
    public final void callLoadFail(HetbsAdapterError error) {
        loadFailed = true;
        if (listener() != null) {
            listener().adapterDidFailToLoadAd(this, adStrategy, error);
        }
    }

    /** Counts only for client bidding (bidding type 1). */
    @Override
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

    @Override
    public final void callVideoAdShow() {
        if (listener() != null) {
            listener().adapterDidStartPlayingAd(this, adStrategy);
        }
    }

    @Override
    public final void callVideoAdReward(boolean give) {
        if (listener() != null) {
            listener().adapterDidRewardAd(this, adStrategy, give);
        }
    }

    @Override
    public final void callVideoAdClick() {
        if (listener() != null) {
            listener().adapterDidAdClick(this, adStrategy);
        }
    }

    @Override
    public final void callVideoAdSkipped() {
        if (listener() != null) {
            listener().adapterDidSkipAd(this, adStrategy);
        }
    }

    @Override
    public final void callVideoAdPlayComplete() {
        if (listener() != null) {
            listener().adapterDidPlayEndAd(this, adStrategy);
        }
    }

    @Override
    public final void callVideoAdPlayError(HetbsAdapterError error) {
        if (listener() != null) {
            listener().adapterDidFailToPlayingAd(this, adStrategy, error);
        }
    }

    @Override
    public final void callVideoAdClosed() {
        if (listener() != null) {
            listener().adapterDidCloseAd(this, adStrategy);
        }
    }
}
