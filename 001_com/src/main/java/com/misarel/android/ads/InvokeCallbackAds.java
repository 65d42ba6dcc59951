package com.misarel.android.ads;

/**
 * ads invoke callback
 * <p>
 * The adapters use two forms of some events: the older one-argument onLoadStart / onAdsPlayed and
 * two-argument onAdsFinished, and the newer forms with a reason or the ad's info. The older forms
 * pass on to the newer ones with an empty string.
 */
public interface InvokeCallbackAds {
    /**
     * called when ad loading starts
     * @param adsType ad type
     */
    default void onLoadStart(String adsType) {
        onLoadStart(adsType, "");
    }

    /**
     * called when ad loading starts
     * @param adsType ad type
     * @param reason  why the ad is loaded (as passed to loadAd)
     */
    void onLoadStart(String adsType, String reason);

    /**
     * called on ads ready
     * @param adsType ad type
     */
    void onAdsReady(String adsType);

    /**
     * called on ads finished
     * @param adsType ad type
     * @param type finish type
     */
    default void onAdsFinished(String adsType, int type) {
        onAdsFinished(adsType, type, "");
    }

    /**
     * called on ads finished
     * @param adsType ad type
     * @param type    finish type (AdsFinishState.getState())
     * @param info    ad info
     */
    void onAdsFinished(String adsType, int type, String info);

    /**
     * call on ads clicked
     * @param adsType ad type
     */
    void onAdsClicked(String adsType);

    /**
     * called on ads error
     * @param adsType ad type
     * @param code    error code
     * @param msg     error message
     */
    void onAdsError(String adsType, int code, String msg);

    /**
     * called on ads played
     * @param adsType ad type
     */
    default void onAdsPlayed(String adsType) {
        onAdsPlayed(adsType, "");
    }

    /**
     * called on ads played
     * @param adsType ad type
     * @param info    ad info
     */
    void onAdsPlayed(String adsType, String info);
}
