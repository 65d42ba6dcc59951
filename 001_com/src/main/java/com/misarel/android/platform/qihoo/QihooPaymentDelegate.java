/*
 * Starts an in-app purchase through the Qihoo game-center SDK and reports the outcome to an
 * InvokeCallback. Each of the three public purchase methods wraps the trade id and input map in an
 * AnimalOrder and passes a pay-type value to doPayment. doPayment builds an intent of order and
 * user fields in getPayIntent, picks the SDK function code for that pay type, and launches the
 * SDK's ContainerActivity through Matrix.invokeActivity. The SDK's JSON reply is parsed in an
 * IDispatcherCallback, and each outcome is posted to the GL thread before the caller's callback
 * runs.
 */
package com.misarel.android.platform.qihoo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.MapHelper;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooPaymentDelegate implements PaymentDelegate {

    private static final String TAG = QihooPaymentDelegate.class.getSimpleName();
    private static final String CHANNEL_ID = "360";

    private String lastLongToken;
    private String payToken;
    private long expireTime;
    /**
     * Shared user state; getPayIntent reads its current user and token each time an intent is
     * built.
     */
    private QihooUserAgent userAgent = QihooUserAgent.getInstance();
    private static final String APP_NAME = "开心消消乐";
    private static final String RATE = "10";
    /**
     * Pay-type selectors for doPayment. Only equality with buyType matters, and any value other
     * than WEIXIN_PAY or ALI_PAY falls back to function code 1025.
     */
    private int QIHOO_PAY = 0;
    private int WEIXIN_PAY = 1;
    private int ALI_PAY = 2;

    private void doPayment(final AnimalOrder order, final InvokeCallback callback,int buyType) {
        LogUtils.i(TAG, "payToken=" + payToken + ",expireTime=" + expireTime + ",lastLongToken=" + lastLongToken);
        Intent intent = getPayIntent(false,order);
        // getPayIntent already stores function code 1025. Putting the chosen code afterwards
        // replaces it, so buyType ALI_PAY (2) sends 1035 and WEIXIN_PAY (1) sends 1036.
        int functionCode = 1025;
        if(buyType == WEIXIN_PAY){
            functionCode = 1036;
        }else if(buyType == ALI_PAY){
            functionCode = 1035;
        }
        intent.putExtra("function_code", functionCode);
        IDispatcherCallback mPayCallback = new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                Log.d(TAG, "mPayCallback, data is " + data);
                // An empty or null reply is treated as a user cancel, not an error.
                if (TextUtils.isEmpty(data)) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                } else {
                    try {
                        JSONObject json = new JSONObject(data);
                        final int errorCode = json.getInt("error_code");
                        final String errorMsg = json.getString("error_msg");
                        LogUtils.i(TAG, "errorCode=" + errorCode + ",errorMsg=" + errorMsg);
                        // error_code 0 succeeds and -1 cancels. Codes 1, 4009911 and any unlisted
                        // code report error_msg, and -2 reports the trade id in place of a
                        // message.
                        switch (errorCode){
                            case 4009911:
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(errorCode,errorMsg);
                                    }
                                });
                                break;
                            case 0:
                            case 1:
                            case -1:
                            case -2:
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(errorCode == 0){
                                            // The trade id fills both id slots of the result,
                                            // which is tagged with CHANNEL_ID.
                                            PaymentResult result = PaymentResult.createResult(order.getTradeId(), order.getTradeId(), CHANNEL_ID, null);
                                            callback.onSuccess(result.asMap());
                                        }else if(errorCode == 1){
                                            callback.onError(errorCode,errorMsg);
                                        }
                                        else if(errorCode == -1){
                                            callback.onCancel();
                                        }
                                        else if(errorCode == -2){
                                            callback.onError(errorCode,order.getTradeId());
                                        }
                                    }
                                });
                                break;
                            case 4010201:
                            default:
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(errorCode,errorMsg);
                                    }
                                });
                                break;
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or that lacks error_code or error_msg,
                        // ends here and is reported as error code 0 with the parser message.
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(0, e.getMessage());
                            }
                        });
                    }
                }
            }
        };
        // MainActivityHolder.ACTIVITY both launches the SDK screen and later runs the callbacks,
        // so it must be set before any purchase.
        Matrix.invokeActivity(MainActivityHolder.ACTIVITY, intent, mPayCallback);

    }

    /**
     * Builds the ContainerActivity intent from the order's goods and user data, with the price
     * given as the amount in fen as a decimal string. The literal string "null" is sent as
     * qihoo_user_id unless the agent has a user that reports isValid and a non-null token. It is
     * also sent as app_user_name and app_user_id when the order uid is 0, so uid 0 yields
     * app_user_id "null". ext1 and ext2 are added only when present in the order's extend info.
     */
    private Intent getPayIntent(boolean isLandScape,AnimalOrder order) {
        GoodsMeta goodsMeta = order.getGoodsMeta();
        String product_id = String.valueOf(goodsMeta.getGoodsId());
        String product_name = goodsMeta.getProductName();
        String product_price = String.valueOf(goodsMeta.getMoneyInFen());
        String uid = String.valueOf(order.getUid());
        MapHelper extHelper = order.getExtendInfoHelper();
        String ext1 = extHelper.optString("ext1", null);
        String ext2 = extHelper.optString("ext2", null);
        boolean validUser = userAgent.getUser() != null && userAgent.getUser().isValid();
        boolean validToken = userAgent.getToken() != null;
        QihooUserInfo mInfo = userAgent.getUser();
        String userId = "null";
        if (validUser && validToken && mInfo != null) {
            userId = mInfo.getId();
        }
        if (uid == null || uid.equals("0")) {
            uid = "null";
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putString("qihoo_user_id", userId);
        bundle.putString("amount", product_price);
        bundle.putString("product_name", product_name);
        bundle.putString("product_id", product_id);
        bundle.putString("notify_uri", QihooConfig.NOTIFY_URL);
        bundle.putString("app_name", APP_NAME);
        bundle.putString("app_user_name", uid);
        bundle.putString("app_user_id", uid);

        if (ext1 != null) {
            bundle.putString("app_ext_1", ext1);
        }
        if (ext2 != null) {
            bundle.putString("app_ext_2", ext2);
        }

        bundle.putString("app_order_id", order.getTradeId());
        bundle.putInt("function_code", 1025);

        LogUtils.i(TAG, userId + "," + uid);

        Intent intent = new Intent(MainActivityHolder.ACTIVITY, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private void buy(AnimalOrder aniamlOrder, final InvokeCallback callback,int buyType) {
        doPayment(aniamlOrder, callback,buyType);
    }

    /**
     * Returns true unconditionally.
     */
    public static boolean isNewQihooSdk() {
        return true;
    }

    @Override
    public String generateOrderId() {
        return OrderIdGenerator.genOrderId();
    }

    @Override
    public void buy(final String tradeId, final Map<String, Object> inputParams, final InvokeCallback callback) {
        // The anonymous subclass returns null for the pay-code key; all three entry points build
        // the order this way.
        AnimalOrder order = new AnimalOrder(tradeId, inputParams) {
            @Override
            protected String getKeyOfPayCode() {
                return null;
            }
        };
        buy(order, callback,QIHOO_PAY);
    }

    @SuppressWarnings("unused")
    public void weixinPayBuy(final String tradeId, final Map<String, Object> inputParams, final InvokeCallback callback) {
        AnimalOrder order = new AnimalOrder(tradeId, inputParams) {
            @Override
            protected String getKeyOfPayCode() {
                return null;
            }
        };
        buy(order, callback,WEIXIN_PAY);
    }

    @SuppressWarnings("unused")
    public void aliPayBuy(final String tradeId, final Map<String, Object> inputParams, final InvokeCallback callback) {
        AnimalOrder order = new AnimalOrder(tradeId, inputParams) {
            @Override
            protected String getKeyOfPayCode() {
                return null;
            }
        };
        buy(order, callback,ALI_PAY);
    }
}
