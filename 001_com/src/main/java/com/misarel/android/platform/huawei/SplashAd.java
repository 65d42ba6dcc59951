/*
 * Shows a full-screen splash ad from the Huawei ads SDK over the game's frame layout, and passes
 * the result to a game-side callback on the GL thread. showAds stores the callback and moves to
 * the UI thread, where showAdView inflates the splash layout once and loadAd sets up and starts a
 * PPSSplashView. The SDK listener sends load, failure and dismiss events through the three relay
 * methods, and closeView removes the view. All state is held in static fields, so only one splash
 * can be attached at a time, and a pending timeout message closes it if loading stalls.
 */
package com.misarel.android.platform.huawei;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misarel.AndroidAnimal.R;
import com.misarel.android.MainActivityHolder;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.ArrayList;
import java.util.List;

public class SplashAd {

    /**
     * 1 * 10 * 1000 = 10000 milliseconds, the delay before the timeout message closes the splash.
     */
    private static final int AD_TIMEOUT = 1 * 10 * 1000;
    /**
     * The only message ID posted to timeoutHandler, and the one removed when the ad loads or the
     * view closes.
     */
    private static final int MSG_AD_TIMEOUT = 1001;

    private static String TAG="huawei.splash-ad";
    /**
     * Set by showAds and read by each relay; because it is static, a later showAds call replaces
     * the earlier receiver.
     */
    private static SplashAdCallback callback;
    /**
     * Non-null only while the splash layout is attached; it stops showAdView from inflating a
     * second copy and stops closeView from removing the view twice.
     */
    private static View splashView;

    /**
     * Any message delivered here closes the splash; returning false lets the Handler's own
     * handleMessage run afterwards as well.
     */
    private static Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            closeView();
            return false;
        }
    });

    /**
     * Each relay checks callback again inside the runnable, when it actually runs on the GL
     * thread; exceptions thrown by the game's callback are logged and swallowed there.
     */
    public static void onSplashAdSuccessPresentScreen() {
        if (callback != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (callback != null)
                            callback.onSplashAdSuccessPresentScreen();
                    } catch (Exception e) {
                        Log.d(TAG, "onSplashAdSuccessPresentScreen:" + e.getLocalizedMessage());
                    }
                }
            });
        }
    }

    /**
     * The SDK error code passes through unchanged; from the ad listener, message is always "no
     * message".
     */
    public static void onSplashAdFailToPresent(final int code, final String message) {
        if (callback != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (callback != null)
                            callback.onSplashAdFailToPresent(code, message);
                    } catch (Exception e) {
                        Log.d(TAG, "onSplashAdFailToPresent:" + e.getLocalizedMessage());
                    }
                }
            });
        }
    }


    public static void onSplashClosed() {
        if (callback != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (callback != null)
                            callback.onSplashClosed();
                    } catch (Exception e) {
                        Log.d(TAG, "onSplashClosed:" + e.getLocalizedMessage());
                    }
                }
            });
        }
    }

    /**
     * The callback is stored before the UI-thread hop so it is in place when SDK events arrive;
     * errors while posting or building the view are only logged and never reach the callback.
     */
    public static void showAds(final String appId, final String appKey, final String placementId, final String appTitle, final String appDesc, SplashAdCallback callback) {
        //init ads
        SplashAd.callback = callback;
        try {
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        showAdView(appId, appKey, placementId, appTitle, appDesc);
                    } catch (Exception e) {
                        Log.d(TAG, "init error:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "init error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns at once if a splash is already attached, so repeated showAds calls do not stack
     * views. Inflating with attachToRoot false and then calling addView puts the splash on top of
     * the layout's existing children; appId and appKey are not used.
     */
    private static void showAdView(String appId, String appKey, String placementId, String appTitle, String appDesc) {
        if (splashView != null)
            return;
        LayoutInflater inflater = LayoutInflater.from(MainActivityHolder.ACTIVITY);
        FrameLayout frameLayout = MainActivityHolder.ACTIVITY.getFrameLayout();
        splashView = inflater.inflate(R.layout.view_splash, frameLayout, false);
        frameLayout.addView(splashView);
        loadAd(splashView, placementId, appTitle, appDesc);
    }

    /**
     * Multi-window mode exists only from API 24 (N), so earlier versions always count as
     * single-window.
     */
    private static boolean isMultiWin() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && MainActivityHolder.ACTIVITY.isInMultiWindowMode();
    }

    /**
     * Always posts to the UI thread, so the timeout handler and the ad listener can call it from
     * any thread. Clearing the timeout and nulling splashView lets a later showAds inflate a fresh
     * view; with nothing attached it does nothing.
     */
    public static void closeView() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (splashView != null) {
                        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                        MainActivityHolder.ACTIVITY.getFrameLayout().removeView(splashView);
                        splashView = null;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "closeView: " + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Runs in this order: multi-window exit, texts, SDK setup, availability check, view setup,
     * listener, load, then the timeout is armed. Both early exits close the view without notifying
     * the callback.
     */
    private static void loadAd(View view, String placementId, String appTitle, String appDesc) {
        Log.d(TAG, "loadAd");
        if (isMultiWin()) {
            closeView();
            return;
        }

        TextView textView = view.findViewById(R.id.huawei_splash_desc);
        textView.setText(appDesc);

        TextView textView2 = view.findViewById(R.id.huawei_splash_title);
        textView2.setText(appTitle);

        HiAd.getInstance(MainActivityHolder.ACTIVITY).initLog(true, Log.INFO);
        HiAd.getInstance(MainActivityHolder.ACTIVITY).enableUserInfo(true);
        List<String> adIdList = new ArrayList<String>(1);
        // Test mode is on only when placementId equals this fixed string.
        boolean isTestAd = "j2kvcvt4p0".equals(placementId);
        adIdList.add(placementId);
        AdSlotParam.Builder builder = new AdSlotParam.Builder();
        builder.setAdIds(adIdList).setTest(
                isTestAd).setDeviceType(4).setOrientation(1);

        // 设置默认标语显示时长
        HiAdSplash splashProxy = HiAdSplash.getInstance(MainActivityHolder.ACTIVITY);
        splashProxy.setSloganDefTime(2000);

        // If the SDK reports no ad for this slot, the splash is removed before any PPSSplashView
        // setup.
        if (!HiAdSplash.getInstance(MainActivityHolder.ACTIVITY).isAvailable(builder.build())) {
            closeView();
            return;
        }

        PPSSplashView ppsSplashView = view.findViewById(R.id.splash_ad_view);
        // 设置开屏广告加载参数
        ppsSplashView.setAdSlotParam(builder.build());

        // 设置默认标语
        ppsSplashView.setSloganResId(2131099927);

        // 设置默认logo
        ppsSplashView.setLogo(view.findViewById(R.id.logo));
        ppsSplashView.setLogoResId(com.misarel.android.R.drawable.icon_new);

        // 设置应用名
        ppsSplashView.setMediaNameResId(com.misarel.android.R.string.app_name);

        ppsSplashView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onAdFailedToLoad: " + errorCode);
                // On failure the game is told first, then the splash is removed.
                onSplashAdFailToPresent(errorCode, "no message");
                closeView();
            }

            @Override
            public void onAdLoaded() {
                // 广告加载成功回调
                timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                Log.d(TAG, "onAdLoaded");
                // splashView is null if the timeout or closeView has already run, and then no
                // success is reported.
                if (splashView != null) {
                    onSplashAdSuccessPresentScreen();
                }
            }

            @Override
            public void onAdDismissed() {
                // 广告关闭回调

                Log.d(TAG, "onAdDismissed");
                // The view is removed before the game hears that the splash closed.
                closeView();
                onSplashClosed();
            }
        });
        ppsSplashView.loadAd();

        // Clears any timeout left from an earlier load before arming a new 10-second one;
        // onAdLoaded and closeView cancel it.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    /**
     * Methods of this interface are called on the GL thread through runOnGLThread.
     */
    public interface SplashAdCallback {
        void onSplashAdSuccessPresentScreen();
        void onSplashAdFailToPresent(final int code, final String message);
        void onSplashAdClicked();
        void onSplashClosed();
    }

}
