// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb;

import android.app.Activity;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterListener;
import com.misarel.AndroidAnimal.vivatb.base.HetbsNativeAdapterListener;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapter;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapterProxy;
import com.misarel.AndroidAnimal.vivatb.custom.IHetbsCustomNativeEvent;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mediation's load of one placement, shared by the reward, splash and native ad classes: it
 * tries the placement's strategies in order (a waterfall). For each it creates the adapter by class
 * name, has the network's proxy initialised first if it is not yet, and loads; the first adapter
 * that reports ready wins, a failure moves on to the next, and when none is left the load fails
 * with ERROR_AD_NO_FILL (naming the last network error). A client-bidding winner is told it won
 * with its own price. Events of the winning adapter reach the on* hooks.
 */
public abstract class HetbsAdLoader implements HetbsAdapterListener, HetbsNativeAdapterListener {
    protected final Activity activity;
    protected final HetbAdRequest request;
    private ViewGroup parent;
    private final List<AdStrategy> pending = new ArrayList<>();
    private HetbsAdapterError lastError;
    private HetbsCustomAdapter loading;
    private String loadingPrice;
    private HetbsCustomAdapter adapter;
    private AdStrategy strategy;
    private List<HetbsNativeAdData> nativeAds;

    public HetbsAdLoader(Activity activity, HetbAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    protected abstract void onLoaded(AdInfo info);

    protected abstract void onLoadFailed(HetbError error);

    protected void onAdShow(AdInfo info) {
    }

    protected void onAdShowError(AdInfo info, HetbError error) {
    }

    protected void onAdClick(AdInfo info) {
    }

    protected void onAdReward(AdInfo info, boolean reward) {
    }

    protected void onAdSkip(AdInfo info) {
    }

    protected void onAdPlayEnd(AdInfo info) {
    }

    protected void onAdClose(AdInfo info) {
    }

    public void load(ViewGroup parent) {
        this.parent = parent;
        if (adapter != null) {
            adapter.destroyAd();
        }
        adapter = null;
        strategy = null;
        nativeAds = null;
        lastError = null;
        if (!HetbAd.sharedAds().isStarted()) {
            onLoadFailed(HetbError.ERROR_AD_NOT_STARTED);
            return;
        }
        pending.clear();
        pending.addAll(HetbAd.getStrategies(request.getPlacementId()));
        loadNext();
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public HetbsCustomAdapter getAdapter() {
        return adapter;
    }

    public List<HetbsNativeAdData> getNativeAds() {
        return nativeAds;
    }

    /** Shows the loaded ad with the app's show options; false if none is ready. */
    public boolean show(Activity activity, ViewGroup container, HashMap<String, String> options) {
        if (!isReady()) {
            return false;
        }
        strategy.setStringOptions(options);
        adapter.updateAdStrategy(strategy);
        adapter.showCustomAd(activity, container, strategy);
        return true;
    }

    private void loadNext() {
        if (pending.isEmpty()) {
            loading = null;
            String detail = lastError == null ? "" : " (" + lastError.getErrorCode() + " " + lastError.getMessage() + ")";
            onLoadFailed(new HetbError(HetbError.ERROR_AD_NO_FILL.getErrorCode(),
                    HetbError.ERROR_AD_NO_FILL.getMessage() + detail));
            return;
        }
        final AdStrategy s = pending.remove(0);
        final HetbsCustomAdapter a;
        final HetbsCustomAdapterProxy proxy;
        try {
            a = (HetbsCustomAdapter) Class.forName(s.getAdapterClassName()).getConstructor().newInstance();
            proxy = HetbAd.sharedAds().getProxy(s.getProxyClassName());
        } catch (Throwable e) {
            lastError = new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                    "can not create " + s.getAdapterClassName() + ": " + e);
            loadNext();
            return;
        }
        loading = a;
        loadingPrice = null;
        a.attach(HetbAd.sharedAds().getApplication(), s, request, this, this);
        if (proxy == null || proxy.getInitStatus() == 0) {
            startLoad(a, s);
            return;
        }
        proxy.addInitListener(a, new HetbsCustomAdapterProxy.InitListener2() {
            @Override
            public void onSuccess() {
                startLoad(a, s);
            }

            @Override
            public void onFail(int code, String message) {
                adapterDidFailToLoadAd(a, s, new HetbsAdapterError(code, message));
            }
        });
        if (proxy.getInitStatus() != 2) {
            proxy.initializeInnerADN(HetbAd.sharedAds().getApplication(), s.getExtras(), s.getNetworkId());
        }
    }

    private void startLoad(HetbsCustomAdapter a, AdStrategy s) {
        if (a != loading) {
            return;
        }
        try {
            a.loadCustomAd(activity, parent, request, s);
        } catch (Throwable e) {
            adapterDidFailToLoadAd(a, s, new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), String.valueOf(e)));
        }
    }

    private void loaded(HetbsCustomAdapter a, AdStrategy s) {
        loading = null;
        adapter = a;
        strategy = s;
        if (s.getBiddingType() == 1) {
            Map<String, Object> result = new HashMap<>();
            result.put("winPrice", loadingPrice);
            result.put("winNetworkId", s.getNetworkId());
            a.notifyBiddingResult(true, s.getHbResponseStr(), result);
        }
        onLoaded(new AdInfo(s));
    }

    private HetbsNativeAdData findNative(String adId) {
        if (nativeAds != null) {
            for (HetbsNativeAdData d : nativeAds) {
                if (String.valueOf(d.hashCode()).equals(adId)) {
                    return d;
                }
            }
        }
        return null;
    }

    // ---- from the adapters ----
    @Override
    public void adapterDidLoadAdReady(HetbsCustomAdapter a, AdStrategy s) {
        if (a == loading) {
            loaded(a, s);
        }
    }

    @Override
    public void adapterDidLoadAdSuccessAd(HetbsCustomAdapter a, AdStrategy s) {
    }

    @Override
    public void adapterDidFailToLoadAd(HetbsCustomAdapter a, AdStrategy s, HetbsAdapterError error) {
        if (a == loading) {
            lastError = error;
            loadNext();
        }
    }

    @Override
    public void adapterDidLoadBiddingPriceSuccess(HetbsCustomAdapter a, AdStrategy s, String price) {
        if (a == loading) {
            loadingPrice = price;
        }
    }

    @Override
    public void adapterDidStartPlayingAd(HetbsCustomAdapter a, AdStrategy s) {
        if (a == adapter) {
            onAdShow(new AdInfo(s));
        }
    }

    @Override
    public void adapterDidFailToPlayingAd(HetbsCustomAdapter a, AdStrategy s, HetbsAdapterError error) {
        if (a == adapter) {
            onAdShowError(new AdInfo(s), new HetbError(error.getErrorCode(), error.getMessage()));
        }
    }

    @Override
    public void adapterDidAdClick(HetbsCustomAdapter a, AdStrategy s) {
        if (a == adapter) {
            onAdClick(new AdInfo(s));
        }
    }

    @Override
    public void adapterDidRewardAd(HetbsCustomAdapter a, AdStrategy s, boolean reward) {
        if (a == adapter) {
            onAdReward(new AdInfo(s), reward);
        }
    }

    @Override
    public void adapterDidSkipAd(HetbsCustomAdapter a, AdStrategy s) {
        if (a == adapter) {
            onAdSkip(new AdInfo(s));
        }
    }

    @Override
    public void adapterDidPlayEndAd(HetbsCustomAdapter a, AdStrategy s) {
        if (a == adapter) {
            onAdPlayEnd(new AdInfo(s));
        }
    }

    @Override
    public void adapterDidCloseAd(HetbsCustomAdapter a, AdStrategy s) {
        if (a == adapter) {
            onAdClose(new AdInfo(s));
        }
    }

    @Override
    public void adapterDidLoadNativeAdReady(final HetbsCustomAdapter a, AdStrategy s, List<HetbsNativeAdData> ads) {
        if (a != loading) {
            return;
        }
        nativeAds = ads;
        if (ads != null && a instanceof IHetbsCustomNativeEvent) {
            final IHetbsCustomNativeEvent events = (IHetbsCustomNativeEvent) a;
            for (final HetbsNativeAdData d : ads) {
                // The network's ad reports its exposure and clicks to the adapter that loaded it.
                d.bindMediation(new AdInfo(s), new Runnable() {
                    @Override
                    public void run() {
                        events.callNativeAdShow(d);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        events.callNativeAdClick(d);
                    }
                });
            }
        }
        loaded(a, s);
    }

    @Override
    public void adapterDidLoadNativeAdSuccessAd(HetbsCustomAdapter a, AdStrategy s, List<HetbsNativeAdData> ads) {
    }

    @Override
    public void adapterDidStartPlayingAd(HetbsCustomAdapter a, AdStrategy s, String adId) {
        HetbsNativeAdData d = findNative(adId);
        if (a == adapter && d != null) {
            d.notifyExposed(new AdInfo(s));
        }
    }

    @Override
    public void adapterDidAdClick(HetbsCustomAdapter a, AdStrategy s, String adId) {
        HetbsNativeAdData d = findNative(adId);
        if (a == adapter && d != null) {
            d.notifyClicked(new AdInfo(s));
        }
    }

    @Override
    public void adapterDidShowLangPageAd(HetbsCustomAdapter a, AdStrategy s, String adId) {
    }
}
