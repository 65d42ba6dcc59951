/*
 * Forwards purchase requests to MIPlatformProxy.buy, using a proxy reference that a constructor
 * task fetches on the UI thread.
 */
package com.misarel.android.platform.xiaomi;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.sns.mi.MIPlatformProxy;

import java.util.Map;

public class XiaoMiPaymentDelegate implements PaymentDelegate {
    private volatile MIPlatformProxy proxy;
    public XiaoMiPaymentDelegate() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                proxy = MIPlatformProxy.getInstance();
            }
        });
    }

    @Override
    public void buy(final Map<String, String> params, final InvokeCallback callback) {
        // If that fetch has not run yet, the purchase is queued behind it on the UI thread instead
        // of being dropped.
        if (proxy == null) {
            // The UI-thread fetch is queued ahead of this, so proxy is set when it runs.
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    proxy.buy(params, callback);
                }
            });
            return;
        }
        // Once proxy is set, buy is called on the caller's thread; MIPlatformProxy.buy posts the
        // SDK call to the UI thread itself.
        proxy.buy(params,callback);
    }
}
