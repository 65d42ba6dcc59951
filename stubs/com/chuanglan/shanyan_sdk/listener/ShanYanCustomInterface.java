// Stand-in for the ShanYan one-key login SDK's listener (the vendor SDK is not served by any registry).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Click on a custom view added to the auth page with ShanYanUIConfig.Builder.addCustomView.
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
