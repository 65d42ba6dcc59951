// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.base;

import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapter;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

import java.util.List;

/** How a custom native adapter reports to the mediation; an ad is named by its data's hash code. */
public interface HetbsNativeAdapterListener {
    void adapterDidLoadNativeAdReady(HetbsCustomAdapter adapter, AdStrategy strategy, List<HetbsNativeAdData> ads);

    void adapterDidLoadNativeAdSuccessAd(HetbsCustomAdapter adapter, AdStrategy strategy, List<HetbsNativeAdData> ads);

    void adapterDidFailToLoadAd(HetbsCustomAdapter adapter, AdStrategy strategy, HetbsAdapterError error);

    void adapterDidLoadBiddingPriceSuccess(HetbsCustomAdapter adapter, AdStrategy strategy, String price);

    void adapterDidStartPlayingAd(HetbsCustomAdapter adapter, AdStrategy strategy, String adId);

    void adapterDidAdClick(HetbsCustomAdapter adapter, AdStrategy strategy, String adId);

    void adapterDidShowLangPageAd(HetbsCustomAdapter adapter, AdStrategy strategy, String adId);

    void adapterDidFailToPlayingAd(HetbsCustomAdapter adapter, AdStrategy strategy, HetbsAdapterError error);
}
