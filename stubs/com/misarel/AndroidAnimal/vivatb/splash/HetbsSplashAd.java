// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdLoader;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomSplashAdapter;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

import java.util.HashMap;

/**
 * A splash of one placement. loadAdAndShow(null) covers the activity with a full-screen container,
 * loads through the placement's networks and shows the ad in it; the container goes away when the
 * ad closes or fails (unless auto-hide is disabled). A show error is reported as a load failure.
 */
public class HetbsSplashAd {
    private final Activity activity;
    private final HetbsSplashAdRequest request;
    private final HetbsSplashAdListener listener;
    private final HetbsAdLoader loader;
    private ViewGroup container;
    private boolean ownContainer;
    private boolean closed;

    public HetbsSplashAd(Activity activity, HetbsSplashAdRequest request, HetbsSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
        this.loader = new HetbsAdLoader(activity, request) {
            @Override
            protected void onLoaded(AdInfo info) {
                listener.onSplashAdSuccessLoad(request.getPlacementId());
                if (!loader().show(HetbsSplashAd.this.activity, container, new HashMap<String, String>())) {
                    fail(HetbError.ERROR_AD_NOT_READY);
                }
            }

            @Override
            protected void onLoadFailed(HetbError error) {
                fail(error);
            }

            @Override
            protected void onAdShow(AdInfo info) {
                listener.onSplashAdSuccessPresent(info);
            }

            @Override
            protected void onAdShowError(AdInfo info, HetbError error) {
                fail(error);
            }

            @Override
            protected void onAdClick(AdInfo info) {
                listener.onSplashAdClicked(info);
            }

            @Override
            protected void onAdSkip(AdInfo info) {
                close(info);
            }

            @Override
            protected void onAdClose(AdInfo info) {
                close(info);
            }
        };
    }

    private HetbsAdLoader loader() {
        return loader;
    }

    public void loadAdAndShow(ViewGroup adContainer) {
        closed = false;
        ownContainer = adContainer == null;
        if (ownContainer) {
            FrameLayout full = new FrameLayout(activity);
            full.setBackgroundColor(Color.WHITE);
            activity.addContentView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container = full;
        } else {
            container = adContainer;
        }
        loader.load(container);
    }

    private void fail(HetbError error) {
        hide();
        listener.onSplashAdFailToLoad(error, request.getPlacementId());
    }

    private void close(AdInfo info) {
        if (closed) {
            return;
        }
        closed = true;
        if (!request.isDisableAutoHideAd()) {
            hide();
        }
        HetbsSplashEyeAd eye = null;
        if (loader.getAdapter() instanceof HetbsCustomSplashAdapter) {
            eye = ((HetbsCustomSplashAdapter) loader.getAdapter()).getSplashEyeAd();
        }
        listener.onSplashClosed(info, eye);
    }

    private void hide() {
        if (container == null) {
            return;
        }
        if (ownContainer) {
            if (container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            container = null;
        } else {
            container.removeAllViews();
        }
    }
}
