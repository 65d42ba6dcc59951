/*
 * Base class for interstitial and video network adapters. loadCustomAd resets per-load flags and
 * hands options and extras to the subclass's loadAd, and showCustomAd passes the strategy's string
 * options to showAd. The subclass reports load, bidding and playback events through the call*
 * methods, which relay them to the adapter listener with adStrategy. When the strategy's reward
 * flag is 1, this class grants a reward itself: on click for reward type 2, or on close for reward
 * type 1, at most once per load. A close is reported only once per load, and so is a load failure.
 * No failure is reported if a bid has already succeeded.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public abstract class HetbsCustomInterstitialAdapter extends HetbsCustomAdapter implements IHetbsCustomVideoEvent {
    private static final String logTag = "HetbsCustomInterstitialAdapter";

    public abstract void loadAd(Activity activity, Map<String, Object> options, Map<String, Object> networkCustomInfo);
    public abstract void showAd(Activity activity, HashMap<String, String> option, Map<String, Object> extras);

    /**
     * Set once the first close is handled, so later closes in the same load are ignored. Reset by
     * loadCustomAd.
     */
    private boolean closeToOut = false;
    /**
     * Keeps load failures to one report per load; reset by loadCustomAd.
     */
    private Boolean loadFailNotified = false;
    /**
     * Shared by the click and close reward paths, so there is at most one automatic reward per
     * load. callVideoAdReward neither checks nor sets it.
     */
    private boolean rewardGiven = false;

    @Override
    public final void loadCustomAd(Activity activity, ViewGroup parentView, HetbAdRequest request, AdStrategy strategy) {
        HeczLog.i(logTag + "---loadCustomAd--" + strategy.getPlacementId() + ":" + strategy.getNetworkId());
        // Flags are reset before loadAd, so a subclass that reports synchronously sees fresh
        // state.
        closeToOut = false;
        loadFailNotified = false;
        rewardGiven = false;
        loadAd(activity, request.getOptions(), strategy.getExtras());
    }

    @Override
    public final void updateAdStrategy(AdStrategy mapping) {
        // Only delegates. No separate strategy is cached, so every event here uses adStrategy.
        super.updateAdStrategy(mapping);
    }

    @Override
    public final void showCustomAd(Activity parentView, ViewGroup viewGroup, AdStrategy strategy) {
        HeczLog.i(logTag + "----showInnerAd--" + strategy.getPlacementId() + ":" + strategy.getNetworkId());
        showAd(parentView, strategy.getStringOptions(), strategy.getExtras());
    }

    /**
     * Parses the extras' "subType" as a decimal string, so "3" gives 3. A missing key, a
     * non-numeric or non-string value, or a null strategy or extras yields -1.
     */
    public final int getInterstitialAdType() {
        try {
            if ((adStrategy != null) && (adStrategy.getExtras() != null)) {
                Map lExtraMap = adStrategy.getExtras();
                String lIntType = (String)lExtraMap.get("subType");
                return Integer.parseInt(lIntType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * True only when the strategy's reward flag is 1. Errors while reading it are printed and
     * treated as false.
     */
    private boolean isRewardEnabled() {
        try {
            if ((adStrategy != null) && (adStrategy.getRewardFlag() == 1)) {
                return true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True once a close has been handled for the current load.
     */
    public boolean getCloseToOut() {
        return closeToOut;
    }


    // ======== 供子类调用的接口，不要修改 =========//
    @Override
    public final void callVideoAdShow() {
        HeczLog.i(logTag + "---callVideoAdShow()");
        // Show options and the channel object are put on the strategy before the listener is told,
        // so the listener can read them.
        Map<String, Object> networkOption = getNetworkOption();
        if (networkOption != null) {
            adStrategy.setShowOptions(networkOption);
        }
        adStrategy.setChannelObject(getChannelObject());
        if (listener() != null) {
            listener().adapterDidStartPlayingAd(this, adStrategy);
        }
    }

    @Override
    public final void callVideoAdReward(boolean give) {
        HeczLog.i(logTag + "---callVideoAdReward " + give);
        if (listener() != null) {
            listener().adapterDidRewardAd(this, adStrategy, give);
        }
    }

    @Override
    public final void callVideoAdClick() {
        HeczLog.i(logTag + "---callVideoAdClick()");
        if (listener() != null) {
            listener().adapterDidAdClick(this, adStrategy);
        }

        // reward type 2: reward on click
        if (isRewardEnabled() && (getRewardType() == 2)) {
            if (!rewardGiven && (listener() != null)) {
                rewardGiven = true;
                listener().adapterDidRewardAd(this, adStrategy, true);
            }
        }
    }

    @Override
    public final void callVideoAdSkipped() {
        HeczLog.i(logTag + "---callVideoAdSkipped()");
        if (listener() != null) {
            listener().adapterDidSkipAd(this, adStrategy);
        }
    }

    @Override
    public final void callVideoAdPlayComplete() {
        HeczLog.i(logTag + "---callVideoAdPlayComplete()");
        if (listener() != null) {
            listener().adapterDidPlayEndAd(this, adStrategy);
        }
    }

    @Override
    public final void callVideoAdPlayError(HetbsAdapterError adapterError) {
        HeczLog.i(logTag + "---callVideoAdPlayError()");
        if (listener() != null) {
            listener().adapterDidFailToPlayingAd(this, adStrategy, adapterError);
        }
    }

    @Override
    public final void callVideoAdClosed() {
        HeczLog.i(logTag + "---callVideoAdClosed()");
        // A repeat close returns here, so neither the reward nor the close event is sent twice.
        if (closeToOut) {
            return;
        }

        // reward type 1: reward on close
        if (isRewardEnabled() && (getRewardType() == 1)) {
            if (!rewardGiven && (listener() != null)) {
                rewardGiven = true;
                listener().adapterDidRewardAd(this, adStrategy, true);
            }
        }

        if (listener() != null) {
            listener().adapterDidCloseAd(this, adStrategy);
        }

        // Set even with no listener, so a close handled without one still blocks later closes.
        closeToOut = true;
    }

    @Override
    public final void callLoadSuccess() {
        HeczLog.i(logTag + "---callLoadSuccess()");
        loadTime = System.currentTimeMillis();
        loadReady = true;

        // The channel object is stored on the strategy before readiness is announced.
        adStrategy.setChannelObject(getChannelObject());

        if (listener() != null) {
            listener().adapterDidLoadAdReady(this, adStrategy);
        }

        if (biddingSucceeded) {
            return;
        }

        if (listener() != null) {
            listener().adapterDidLoadAdSuccessAd(this, adStrategy);
        }
    }

    @Override
    public final void callLoadFail(HetbsAdapterError adapterError) {
        HeczLog.i(logTag + "---callLoadFail()");
        loadFailed = true;

        // After a bid success, a failure is only recorded in loadFailed.
        if (biddingSucceeded) {
            return;
        }

        // loadFailNotified is set even when no listener is attached, so the failure is dropped
        // rather than delivered later.
        if (!loadFailNotified) {
            if (listener() != null) {
                listener().adapterDidFailToLoadAd(this, adStrategy, adapterError);
            }

            loadFailNotified = true;
        }
    }

    @Override
    public final void callLoadBiddingSuccess(BidPrice bid) {
        HeczLog.i(logTag + "---callLoadBiddingSuccess " + bid.getPrice());
        // Bids are ignored for any bidding type other than 1, and no flags change.
        if (getBiddingType() != 1) {
            return;
        }

        loadTime = System.currentTimeMillis();
        biddingSucceeded = true;

        if (listener() != null) {
            adStrategy.setBidPrice(bid.getPrice());
            adStrategy.setBidAmount(bid.getPrice());
            adStrategy.setPecpm(bid.pecpm);
            adStrategy.setCurrency(bid.getCurrency());
            // The load id has the same form as elsewhere: the hash code as text followed by the
            // current millis.
            adStrategy.setLoadInfo(new AdStrategy.AdLoadInfo("", "", String.valueOf(hashCode())+System.currentTimeMillis(), "", null, 0, null));
            listener().adapterDidLoadBiddingPriceSuccess(this, adStrategy, bid.getPrice());
        }
    }
}
