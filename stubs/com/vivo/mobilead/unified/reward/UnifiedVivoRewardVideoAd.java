// Stand-in for the vivo ad SDK (com.vivo.mobilead; not served; a plain stand-in).
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * A rewarded video of one position. loadAd answers on the main thread: ready when the SDK is
 * initialised and the position is filled (VivoAdManager.setFill), else failed. showAd plays it in
 * a full-screen dialog: the video (tag VIDEO_TAG) opens the landing page on a tap (a click), whose
 * back button (tag BACK_TAG) is labelled with the back-url name the app gave; the close button
 * (tag CLOSE_TAG) closes. The reward is verified VIDEO_MS after the show, if still open.
 */
public class UnifiedVivoRewardVideoAd {
    public static final String VIDEO_TAG = "vivo_reward_video";
    public static final String BACK_TAG = "vivo_reward_back";
    public static final String CLOSE_TAG = "vivo_reward_close";
    public static final long VIDEO_MS = 15000;

    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean shown;
    private boolean closed;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdManager.getInstance().isInited()) {
                    listener.onAdFailed(new VivoAdError(VivoAdManager.ERROR_NOT_INIT, "sdk not init"));
                } else if (!VivoAdManager.isFilled(params.getPositionId())) {
                    listener.onAdFailed(new VivoAdError(VivoAdManager.ERROR_NO_AD, "no ad for " + params.getPositionId()));
                } else {
                    ready = true;
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready || shown) {
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView video = new TextView(activity);
        video.setText("vivo video " + params.getPositionId());
        video.setTag(VIDEO_TAG);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        layout.addView(video);
        TextView back = new TextView(activity);
        back.setTag(BACK_TAG);
        back.setText("返回" + (params.getBackUrlInfo() != null ? params.getBackUrlInfo().getBtnName() : ""));
        layout.addView(back);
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
                listener.onAdClose();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    listener.onRewardVerify();
                }
            }
        }, VIDEO_MS);
    }
}
