// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.natives;

import android.app.Activity;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdLoader;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

import java.util.List;

/** Native ads of one placement, loaded through the placement's networks (HetbsAdLoader). */
public class HetbsNativeAd {
    public interface NativeAdLoadListener {
        void onError(HetbError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final HetbsNativeAdRequest request;
    private final HetbsAdLoader loader;
    private NativeAdLoadListener listener;

    public HetbsNativeAd(Activity activity, HetbsNativeAdRequest request) {
        this.request = request;
        this.loader = new HetbsAdLoader(activity, request) {
            @Override
            protected void onLoaded(AdInfo info) {
                if (listener != null) {
                    listener.onFeedAdLoad(HetbsNativeAd.this.request.getPlacementId());
                }
            }

            @Override
            protected void onLoadFailed(HetbError error) {
                if (listener != null) {
                    listener.onError(error, HetbsNativeAd.this.request.getPlacementId());
                }
            }
        };
    }

    /** Each call is a new load; its result replaces the list of the previous one. */
    public void loadAd(NativeAdLoadListener listener) {
        this.listener = listener;
        loader.load(null);
    }

    /** The ads of the last successful load; null before one. */
    public List<HetbsNativeAdData> getNativeADDataList() {
        return loader.getNativeAds();
    }
}
