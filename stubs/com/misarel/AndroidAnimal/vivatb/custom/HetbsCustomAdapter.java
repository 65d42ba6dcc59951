// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterListener;
import com.misarel.AndroidAnimal.vivatb.base.HetbsNativeAdapterListener;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRequest;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

import java.util.Map;

/**
 * Base of every custom network adapter. The mediation creates the adapter by the class name its
 * config gives (public no-argument constructor), attaches it with attach(...), then calls
 * loadCustomAd and, once loaded, showCustomAd. The adapter reports back through listener() or
 * nativeListener().
 */
public abstract class HetbsCustomAdapter {
    protected AdStrategy adStrategy;
    protected boolean loadReady;
    protected long loadTime;
    protected boolean loadFailed;
    protected boolean biddingSucceeded;
    /** The native request (number of ads asked for); null for other formats. */
    protected HetbsNativeAdRequest nativeData;

    private Context context;
    private HetbAdRequest request;
    private HetbsAdapterListener listener;
    private HetbsNativeAdapterListener nativeListener;

    /** Called by the mediation right after creating the adapter. */
    public void attach(Context context, AdStrategy strategy, HetbAdRequest request,
            HetbsAdapterListener listener, HetbsNativeAdapterListener nativeListener) {
        this.context = context;
        this.adStrategy = strategy;
        this.request = request;
        this.listener = listener;
        this.nativeListener = nativeListener;
        if (request instanceof HetbsNativeAdRequest) {
            this.nativeData = (HetbsNativeAdRequest) request;
        }
    }

    public abstract void loadCustomAd(Activity activity, ViewGroup parentView, HetbAdRequest request, AdStrategy strategy);

    public abstract void showCustomAd(Activity activity, ViewGroup parentView, AdStrategy strategy);

    public abstract boolean isReady();

    public abstract void destroyAd();

    /** Told whether this adapter's bid won; the map holds the auction result. */
    public void notifyBiddingResult(boolean win, String hbResponseStr, Map<String, Object> biddingInfo) {
    }

    public void updateAdStrategy(AdStrategy strategy) {
        this.adStrategy = strategy;
    }

    public HetbsAdapterListener listener() {
        return listener;
    }

    public HetbsNativeAdapterListener nativeListener() {
        return nativeListener;
    }

    /** What the network tells about the loaded ad, passed on as show options. */
    public Map<String, Object> getNetworkOption() {
        return getMediaExtraOption();
    }

    /** The network's own ad object, if the adapter shares it. */
    public Object getChannelObject() {
        return null;
    }

    public Map<String, Object> getMediaExtraOption() {
        return null;
    }

    /** 1: the network bids on the client; 0: the mediation's server bid (see getHbResponseStr). */
    public int getBiddingType() {
        return adStrategy != null ? adStrategy.getBiddingType() : -1;
    }

    public int getRewardType() {
        return adStrategy != null ? adStrategy.getRewardType() : 0;
    }

    public String getUserId() {
        return request != null ? request.getUserId() : null;
    }

    public Context getContext() {
        return context;
    }

    public String getHbResponseStr() {
        return adStrategy != null ? adStrategy.getHbResponseStr() : "";
    }

    public int getChannelId() {
        return adStrategy != null ? adStrategy.getNetworkId() : 0;
    }
}
