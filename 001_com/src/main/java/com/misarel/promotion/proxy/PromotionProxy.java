/*
 * Gives static access to the promotion controller and always passes it
 * MainActivityHolder.ACTIVITY, so that holder must be set before any call. Init results come back
 * on the GL thread, and opening the SDK is posted to the UI thread. The two install queries run on
 * whichever thread calls them.
 */
package com.misarel.promotion.proxy;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.promotion.sdk.PromotionCallBack;
import com.misarel.promotion.sdk.PromotionController;

public class PromotionProxy {

    public static void init(String port) {
        PromotionController.getInstance().initApp(MainActivityHolder.ACTIVITY, port, null);
    }

    public static void init(String port, final InvokeCallback callBack) {
        PromotionController.getInstance().initApp(MainActivityHolder.ACTIVITY, port, new PromotionCallBack() {
            @Override
            public void onInitFinished(final Boolean success) {
                //  回到GL线程中
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // A true result calls onSuccess with no data and a false one calls onError
                        // with code 0 and an empty message. A null callback means the result is
                        // dropped.
                        if (success) {
                            if (callBack != null) {
                                callBack.onSuccess(null);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError(0, "");
                            }
                        }
                    }
                });
            }
        });
    }

    public static void openSDK() {
        // Posted rather than run here, so this returns before the controller opens anything.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PromotionController.getInstance().openSDK();
            }
        });
    }

    public static boolean canInstall(){
        return PromotionController.getInstance().canInstall();
    }

    public static boolean isInstalled(){
        return PromotionController.getInstance().isInstalled();
    }
}
