// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.base;

import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapter;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

/** How a custom (non-native) adapter reports to the mediation. */
public interface HetbsAdapterListener {
    void adapterDidLoadAdReady(HetbsCustomAdapter adapter, AdStrategy strategy);

    void adapterDidLoadAdSuccessAd(HetbsCustomAdapter adapter, AdStrategy strategy);

    void adapterDidFailToLoadAd(HetbsCustomAdapter adapter, AdStrategy strategy, HetbsAdapterError error);

    void adapterDidLoadBiddingPriceSuccess(HetbsCustomAdapter adapter, AdStrategy strategy, String price);

    void adapterDidStartPlayingAd(HetbsCustomAdapter adapter, AdStrategy strategy);

    void adapterDidFailToPlayingAd(HetbsCustomAdapter adapter, AdStrategy strategy, HetbsAdapterError error);

    void adapterDidAdClick(HetbsCustomAdapter adapter, AdStrategy strategy);

    void adapterDidRewardAd(HetbsCustomAdapter adapter, AdStrategy strategy, boolean reward);

    void adapterDidSkipAd(HetbsCustomAdapter adapter, AdStrategy strategy);

    void adapterDidPlayEndAd(HetbsCustomAdapter adapter, AdStrategy strategy);

    void adapterDidCloseAd(HetbsCustomAdapter adapter, AdStrategy strategy);
}
