// Stand-in for the TapTap ad SDK TapAd (not served; a plain stand-in).
package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A banner for one space id: tapping it is a click, its download button (tag DOWNLOAD_TAG) a
 * download click, its close button (tag CLOSE_TAG) closes it.
 */
public class TapBannerAd {
    public static final String DOWNLOAD_TAG = "tap_banner_download";
    public static final String CLOSE_TAG = "tap_banner_close";

    public interface BannerInteractionListener {
        void onAdClose();

        void onAdClick();

        void onDownloadClick();
    }

    private final int bidPrice;
    private final LinearLayout view;
    private BannerInteractionListener listener;

    /**
     * The banner is a local layout holding a label, a download button and a close button, not a
     * creative served by the SDK.
     */
    TapBannerAd(Activity activity, int spaceId, int bidPrice) {
        this.bidPrice = bidPrice;
        view = new LinearLayout(activity);
        TextView text = new TextView(activity);
        text.setText("TapAd banner " + spaceId);
        view.addView(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        Button download = new Button(activity);
        download.setText("下载");
        download.setTag(DOWNLOAD_TAG);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick();
                }
            }
        });
        view.addView(download);
        Button close = new Button(activity);
        close.setText("×");
        close.setTag(CLOSE_TAG);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing detaches the view from its parent before notifying the listener, so
                // onAdClose finds the banner already removed.
                if (view.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        view.addView(close);
    }

    public View getBannerView() {
        return view;
    }

    public void setBannerInteractionListener(BannerInteractionListener listener) {
        this.listener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("bid_price", bidPrice);
        return info;
    }

    /**
     * Only the listener is dropped here; the view stays attached until it is closed.
     */
    public void dispose() {
        listener = null;
    }
}
