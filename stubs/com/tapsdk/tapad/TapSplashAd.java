// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A splash for one space id. Its view has a skip button (tag SKIP_TAG); unskipped, the splash ends
 * after SPLASH_MS once the view is shown.
 */
public class TapSplashAd {
    public static final String SKIP_TAG = "tap_splash_skip";
    public static final long SPLASH_MS = 5000;

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    private final int spaceId;
    private final int bidPrice;
    private AdInteractionListener listener;
    private boolean ended;

    TapSplashAd(int spaceId, int bidPrice) {
        this.spaceId = spaceId;
        this.bidPrice = bidPrice;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("bid_price", bidPrice);
        return info;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView(Activity activity) {
        FrameLayout view = new FrameLayout(activity);
        TextView text = new TextView(activity);
        text.setText("TapAd splash " + spaceId);
        view.addView(text);
        Button skip = new Button(activity);
        skip.setText("跳过");
        skip.setTag(SKIP_TAG);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        // The countdown starts when getSplashView builds the view, whether or not the view is ever
        // attached or displayed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                end(false);
            }
        }, SPLASH_MS);
        return view;
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (listener != null) {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }
    }

    public void dispose() {
        ended = true;
        listener = null;
    }
}
