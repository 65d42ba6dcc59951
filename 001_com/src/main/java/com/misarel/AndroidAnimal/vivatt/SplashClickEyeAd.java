package com.misarel.AndroidAnimal.vivatt;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashEyeAd;

/**
 * The small ("click-eye") window a CSJ splash leaves after it closes: the ad, its splash view and
 * the container it was shown in, handed to the mediation as the splash's eye ad.
 */
public class SplashClickEyeAd extends HetbsSplashEyeAd {
    private final CSJSplashAd splashAd;
    private final View splashView;
    private final ViewGroup container;

    public SplashClickEyeAd(CSJSplashAd splashAd, View splashView, ViewGroup container) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.container = container;
    }
}
