// Stand-in for the China Mobile in-app billing SDK (not served; a plain stand-in: the tree names no entry point of that SDK, so this class and its calls are the ones IAPPayment is written against).
package com.chinamobile.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * China Mobile billing of a pay code on the phone bill. No carrier stands behind the stand-in: by
 * default every order ends unpaid (UNPAID). A test may call setSubscriberPays; an order with a pay
 * code, a positive count and a trade id is then billed and answers PAID with that trade id.
 * Answers come later on the main looper.
 */
public class CmccBilling {
    public static final int PAID = 0;
    public static final int UNPAID = 1;

    /** Answer of an order. */
    public interface OnPurchaseListener {
        void onResult(int code, String tradeId, String message);
    }

    private static CmccBilling instance;
    private static boolean subscriberPays = false;

    /** Test hook: whether the subscriber confirms the billing (false, the default: never). */
    public static void setSubscriberPays(boolean pays) {
        subscriberPays = pays;
    }

    public static synchronized CmccBilling getInstance(Context context) {
        if (instance == null) {
            instance = new CmccBilling();
        }
        return instance;
    }

    public void order(Context context, String payCode, int count, final String tradeId, final OnPurchaseListener listener) {
        final boolean paid = subscriberPays && payCode != null && payCode.length() > 0 && count > 0
                && tradeId != null && tradeId.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(paid ? PAID : UNPAID, tradeId, paid ? "billed" : "not billed");
            }
        });
    }
}
