// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served; a plain stand-in).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A rendered splash. showSplashView puts its view in the container and reports the show; a tap on
 * the view is a click, the skip button (tag SKIP_TAG) closes it with CLOSE_SKIP, and it closes
 * with CLOSE_TIME_OVER after SPLASH_MS.
 */
public class CSJSplashAd {
    /**
     * A text view of the code id and a skip button stand in for the SDK's rendered creative; the
     * closed flag stops clicks, the show report and any second close from reaching the listener
     * after a close.
     */
    public static final String SKIP_TAG = "csj_splash_skip";
    public static final long SPLASH_MS = 5000;
    public static final int CLOSE_SKIP = 1;
    public static final int CLOSE_TIME_OVER = 2;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClose();

        void onSplashClickEyeClick();
    }

    private final int price;
    private final FrameLayout view;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Activity activity, AdSlot slot, int price) {
        this.price = price;
        view = new FrameLayout(activity);
        TextView text = new TextView(activity);
        text.setText("CSJ splash " + slot.codeId);
        view.addView(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !closed) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
            }
        });
        Button skip = new Button(activity);
        skip.setText("跳过");
        skip.setTag(SKIP_TAG);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(CLOSE_SKIP);
            }
        });
        view.addView(skip);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", price);
        info.put("request_id", "csj-" + System.identityHashCode(this));
        return info;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The download, click-eye and bidding calls from here to loss are ignored by this stub, unlike
     * the SDK, which acts on them.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public void setPrice(Double price) {
    }

    public void win(Double price) {
    }

    public void loss(Double price, String reason, String winBidder) {
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !closed) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                close(CLOSE_TIME_OVER);
            }
        }, SPLASH_MS);
    }

    private void close(int type) {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }
}
