// Stand-in for the China Unicom SMS pay SDK's entry point (not served; a plain stand-in: the tree names no entry point of that SDK, so this class and its calls are the ones UniPayment is written against).
package com.unicom.wounipaysms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unicom.wounipaysms.beans.RequestParameterBy3rdBean;
import com.unicom.wounipaysms.delegate.RequestDelegate;

/**
 * China Unicom billing on the phone bill. No carrier stands behind the stand-in: every request
 * fails (code 1, unpaid). Answers come later on the main looper.
 */
public class UniPaySms {
    private static UniPaySms instance;

    public static synchronized UniPaySms getInstance() {
        if (instance == null) {
            instance = new UniPaySms();
        }
        return instance;
    }

    /** uuid identifies the device to the carrier. */
    public void init(Context context, String uuid) {
    }

    public void pay(Context context, RequestParameterBy3rdBean request, final RequestDelegate delegate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.requestFailed(1, "unpaid");
            }
        });
    }
}
