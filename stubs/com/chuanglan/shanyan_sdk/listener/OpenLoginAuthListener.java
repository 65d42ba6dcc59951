// Stand-in for the ShanYan one-key login SDK's listener (the vendor SDK is not served by any registry).
package com.chuanglan.shanyan_sdk.listener;

/**
 * Called by OneKeyLoginManager with a result code (1000 = success) and a result text.
 */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
