// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * A template ad: showAd draws it into the container given at load (no container: render failed).
 * Tapping it is a click; its close button (tag CLOSE_TAG) takes it away (dismissed).
 */
public class MMTemplateAd {
    public static final String CLOSE_TAG = "mi_template_close";

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFailed();

        void onError(MMAdError error);
    }

    private final Context context;
    private final String positionId;
    private final ViewGroup container;

    MMTemplateAd(Context context, String positionId, ViewGroup container) {
        this.context = context;
        this.positionId = positionId;
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (container == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdRenderFailed();
                }
            });
            return;
        }
        // In this stub, a plain text row and a close button take the place of the template ad; the
        // real SDK renders the ad creative it loaded into the container.
        final LinearLayout ad = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText("Xiaomi template ad " + positionId);
        ad.addView(text);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        Button close = new Button(context);
        close.setText("×");
        close.setTag(CLOSE_TAG);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(ad);
                listener.onAdDismissed();
            }
        });
        ad.addView(close);
        container.addView(ad);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
                listener.onAdShow();
            }
        });
    }
}
