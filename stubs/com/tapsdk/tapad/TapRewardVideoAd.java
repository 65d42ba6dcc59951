// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A rewarded video for one space id, played in a full-screen dialog with a close button (tag
 * CLOSE_TAG). The video ends VIDEO_MS after it starts: then it is complete and the reward is
 * verified. Closing before that skips it (no reward).
 */
public class TapRewardVideoAd {
    public static final String CLOSE_TAG = "tap_reward_close";
    public static final long VIDEO_MS = 15000;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    private final int spaceId;
    private final int bidPrice;
    private RewardAdInteractionListener listener;
    private boolean shown;
    private boolean complete;
    private boolean closed;

    TapRewardVideoAd(int spaceId, int bidPrice) {
        this.spaceId = spaceId;
        this.bidPrice = bidPrice;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("bid_price", bidPrice);
        return info;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** An ad plays once; a second show reports a video error. */
    public void showRewardVideoAd(Activity activity) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }
            });
            return;
        }
        shown = true;
        // The ad plays in a full-screen dialog with no real video.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("TapAd video " + spaceId);
        layout.addView(text);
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
                        listener.onSkippedVideo();
                    }
                    listener.onAdClose();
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
                    listener.onAdShow();
                }
            }
        });
        // The reward is always verified with amount 1 and the name "reward", not a reward
        // configured in the SDK.
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                complete = true;
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 1, "reward", 0, "");
                }
            }
        }, VIDEO_MS);
    }

    public void dispose() {
        listener = null;
    }
}
