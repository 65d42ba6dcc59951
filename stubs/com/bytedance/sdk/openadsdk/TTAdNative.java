// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served; a plain stand-in).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Splash loads answer on the main thread after the call: a filled code id (TTAdSdk.setFill) loads
 * and renders an ad of the slot's image size, others fail with "no ad".
 */
public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Activity activity;

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Integer price = slot.codeId == null ? null : TTAdSdk.fillFor(slot.codeId);
                if (price == null) {
                    listener.onSplashLoadFail(new CSJAdError(TTAdSdk.ERROR_NO_AD, "no ad for code " + slot.codeId));
                    return;
                }
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(new CSJSplashAd(activity, slot, price));
            }
        });
    }
}
