// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.natives;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

/**
 * One native ad as a network delivers it (a custom native adapter creates these). connectAdToView
 * has the app's render draw it into the container; once the view is on screen the exposure is
 * reported (once), a tap on it is a click, and a video ad (pattern type 4) starts playing. Both go
 * through the adapter that loaded the ad and reach the app's listener.
 */
public class HetbsNativeAdData {
    public static final int NATIVE_VIDEO_AD = 4;

    public interface NativeAdInteractionListener {
        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, HetbError error);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onCancel();

        void onSelected(int position, String value, boolean enforce);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(HetbError error);
    }

    private final String title;
    private final String desc;
    private final String ctaText;
    private final int adPatternType;
    private NativeAdInteractionListener interactionListener;
    private NativeADMediaListener mediaListener;
    private AdInfo adInfo;
    private Runnable onExposed;
    private Runnable onClicked;
    private boolean exposed;
    private boolean destroyed;

    public HetbsNativeAdData(String title, String desc, String ctaText, int adPatternType) {
        this.title = title;
        this.desc = desc;
        this.ctaText = ctaText;
        this.adPatternType = adPatternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCTAText() {
        return ctaText;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
    }

    public void setMediaListener(NativeADMediaListener listener) {
        this.mediaListener = listener;
    }

    public void connectAdToView(Activity activity, HetbsNativeAdContainer container, HetbsNativeAdRender render) {
        if (destroyed) {
            return;
        }
        final View view = render.createView(activity, adPatternType);
        render.renderAdView(view, this);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (interactionListener != null) {
            interactionListener.onADRenderSuccess(adInfo, view, view.getWidth(), view.getHeight());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && onClicked != null) {
                    onClicked.run();
                }
            }
        });
        // Runs once the view is attached to a window (on screen).
        view.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || exposed) {
                    return;
                }
                exposed = true;
                if (onExposed != null) {
                    onExposed.run();
                }
                if (adPatternType == NATIVE_VIDEO_AD && mediaListener != null) {
                    mediaListener.onVideoLoad();
                    mediaListener.onVideoStart();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        interactionListener = null;
        mediaListener = null;
    }

    // ---- mediation side ----
    public void bindMediation(AdInfo adInfo, Runnable onExposed, Runnable onClicked) {
        this.adInfo = adInfo;
        this.onExposed = onExposed;
        this.onClicked = onClicked;
    }

    public void notifyExposed(AdInfo info) {
        if (interactionListener != null) {
            interactionListener.onADExposed(info);
        }
    }

    public void notifyClicked(AdInfo info) {
        if (interactionListener != null) {
            interactionListener.onADClicked(info);
        }
    }
}
