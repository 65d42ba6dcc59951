// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * A loaded rewarded video, played in a full-screen dialog: tapping the video (tag VIDEO_TAG) is a
 * click, the close button (tag CLOSE_TAG) closes. The video completes and rewards VIDEO_MS after
 * it is shown; closed before that it is skipped. It plays once; a second show is an error.
 */
public class MMRewardVideoAd {
    public static final String VIDEO_TAG = "mi_reward_video";
    public static final String CLOSE_TAG = "mi_reward_close";
    public static final long VIDEO_MS = 15000;
    public static final int ERROR_SHOWN = -500;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }

    private final String positionId;
    private RewardVideoAdInteractionListener listener;
    private boolean shown;
    private boolean complete;
    private boolean closed;

    MMRewardVideoAd(String positionId) {
        this.positionId = positionId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdError(MMRewardVideoAd.this, new MMAdError(ERROR_SHOWN, "ad already shown"));
                    }
                }
            });
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // In this stub, a text label with the position id takes the place of the video, and
        // nothing plays; the real SDK shows an actual video ad creative in its own player.
        TextView video = new TextView(activity);
        video.setText("Xiaomi video " + positionId);
        video.setTag(VIDEO_TAG);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(MMRewardVideoAd.this);
                }
            }
        });
        layout.addView(video);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setTag(CLOSE_TAG);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closed) {
                    return;
                }
                closed = true;
                dialog.dismiss();
                if (listener != null) {
                    if (!complete) {
                        listener.onAdVideoSkipped(MMRewardVideoAd.this);
                    }
                    listener.onAdClosed(MMRewardVideoAd.this);
                }
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShown(MMRewardVideoAd.this);
                }
            }
        });
        // Completion and the reward come from a fixed VIDEO_MS timer here, not from playback
        // reaching its end as in the real SDK.
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                complete = true;
                if (listener != null) {
                    listener.onAdVideoComplete(MMRewardVideoAd.this);
                    listener.onAdReward(MMRewardVideoAd.this, new MMAdReward());
                }
            }
        }, VIDEO_MS);
    }
}
