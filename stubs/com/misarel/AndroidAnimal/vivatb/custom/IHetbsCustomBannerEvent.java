// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.custom;

import android.view.View;

import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;

public interface IHetbsCustomBannerEvent {
    View getBannerView();

    void callBannerAdShow();

    void callBannerAdClosed();

    void callBannerAdShowError(HetbsAdapterError error);

    void callBannerAdClick();

    void callLoadSuccess();

    void callLoadFail(HetbsAdapterError error);

    void callLoadBiddingSuccess(BidPrice bidPrice);
}
