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
     * load ad
     * @param type ad type
     */
    void loadAd(String type);

    /**
     * return true if video is playing
     * @return true if video is playing
     */
    boolean isPlaying();
}
