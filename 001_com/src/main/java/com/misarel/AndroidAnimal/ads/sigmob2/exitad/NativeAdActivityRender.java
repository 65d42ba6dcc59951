package com.misarel.AndroidAnimal.ads.sigmob2.exitad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.misarel.AndroidAnimal.ads.sigmob2.R;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRender;
import com.misarel.android.MainActivityHolder;

/**
 * Draws the exit dialog's native ad (layout exit_ad_native): the ad's title, description and
 * action text, the ad-feedback label that the dialog shows or hides per network, and the exit
 * panel's two buttons. Exit and go-to-level close the dialog and tell the game on the GL thread.
 */
public class NativeAdActivityRender implements HetbsNativeAdRender {
    private View feedbackView = null;
    private boolean feedbackVisible = true;

    @Override
    public View createView(Context context, int adPatternType) {
        return LayoutInflater.from(context).inflate(R.layout.exit_ad_native, null);
    }

    @Override
    public void renderAdView(View view, HetbsNativeAdData adData) {
        ((TextView) view.findViewById(R.id.exit_ad_title)).setText(adData.getTitle());
        ((TextView) view.findViewById(R.id.exit_ad_desc)).setText(adData.getDesc());
        ((TextView) view.findViewById(R.id.exit_ad_cta)).setText(adData.getCTAText());
        feedbackView = view.findViewById(R.id.exit_ad_feedback);
        feedbackView.setVisibility(feedbackVisible ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.exit_ad_btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave(true);
            }
        });
        view.findViewById(R.id.exit_ad_btn_golevel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave(false);
            }
        });
    }

    /**
     * May come before or after the view is drawn; the last value holds.
     */
    public void setFeedbackVisible(boolean show) {
        feedbackVisible = show;
        if (feedbackView != null) {
            feedbackView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void leave(final boolean exit) {
        if (ExitGameAdDialogFragment._instance != null) {
            ExitGameAdDialogFragment._instance.dismiss();
        }
        final ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
        if (cb == null) {
            return;
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (exit) {
                    cb.onExitGame();
                } else {
                    cb.onGoLevel();
                }
            }
        });
    }
}
