/*
 * Base class for native network adapters that may return several ad items per load. loadCustomAd
 * resets per-load state and calls the subclass's loadAd with the activity, or with the adapter's
 * context when the activity is null. The subclass reports through callLoadSuccess, callLoadFail
 * and callLoadBiddingSuccess, and later through per-item show, click, error and landing-page
 * events. Each item is mapped to the strategy in use when it was first loaded, so per-item events
 * report that strategy, with unknown items falling back to adStrategy. Events go to
 * nativeListener; show, click and landing-page events identify the item by its hash code as text.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HetbsCustomNativeAdapter extends HetbsCustomAdapter implements IHetbsCustomNativeEvent {
    private static final String logTag = "HetbsCustomNativeAdapter";

    /**
     * Cached ad info. Each load clears it, and updateAdStrategy or the getters rebuild it.
     */
    private AdInfo adInfo;
    /**
     * Never cleared, so an item keeps the strategy from its first load even across later loads.
     * Keys use the items' own equals and hashCode.
     */
    private Map<HetbsNativeAdData, AdStrategy> strategyByData = new HashMap<>();
    private Boolean loadFailNotified = false;

    @Override
    public abstract List<HetbsNativeAdData> getNativeAdDataList();
    public abstract void loadAd(Context context, Map<String, Object> requestInfo, Map<String, Object> networkCustomInfo);

    @Override
    public final void loadCustomAd(Activity activity, ViewGroup parentView, HetbAdRequest request, AdStrategy strategy) {
        HeczLog.i(logTag + "------------loadCustomAd------------" + strategy.getPlacementId() + ":" + strategy.getNetworkId());
        adInfo = null;
        loadFailNotified = false;
        // Falls back to getContext() so loading can run without an activity.
        Context ctx = activity;
        if(ctx == null){
            ctx = getContext();
        }
        loadAd(ctx, request.getOptions(), strategy.getExtras());
    }

    @Override
    public final void updateAdStrategy(AdStrategy mapping) {
        try {
            // Exceptions are printed, not thrown, so the parent update stays done even if building
            // or filling AdInfo fails.
            super.updateAdStrategy(mapping);
            adInfo = new AdInfo(mapping);
            adInfo.fillData(nativeData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showCustomAd(Activity activity, ViewGroup viewGroup, AdStrategy bidMapping) {
        // Empty body, so showing through this hook does nothing in this class.
        return;
    }

    private AdStrategy strategyFor(HetbsNativeAdData data) {
        // A null or unknown item, or an empty map, gives adStrategy.
        if ((data != null) && (strategyByData.size() > 0)) {
            AdStrategy strategy = strategyByData.get(data);
            if (strategy != null) {
                return strategy;
            }
        }

        return adStrategy;
    }

    public final int getAdCount() {
        // Without native data the count defaults to 1.
        return nativeData != null ? nativeData.getAdCount() : 1;
    }

    @Deprecated
    public final AdInfo getAdInFo() {
        if (adInfo == null) {
            adInfo = new AdInfo(adStrategy);
            adInfo.fillData(nativeData);
        }

        return adInfo;
    }

    public final AdInfo getAdInFo(HetbsNativeAdData data) {
        // The item matters only when nothing is cached; the info is then built from that item's
        // strategy. A cached info is returned as is, even if it came from another item.
        if (adInfo == null) {
            adInfo = new AdInfo(strategyFor(data));
            adInfo.fillData(nativeData);
        }

        return adInfo;
    }

    /**
     * Parses the extras' "subType" as a decimal string. Missing, non-numeric or non-string values,
     * or a null strategy or extras, give -1.
     */
    public final int getNativeType() {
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
     * Same parsing as getNativeType, but for "templateType".
     */
    public final int getNativeAdType() {
        try {
            if ((adStrategy != null) && (adStrategy.getExtras() != null)) {
                Map lExtraMap = adStrategy.getExtras();
                String lIntType = (String)lExtraMap.get("templateType");
                return Integer.parseInt(lIntType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    // ======== 供子类调用的接口，不要修改 =========//
    @Override
    public final void callNativeAdShow(HetbsNativeAdData data) {
        HeczLog.i(logTag + "---callNativeAdShow()");
        if (nativeListener() != null) {
            // data must be non-null here, since its hash code is taken, even though strategyFor
            // alone would accept null.
            nativeListener().adapterDidStartPlayingAd(this, strategyFor(data), String.valueOf(data.hashCode()));
        }
    }

    @Override
    public final void callNativeAdClick(HetbsNativeAdData data) {
        HeczLog.i(logTag + " callNativeAdClick()");
        if (nativeListener() != null) {
            nativeListener().adapterDidAdClick(this, strategyFor(data), String.valueOf(data.hashCode()));
        }
    }

    @Override
    public final void callNativeAdShowError(HetbsNativeAdData data, HetbsAdapterError adapterError) {
        HeczLog.i(logTag + " callNativeAdShowError()");
        if (nativeListener() != null) {
            // Unlike show and click, no item id is passed, so a null item still works here.
            nativeListener().adapterDidFailToPlayingAd(this, strategyFor(data), adapterError);
        }
    }

    @Override
    public void callNativeAdLangPageShow(HetbsNativeAdData data) {
        HeczLog.i(logTag + " callNativeAdLangPageShow()");
        if (nativeListener() != null) {
            nativeListener().adapterDidShowLangPageAd(this, strategyFor(data), String.valueOf(data.hashCode()));
        }
    }

    @Override
    public final void callLoadSuccess(List<HetbsNativeAdData> datas) {
        HeczLog.i(logTag + " callLoadSuccess()");
        loadReady = true;
        loadTime = System.currentTimeMillis();
        try {
            // Items already mapped keep their first strategy, while new ones get adStrategy as it
            // is now. For example, if A was loaded under S1 and a later load returns A and B under
            // S2, A stays on S1 and B gets S2.
            if ((datas != null) && (datas.size() > 0)) {
                for (int i = 0; i < datas.size(); i++) {
                    HetbsNativeAdData data = (HetbsNativeAdData)datas.get(i);
                    if ((data != null) && (!strategyByData.containsKey(data))) {
                        strategyByData.put(data, adStrategy);
                    }
                }
            }
        } catch (Exception e) {
            // Mapping errors are printed, and the listener is still notified.
            e.printStackTrace();
        }

        if (nativeListener() != null) {
            // The ready event carries the list exactly as passed in, including any null items.
            nativeListener().adapterDidLoadNativeAdReady(this, adStrategy, datas);
        }

        // After a successful bid, the plain load-success event is skipped.
        if (biddingSucceeded) {
            return;
        }

        if (nativeListener() != null) {
            nativeListener().adapterDidLoadNativeAdSuccessAd(this, adStrategy, datas);
        }
    }

    @Override
    public final void callLoadFail(HetbsAdapterError adapterError) {
        HeczLog.i(logTag + " callLoadFail()");
        loadFailed = true;

        if (biddingSucceeded) {
            return;
        }

        // Only the first failure since the last loadCustomAd is reported. The flag is set even
        // with no listener.
        if (!loadFailNotified) {
            if (nativeListener() != null) {
                nativeListener().adapterDidFailToLoadAd(this, adStrategy, adapterError);
            }

            loadFailNotified = true;
        }
    }

    @Override
    public final void callLoadBiddingSuccess(BidPrice bid) {
        HeczLog.i(logTag + " callLoadBiddingSuccess " + bid.getPrice());
        // Bids are ignored unless the bidding type is 1.
        if (getBiddingType() != 1) return;

        loadTime = System.currentTimeMillis();
        biddingSucceeded = true;

        // Price fields and the load id are written only when a native listener exists.
        // biddingSucceeded is set regardless.
        if (nativeListener() != null) {
            adStrategy.setBidPrice(bid.getPrice());
            adStrategy.setBidAmount(bid.getPrice());
            adStrategy.setPecpm(bid.pecpm);
            adStrategy.setCurrency(bid.getCurrency());
            // The load id is the hash code as text followed by the current millis. For example,
            // hash 42 at millis 1000 gives "421000".
            adStrategy.setLoadInfo(new AdStrategy.AdLoadInfo("", "", String.valueOf(hashCode())+System.currentTimeMillis(), "", null, 0, null));
            nativeListener().adapterDidLoadBiddingPriceSuccess(this, adStrategy, bid.getPrice());
        }
    }
}
