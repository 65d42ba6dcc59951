/*
 * Holds the ad SDK identifiers as mutable statics and initialises the mediation SDK, recording
 * readiness through an asynchronous success callback. Identifiers must be assigned before
 * onApplicationCreate, and TEMPLATE_POS_ID is read each time the exit dialog loads an ad.
 * isAdsSdkReady() combines the API-level check with the flag.
 */
package com.misarel.miads;

import android.content.Context;
import android.os.Build;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MiAdsManager {

    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_KEY = "fake_app_key";
    public static String APP_TOKEN = "fake_app_token";

    public static String TEMPLATE_POS_ID = "YOUR_TEMPLATE_POS_ID";
    public static String REWARDED_POSITION_ID = "YOUR_REWARDED_POSITION_ID";
    public static String POSITION_ID_SINGLE_NEWS_FEED = "YOUR_NEWS_FEED_POSITION_ID";

    /**
     * Becomes true only in the init success callback, and is set false when calling init throws.
     */
    private static boolean initSuccess = false;

    public static boolean DEBUG_MODE = false;


    public static void onApplicationCreate(Context context) {
        try {
            // Below API 19 (KITKAT) init is skipped, so the flag stays false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
            // The app name is read from resources, and debug and staging are both turned off in
            // the SDK config.
            MiMoNewSdk.init(context, APP_ID, context.getString(R.string.app_name), new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(), new IMediationConfigInitListener() {
                @Override
                public void onSuccess() {
                    initSuccess = true;
                }

                @Override
                public void onFailed(int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            initSuccess = false;
        }


    }

    /**
     * False below KITKAT whatever the flag says; above it, this can still be false right after
     * init returns, until the success callback arrives.
     */
    public static boolean isAdsSdkReady() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return false;
        return initSuccess;
    }

}
