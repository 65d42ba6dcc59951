/*
 * Base class for banner network adapters. loadCustomAd hands the request options and the
 * strategy's extras to the subclass's loadAd. The subclass then reports results through the call*
 * methods, which log and relay them to the adapter listener. Show, close, error and click events
 * use the strategy last passed to updateAdStrategy, falling back to the inherited adStrategy. Load
 * and bidding events always use adStrategy. Once a bid succeeds, a later load success only reports
 * readiness, and a later load failure reports nothing.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;

import java.util.Map;

public abstract class HetbsCustomBannerAdapter extends HetbsCustomAdapter implements IHetbsCustomBannerEvent {

    private static final String logTag = "HetbsCustomBannerAdapter";

    /**
     * Kept apart from the inherited field so that show-time events use the strategy given at
     * update time. It stays null until updateAdStrategy runs.
     */
    private AdStrategy customStrategy;

    public abstract void loadAd(Activity activity, Map<String, Object> options, Map<String, Object> networkCustomInfo);

    @Override
    public final void loadCustomAd(Activity activity, ViewGroup parentView, HetbAdRequest request, AdStrategy adStrategy) {
        HeczLog.i(logTag + "------------loadCustomAd------------" + adStrategy.getPlacementId() + ":" + adStrategy.getNetworkId());
        // The parent view is not forwarded; subclasses get only the activity, the request options
        // and the network's extras.
        loadAd(activity, request.getOptions(), adStrategy.getExtras());
    }

    @Override
    public final void showCustomAd(Activity activity, ViewGroup viewGroup, AdStrategy bidMapping) {
        // Empty body, so showing a banner through this hook does nothing in this class.
        return;
    }

    @Override
    public final void updateAdStrategy(AdStrategy mapping) {
        // The parent update runs first, then the same mapping is cached for currentStrategy.
        super.updateAdStrategy(mapping);
        this.customStrategy = mapping;
    }

    @Override
    public abstract View getBannerView();

    private AdStrategy currentStrategy() {
        // A null customStrategy, for example before any updateAdStrategy call, falls back to
        // adStrategy.
        return customStrategy != null ? customStrategy : adStrategy;
    }

    // ======== 供子类调用的接口，不要修改 =========//
    @Override
    public final void callBannerAdShow() {
        HeczLog.i(logTag + " callBannerAdShow()");

        // Network show options are stored on the strategy before the listener hears of the show,
        // so the listener can read them.
        Map<String, Object> networkOption = getNetworkOption();
        if (networkOption != null) {
            currentStrategy().setShowOptions(networkOption);
        }

        if (listener() != null) {
            listener().adapterDidStartPlayingAd(this, currentStrategy());
        }
    }

    @Override
    public final void callBannerAdClosed() {
        HeczLog.i(logTag + " callBannerAdClosed()");
        if (listener() != null) {
            listener().adapterDidCloseAd(this, currentStrategy());
        }
    }

    @Override
    public final void callBannerAdShowError(HetbsAdapterError adapterError) {
        HeczLog.i(logTag + " callBannerAdShowError()");
        if (listener() != null) {
            listener().adapterDidFailToPlayingAd(this, currentStrategy(), adapterError);
        }
    }

    @Override
    public final void callBannerAdClick() {
        HeczLog.i(logTag + " callBannerAdClick()");
        if (listener() != null) {
            listener().adapterDidAdClick(this, currentStrategy());
        }
    }

    @Override
    public final void callLoadSuccess() {
        HeczLog.i(logTag + " callLoadSuccess()");
        // The load time and ready flag are set even when no listener is attached.
        loadTime = System.currentTimeMillis();
        loadReady = true;

        if (listener() != null) {
            listener().adapterDidLoadAdReady(this, adStrategy);
        }

        // After a bidding success only the ready event is sent; the plain load-success event is
        // skipped.
        if (biddingSucceeded) {
            return;
        }

        if (listener() != null) {
            listener().adapterDidLoadAdSuccessAd(this, adStrategy);
        }
    }

    @Override
    public final void callLoadFail(HetbsAdapterError adapterError) {
        HeczLog.i(logTag + " callLoadFail()");
        // loadFailed is recorded before the bidding check, so it is set even when the failure is
        // not reported.
        loadFailed = true;

        if (biddingSucceeded) {
            return;
        }

        if (listener() != null) {
            listener().adapterDidFailToLoadAd(this, adStrategy, adapterError);
        }
    }

    @Override
    public final void callLoadBiddingSuccess(BidPrice bid) {
        HeczLog.i(logTag + " callLoadBiddingSuccess " + bid.getPrice());
        // Only bidding type 1 is handled. For any other type the bid is ignored and no flags
        // change.
        if (getBiddingType() != 1) {
            return;
        }
        loadTime = System.currentTimeMillis();
        biddingSucceeded = true;

        // Price fields are written only when a listener exists. Without one, biddingSucceeded is
        // still set but the strategy keeps its old values.
        if (listener() != null) {
            adStrategy.setBidPrice(bid.getPrice());
            adStrategy.setBidAmount(bid.getPrice());
            adStrategy.setPecpm(bid.pecpm);
            adStrategy.setCurrency(bid.getCurrency());
            // The load id is the hash code as text followed by the current millis. For example,
            // hash 42 at millis 1000 gives "421000".
            adStrategy.setLoadInfo(new AdStrategy.AdLoadInfo("", "", String.valueOf(hashCode())+System.currentTimeMillis(), "", null, 0, null));
            listener().adapterDidLoadBiddingPriceSuccess(this, adStrategy, bid.getPrice());
        }
    }
}
