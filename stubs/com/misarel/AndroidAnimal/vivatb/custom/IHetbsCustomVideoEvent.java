// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.custom;

import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;

public interface IHetbsCustomVideoEvent {
    void callVideoAdShow();

    void callVideoAdReward(boolean give);

    void callVideoAdClick();

    void callVideoAdSkipped();

    void callVideoAdPlayComplete();

    void callVideoAdPlayError(HetbsAdapterError error);

    void callVideoAdClosed();

    void callLoadSuccess();

    void callLoadFail(HetbsAdapterError error);

    void callLoadBiddingSuccess(BidPrice bidPrice);
}
