// Stand-in for Wandoujia's pay SDK (com.brarofen.sdk.plugin; not served; a plain stand-in).
package com.brarofen.sdk.plugin.paysdkimpl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brarofen.sdk.plugin.paydef.PayCallBack;
import com.brarofen.sdk.plugin.paydef.User;
import com.brarofen.sdk.plugin.paydef.WandouOrder;
import com.brarofen.sdk.plugin.paydef.WandouPay;

/**
 * Pays orders. Nobody pays by default (onError). A test may call setPayerPays(true); an order
 * with a positive amount is then paid once PayConfig.init ran. The answer comes later on the main
 * looper; getLastOrder gives the last order asked for.
 */
public class WandouPayImpl implements WandouPay {
    private static boolean payerPays = false;
    private static WandouOrder lastOrder;

    /** Test hook: whether the payer pays (false, the default: never). */
    public static void setPayerPays(boolean pays) {
        payerPays = pays;
    }

    public static WandouOrder getLastOrder() {
        return lastOrder;
    }

    @Override
    public void pay(Activity activity, final WandouOrder order, final PayCallBack callback) {
        lastOrder = order;
        final boolean paid = payerPays && PayConfig.isInit() && order.getMoneyInFen() != null && order.getMoneyInFen() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess(new User("payer"), order);
                } else {
                    callback.onError(null, order);
                }
            }
        });
    }
}
