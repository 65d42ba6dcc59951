package com.misarel.android.operatorpayment;

import com.misarel.android.InvokeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One billing backend (carrier, WeChat Pay, QQ Wallet …). buy(orderId, params, cb) answers the
 * purchase; getConsumerName() names the backend in PaymentResult.
 * <p>
 * OPPaymentClient drives the carrier backends through the older buy(params, cb); for the other
 * backends that form makes a fresh order id and passes the params on.
 */
public interface OPPayment {

    void buy(String orderId, Map<String, Object> params, InvokeCallback callback);

    String getConsumerName();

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

    default String generateOrderId(int goodsId) {
        return OrderIdGenerator.genOrderId(goodsId);
    }

    /**
     * The backend's last error code, 0 when none.
     */
    default int getError() {
        return 0;
    }
}
