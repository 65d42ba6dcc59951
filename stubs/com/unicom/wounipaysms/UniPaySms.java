// Stand-in for the China Unicom SMS pay SDK's entry point (not served; a plain stand-in: the tree names no entry point of that SDK, so this class and its calls are the ones UniPayment is written against).
package com.unicom.wounipaysms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unicom.wounipaysms.beans.RequestParameterBy3rdBean;
import com.unicom.wounipaysms.delegate.RequestDelegate;

/**
 * China Unicom billing on the phone bill. No carrier stands behind the stand-in: by default every
 * request fails (code 1, unpaid), and so does one made before init. A test may call
 * setSubscriberPays; a request with a positive price and an order id is then billed and answers
 * that order id. Answers come later on the main looper.
 */
public class UniPaySms {
    private static UniPaySms instance;
    private static boolean subscriberPays = false;

    private String uuid;

    /** Test hook: whether the subscriber confirms the billing (false, the default: never). */
    public static void setSubscriberPays(boolean pays) {
        subscriberPays = pays;
    }

    public static synchronized UniPaySms getInstance() {
        if (instance == null) {
            instance = new UniPaySms();
        }
        return instance;
    }

    /** uuid identifies the device to the carrier. */
    public void init(Context context, String uuid) {
        this.uuid = uuid;
    }

    public void pay(Context context, final RequestParameterBy3rdBean request, final RequestDelegate delegate) {
        final boolean paid = subscriberPays && uuid != null && Integer.parseInt(request.getConsumePrice()) > 0
                && request.getOrderId() != null && request.getOrderId().length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    delegate.requestSuccessed(request.getOrderId());
                } else {
                    delegate.requestFailed(1, "unpaid");
                }
            }
        });
    }
}
