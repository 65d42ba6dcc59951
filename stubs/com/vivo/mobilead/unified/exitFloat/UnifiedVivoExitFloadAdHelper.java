// Stand-in for the vivo ad SDK (com.vivo.mobilead; not served; a plain stand-in).
package com.vivo.mobilead.unified.exitFloat;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The exit float ad: there is one only when the SDK is initialised and a test's own
 * VivoAdManager.setExitFloatFill(true) gave one. showAd shows it in a dialog with two click areas
 * (tags AREA_TAG + 1 and AREA_TAG + 2, reported as that area) and a close button (tag CLOSE_TAG).
 */
public class UnifiedVivoExitFloadAdHelper {
    public static final String AREA_TAG = "vivo_exit_area_";
    public static final String CLOSE_TAG = "vivo_exit_close";

    public static boolean hasAd() {
        return VivoAdManager.getInstance().isInited() && VivoAdManager.hasExitFloatFill();
    }

    public static void showAd(Activity activity, final UnifiedVivoExitFloatExtraAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!hasAd()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(new VivoAdError(VivoAdManager.ERROR_NO_AD, "no exit float ad"));
                }
            });
            return;
        }
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 1; i <= 2; i++) {
            final int area = i;
            TextView view = new TextView(activity);
            view.setText("vivo exit ad " + area);
            view.setTag(AREA_TAG + area);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick(area);
                }
            });
            layout.addView(view);
        }
        Button close = new Button(activity);
        close.setText("关闭");
        close.setTag(CLOSE_TAG);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onAdClose();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
