package com.misarel.android.platform;

import com.misarel.android.InvokeCallback;
import com.misarel.android.operatorpayment.OrderIdGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * One way to pay, registered on PlatformProxy by pay type. A successful purchase answers
 * PaymentResult.asMap().
 * <p>
 * Two generations exist. Older delegates take buy(params, cb) with string params; newer ones take
 * an order id from generateOrderId() and buy(tradeId, params, cb). PlatformProxy calls the older
 * form, which for a newer delegate makes a fresh order id and passes the params on; a delegate that
 * implements neither answers error 0 "not available" on the GL thread.
 */
public interface PaymentDelegate {

    default void buy(Map<String, String> params, InvokeCallback callback) {
        Map<String, Object> orderParams = new HashMap<String, Object>();
        if (params != null) {
            orderParams.putAll(params);
        }
        buy(generateOrderId(), orderParams, callback);
    }

    default String generateOrderId() {
        return OrderIdGenerator.genOrderId();
    }

    default void buy(String tradeId, Map<String, Object> params, InvokeCallback callback) {
        NotAvailable.post(callback);
    }
}
