/*
 * Shows the vivo exit float ad on the main activity's UI thread and routes its events to one
 * caller callback. Show, click and close each call onSuccess with an event string, so a single
 * request can produce several successes. Failure goes to onError with code -1, and no available ad
 * gives onCancel.
 */
package com.misarel.AndroidAnimal.vivoads;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.SafeInvokeCallback;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloadAdHelper;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloatExtraAdListener;

public class ExitFloatAd {
    private static String TAG = "ExitFloatAd";
    public static void showAd(final InvokeCallback outCallback) {
        // Both building the listener and showing run on the UI thread of
        // MainActivityHolder.ACTIVITY.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every listener event passes through this wrapper around the caller's callback.
                final SafeInvokeCallback callback = new SafeInvokeCallback(outCallback);

                UnifiedVivoExitFloatExtraAdListener listener = new UnifiedVivoExitFloatExtraAdListener() {
                    //广告展示回调
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onAdShow");
                        callback.onSuccess("onAdShow");
                    }

                    //广告点击回调
                    @Override
                    public void onAdClick(int area) {
                        Log.d(TAG, "onAdClick");
                        // The clicked area is appended after a colon in the success string.
                        callback.onSuccess("onAdClick:" + area);
                    }

                    //广告请求失败回调
                    @Override
                    public void onAdFailed(final VivoAdError error) {
                        // Failures use the fixed code -1 with the SDK error message.
                        callback.onError(-1, error.getMsg());
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "onAdClose");
                        callback.onSuccess("onAdClose");
                    }
                };

                // Shows only when the helper reports a ready ad; otherwise the caller is told the
                // request was cancelled.
                if (UnifiedVivoExitFloadAdHelper.hasAd()) {
                    UnifiedVivoExitFloadAdHelper.showAd(MainActivityHolder.ACTIVITY, listener);
                } else {
                    callback.onCancel();
                }
            }
        });
    }
}
