package com.misarel.android.platform.xiaomi;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.sns.mi.MIPlatformProxy;

import java.util.Map;

public class XiaoMiPaymentDelegate implements PaymentDelegate {
    private MIPlatformProxy proxy;
    /**
     * Same UI-thread fetch as the authorize delegate; buy needs proxy assigned first.
     */
    public XiaoMiPaymentDelegate() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                proxy = MIPlatformProxy.getInstance();
            }
        });
    }

    @Override
    public void buy(Map<String, String> params, InvokeCallback callback) {
        // The result comes back through callback on the GL thread.
        proxy.buy(params,callback);
    }
}
