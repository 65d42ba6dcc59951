// Stand-in for Huawei's ad SDK (HiAd, com.huawei.openalliance.ad; not served; a plain stand-in).
package com.huawei.openalliance.ad.inter.data;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

/**
 * One rewarded ad of a slot, played in a full-screen dialog: tapping the video is a click, the
 * close button (tag CLOSE_TAG) closes it. It completes and rewards VIDEO_MS after it is shown;
 * closed before that it gives no reward. An ad plays once: after it is shown it is no longer valid.
 */
public class RewardAd implements IRewardAd {
    public static final String CLOSE_TAG = "hw_reward_close";
    public static final long VIDEO_MS = 15000;
    public static final int ERROR_SHOWN = 1001;

    private final String slotId;
    private boolean shown;
    private boolean closed;

    public RewardAd(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public boolean isValid() {
        return !shown;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void show(Context context, final IRewardAdStatusListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError(ERROR_SHOWN, 0);
                }
            });
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView video = new TextView(context);
        video.setText("HUAWEI Ads " + slotId);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        layout.addView(video);
        Button close = new Button(context);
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
                listener.onAdClosed();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown();
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    listener.onAdCompleted();
                    listener.onRewarded();
                }
            }
        }, VIDEO_MS);
    }
}
