// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.awpay.config.ResultCode;
import com.xiaomi.gamecenter.awpay.purchase.WithNamePurchase;

/**
 * Alipay payment through Xiaomi. No payer stands behind the stand-in: by default every purchase
 * ends unpaid (ALI_PAY_CANCEL). A test may call setPayerPays; a purchase with a positive fee and
 * an order id is then paid and answers that order id. Without init the answer is
 * CODE_GETSSION_ERROR. Answers come later on the main looper.
 */
public class HyAwPay {
    private static HyAwPay instance;
    private static boolean payerPays = false;

    private String appId;

    /** Test hook: whether the payer completes the payment (false, the default: never). */
    public static void setPayerPays(boolean pays) {
        payerPays = pays;
    }

    public static synchronized void init(Context context, String appId, String appKey) {
        getInstance().appId = appId;
    }

    public static synchronized HyAwPay getInstance() {
        if (instance == null) {
            instance = new HyAwPay();
        }
        return instance;
    }

    public void aliPay(Activity activity, WithNamePurchase purchase, final PayResultCallback callback) {
        final String orderId = WithNamePurchase.orderIdOf(purchase);
        long fee;
        try {
            fee = Long.parseLong(WithNamePurchase.feeOf(purchase));
        } catch (NumberFormatException e) {
            fee = 0;
        }
        final int code;
        if (appId == null) {
            code = ResultCode.CODE_GETSSION_ERROR;
        } else if (!payerPays || fee <= 0 || orderId == null || orderId.length() == 0) {
            code = ResultCode.ALI_PAY_CANCEL;
        } else {
            code = ResultCode.ALI_PAY_SUCCESS;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == ResultCode.ALI_PAY_SUCCESS) {
                    callback.onSuccess(orderId);
                } else if (code == ResultCode.ALI_PAY_CANCEL) {
                    callback.onError(code, "支付宝支付取消");
                } else {
                    callback.onError(code, ResultCode.errorMap.get(code));
                }
            }
        });
    }
}
