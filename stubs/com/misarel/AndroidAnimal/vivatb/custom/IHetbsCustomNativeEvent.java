// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.custom;

import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;

import java.util.List;

public interface IHetbsCustomNativeEvent {
    List<HetbsNativeAdData> getNativeAdDataList();

    void callNativeAdShow(HetbsNativeAdData data);

    void callNativeAdClick(HetbsNativeAdData data);

    void callNativeAdShowError(HetbsNativeAdData data, HetbsAdapterError error);

    void callNativeAdLangPageShow(HetbsNativeAdData data);

    void callLoadSuccess(List<HetbsNativeAdData> ads);

    void callLoadFail(HetbsAdapterError error);

    void callLoadBiddingSuccess(BidPrice bidPrice);
}
