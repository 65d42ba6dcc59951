package com.misarel.android.ads;

/**
 * ads invoke callback
 */
public interface InvokeCallbackAds {
    /**
     * called when ad loading starts
     * @param adsType ad type
     */
    void onLoadStart(String adsType);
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
    void onAdsFinished(String adsType, int type);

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
    void onAdsPlayed(String adsType);
}
