package com.misarel.android.ads;

/**
 * ads interface
 */
public interface AndroidAdsInterface {
    /**
     * init sdk ,should be call first!
     *
     * @param json     ads config
     * @param callback callback
     */
    void initSdk(String json, InvokeCallbackAds callback);

    /**
     * init sdk with the user's ad options. Adapters without options take the plain init.
     *
     * @param placementId placement id
     * @param callback    callback
     * @param isSmartAD   personalised ads allowed
     * @param isAdult     the user is an adult
     */
    default void initSdkWithOptions(String placementId, InvokeCallbackAds callback, boolean isSmartAD, boolean isAdult) {
        initSdk(placementId, callback);
    }

    /**
     * query sdk is initialized
     *
     * @return true if initialized
     */
    boolean isInitialized();

    /**
     * query device is support
     *
     * @return true if support
     */
    boolean isSupported();

    /**
     * query ad is ready
     *
     * @param type ad type
     * @return true if ready
     */
    boolean isReady(String type);

    /**
     * play ad
     *
     * @param type ad type
     */
    void play(String type);

    /**
     * load ad. An adapter implements this form or the one with a reason (each defaults to the
     * other).
     * @param type ad type
     */
    default void loadAd(String type) {
        loadAd(type, "");
    }

    /**
     * load ad, telling why (the reason is passed back in onLoadStart)
     * @param type   ad type
     * @param reason load reason
     */
    default void loadAd(String type, String reason) {
        loadAd(type);
    }

    /**
     * price of the loaded rewarded ad, 0 when the adapter does not know it
     * @param type ad type
     * @return price
     */
    default int getRewardAdPrice(String type) {
        return 0;
    }

    /**
     * return true if video is playing
     * @return true if video is playing
     */
    boolean isPlaying();
}
