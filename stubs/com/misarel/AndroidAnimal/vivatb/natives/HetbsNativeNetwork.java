// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomNativeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mediation's built-in native network (the SDK brings its own networks; this app adds no native
 * one). A configuration names it by this class name, with the network's "placementId" in its
 * extras. A load answers on the main thread: a network placement has no ads unless a test's own
 * setFill gave it some; each load then takes as many of them as the request asks for, and fails
 * with ERROR_NO_AD once none is left.
 */
public class HetbsNativeNetwork extends HetbsCustomNativeAdapter {
    public static final int ERROR_NO_AD = 40001;

    private static final Map<String, Integer> fills = new HashMap<>();
    private List<HetbsNativeAdData> ads;

    /** Test hook: the network holds this many ads for the network placement id. */
    public static synchronized void setFill(String networkPlacementId, int count) {
        fills.put(networkPlacementId, count);
    }

    public static synchronized void clearFills() {
        fills.clear();
    }

    private static synchronized int take(String networkPlacementId, int wanted) {
        Integer left = fills.get(networkPlacementId);
        int given = left == null ? 0 : Math.min(left, wanted);
        if (given > 0) {
            fills.put(networkPlacementId, left - given);
        }
        return given;
    }

    @Override
    public List<HetbsNativeAdData> getNativeAdDataList() {
        return ads;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> requestInfo, final Map<String, Object> extras) {
        final String id = (String) extras.get("placementId");
        final int wanted = getAdCount();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int given = take(id, wanted);
                if (given == 0) {
                    callLoadFail(new HetbsAdapterError(ERROR_NO_AD, "no native ad for " + id));
                    return;
                }
                ads = new ArrayList<>();
                for (int i = 0; i < given; i++) {
                    ads.add(new HetbsNativeAdData(id + " ad " + i, id + " text " + i, "Open", 2));
                }
                callLoadSuccess(ads);
            }
        });
    }

    @Override
    public boolean isReady() {
        return ads != null;
    }

    @Override
    public void destroyAd() {
        ads = null;
    }
}
