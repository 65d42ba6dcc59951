// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.splash;

/**
 * The small window a splash may leave after it closes (handed to onSplashClosed). Its listener is
 * the app's, given when the app shows the window; until then it is null.
 */
public abstract class HetbsSplashEyeAd {
    public interface SplashEyeAdListener {
        void onAdDismiss(boolean isSupportEyeSplash);
    }

    private SplashEyeAdListener splashEyeAdListener;

    public SplashEyeAdListener getSplashEyeAdListener() {
        return splashEyeAdListener;
    }
}
