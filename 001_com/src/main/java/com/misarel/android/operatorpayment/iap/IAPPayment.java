/*
 * Passes a purchase to the CmccBilling SDK with a pay code, a count and the caller's order id,
 * then hands the carrier's answer back to the InvokeCallback on the GL thread. On success it
 * builds a PaymentResult from the SDK's trade id and the order id. Any other code, with its
 * message, goes unchanged to onError.
 */
package com.misarel.android.operatorpayment.iap;

import android.content.Context;

import com.chinamobile.billing.CmccBilling;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.utils.MapHelper;

import java.util.Map;

/**
 * China Mobile billing (OPPaymentClient's backend for China Mobile SIMs). Params: payCode and
 * amount (count, default 1). Paid → PaymentResult(orderId, orderId, "iap").asMap(); otherwise
 * onError with the carrier's code. Results reach the callback on the GL thread.
 */
public class IAPPayment implements OPPayment {
    private final Context mContext;

    public IAPPayment(Context context) {
        mContext = context;
    }

    @Override
    public String getConsumerName() {
        return "iap";
    }

    @Override
    public void buy(final String orderId, Map<String, Object> params, final InvokeCallback callback) {
        MapHelper helper = new MapHelper(params);
        String payCode = helper.optString("payCode", null);
        // amount is read as a string and parsed. A missing value gives 1, while a non-numeric one
        // throws NumberFormatException out of buy before the SDK is called.
        int count = Integer.parseInt(helper.optString("amount", "1"));
        CmccBilling.getInstance(mContext).order(mContext, payCode, count, orderId, new CmccBilling.OnPurchaseListener() {
            @Override
            public void onResult(final int code, final String tradeId, final String message) {
                // The result is posted to the GL thread, so callback runs there whatever thread
                // the SDK's listener is called on.
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == CmccBilling.PAID) {
                            callback.onSuccess(PaymentResult.createResult(tradeId, orderId, getConsumerName(), null).asMap());
                        } else {
                            callback.onError(code, message);
                        }
                    }
                });
            }
        });
    }
}
