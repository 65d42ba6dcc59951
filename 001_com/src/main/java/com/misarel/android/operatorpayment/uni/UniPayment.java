/*
 * Sends a purchase to the UniPaySms SDK as an SMS-billed request carrying the price, the subject
 * and the caller's order id, then hands the SDK's answer back to the InvokeCallback on the GL
 * thread. The SDK is set up in two places: the static initSDK uses MetaInfo's uuid, and the
 * constructor uses the uuid it is given. On success it builds a PaymentResult from the result
 * object's string form and the order id. On failure the SDK's code and message go to onError.
 */
package com.misarel.android.operatorpayment.uni;

import android.app.Application;
import android.content.Context;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.utils.MapHelper;
import com.unicom.wounipaysms.UniPaySms;
import com.unicom.wounipaysms.beans.RequestParameterBy3rdBean;
import com.unicom.wounipaysms.delegate.RequestDelegate;

import java.util.Map;

/**
 * China Unicom SMS billing (OPPaymentClient's backend for China Unicom SIMs). Params: price (fen)
 * and productName. Paid → PaymentResult(orderId, orderId, "uni").asMap(); otherwise onError with
 * the carrier's code. Results reach the callback on the GL thread.
 */
public class UniPayment implements OPPayment {
    /** Pay index of SMS billing. */
    private static final int PAY_INDEX_SMS = 1;

    private final Context mContext;

    /**
     * Called by name from MainAppWrapper on the CUCCWO channel, at application start.
     */
    public static void initSDK(Application app, Context context) {
        UniPaySms.getInstance().init(context, MetaInfo.getUuid());
    }

    public UniPayment(Context context, String uuid) {
        mContext = context;
        // Each new instance calls init again on the shared UniPaySms singleton, this time with the
        // uuid passed in.
        UniPaySms.getInstance().init(context, uuid);
    }

    @Override
    public String getConsumerName() {
        return "uni";
    }

    @Override
    public void buy(final String orderId, Map<String, Object> params, final InvokeCallback callback) {
        MapHelper helper = new MapHelper(params);
        RequestParameterBy3rdBean request = new RequestParameterBy3rdBean();
        request.setPayIndex(PAY_INDEX_SMS);
        // price is parsed from its string form. A missing value gives 0, and a non-numeric one
        // throws NumberFormatException before pay is called.
        request.setConsumePrice(Integer.parseInt(helper.optString("price", "0")));
        request.setSubject(helper.optString("productName", null));
        request.setOrderId(orderId);
        UniPaySms.getInstance().pay(mContext, request, new RequestDelegate() {
            @Override
            public void requestFailed(final int requestCode, final String errorMessage) {
                // Both outcomes are posted to the GL thread, so callback runs there, in the same
                // way as in IAPPayment.
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(requestCode, errorMessage);
                    }
                });
            }

            @Override
            public void requestSuccessed(final Object result) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null result into the text "null" instead of
                        // throwing, so success always carries a trade id string.
                        callback.onSuccess(PaymentResult.createResult(String.valueOf(result), orderId, getConsumerName(), null).asMap());
                    }
                });
            }
        });
    }
}
