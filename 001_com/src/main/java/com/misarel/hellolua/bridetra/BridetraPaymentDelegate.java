/*
 * Carries out a purchase through the DKPlatform pay center. buy wraps the trade ID and goods map
 * in an AnimalOrder and hands it to doPayment. doPayment builds the props info, a padded user data
 * string and optional SMS and MM channel data from the goods metadata, then opens the pay center.
 * The SDK's JSON reply is mapped by its status code to success, error or cancel on the supplied
 * callback, each posted to the GL thread. A static map also holds compensation order data keyed by
 * order ID for other code to read.
 */
package com.misarel.hellolua.bridetra;

import android.util.Log;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.DKCMGBData;
import com.bridetra.platform.single.item.DKCMMMData;
import com.bridetra.platform.single.item.DKCMMdoData;
import com.bridetra.platform.single.item.DKCMYBKData;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BridetraPaymentDelegate implements PaymentDelegate {

    private static final String TAG = "BridetraPaymentDelegate";

    /**
     * Built once when the class loads, from the current platform's name.
     */
    private static final String CHANNEL_ID = "bridetra_"
            + MainActivityHolder.PLATFORM.getPfName();

    /**
     * Maps the current platform to the channel ID sent with SMS data; any platform not listed
     * gives null, which is passed to the DKCMMdoData constructor as it is.
     */
    private String getChannelId() {
        String channelId = null;
        switch (MainActivityHolder.PLATFORM) {
            case BAIDUAPP:
                // 百度
                channelId = "622001";
                break;
            case BAIDU_91:
                // 91
                channelId = "622006";
                break;
            case BRIDETRA:
                // DK
                channelId = "622009";
                break;
            case HAO_123:
                channelId = "622010";
                break;
            case BAIDU_TIEBA:
                // 百度贴吧
                channelId = "622007";
                break;
            default:
                break;
        }
        return channelId;
    }

    private static final String SMS_DEST = "10658077016622";

    /**
     * Static and shared by all instances; a later put with the same order ID replaces the earlier
     * data, and the getter returns this map itself.
     */
    private static Map<String, Object> compensationMap = new HashMap<>();

    public static void setCompensationOrder(String orderId, Map<String, Object> orderData) {
        compensationMap.put(orderId, orderData);
    }

    public static Map<String, Object> getCompensationOrder() {
        return compensationMap;
    }

    public BridetraPaymentDelegate() {
        LogUtils.i(TAG, "BridetraPaymentDelegate init");
    }

    private void doPayment(final AnimalOrder order, final InvokeCallback callback) {

        final GoodsMeta goodsMeta = order.getGoodsMeta();
        String mPropsId = goodsMeta.getDKGoodsId();
        String mPrice = String.valueOf(goodsMeta.getMoney());
        String mTitle = goodsMeta.getProductName();

        String uid = String.valueOf(order.getUid());
        // A user ID longer than 11 characters is replaced by "0", which keeps the padding below
        // within the 16-character length.
        String _uid = "0";
        if (uid != null && uid.length() <= 11)
            _uid = uid;

        GamePropsInfo gamePropsInfo = new GamePropsInfo(mPropsId, mPrice,
                mTitle, _uid);
        Log.d(TAG, "********\tmPropsId==" + mPropsId + "\tmPrice==" + mPrice + "\tmTitle==" + mTitle + "\t_uid==" + _uid + "\ttradeId==" + order.getTradeId());
        //必须是16位
        String userData = "000000000000000000000000000";
        // Left-pads the user ID with zeros to 16 characters. For example, uid "12345" takes 11
        // zeros and gives "0000000000012345", while the fallback "0" takes 15 zeros. The 27-zero
        // source string is longer than any prefix needed.
        userData = userData.substring(0, 16 - _uid.length()) + _uid;

        // 本地有SMS通道
        DKCMMdoData mdoInfo = null;
        String mdoCode = goodsMeta.getDKMDOPaycode();
        // SMS data is sent only when the pay code is non-null, not "-1" and not blank, and the SMS
        // price is positive; otherwise mdoInfo stays null.
        if (mdoCode != null && !"-1".equals(mdoCode) && mdoCode.trim().length() > 0) {
            if (goodsMeta.getDKMDOPrice() > 0) {
                mdoInfo = new DKCMMdoData(mPropsId, String.valueOf(goodsMeta.getDKMDOPrice()), mdoCode, SMS_DEST, getChannelId());
            }
        }
        DKCMMMData mmInfo = null;
        String mmCode = goodsMeta.getDKMMPaycode();
        // MM data uses the same pay code checks but no price check, and it carries the padded user
        // data string.
        if (mmCode != null && !"-1".equals(mmCode) && mmCode.trim().length() > 0) {
            mmInfo = new DKCMMMData("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
            mmInfo.setPaycode(mmCode);
            mmInfo.setSKIN(3);
            mmInfo.setUserdata(userData);
        }
        // 本地没有联通沃商店支付
        DKCMGBData gbInfo = null;
        // 本地没有个性化设置
        DKCMYBKData ybkData = null;

        // Opens the SDK pay center on the main activity; the purchase result is delivered only
        // through the callback below, never as a return value.
        DKPlatform.getInstance().invokePayCenterActivity(
                MainActivityHolder.ACTIVITY, gamePropsInfo, mdoInfo, mmInfo,
                gbInfo, ybkData, new IDKSDKCallBack() {

                    @Override
                    public void onResponse(final String arg0) {
                        Log.i("BridetraPaymentDelegate", "DuokuPaymentDelegate=====" + arg0);
                        try {
                            final JSONObject object = new JSONObject(arg0);
                            final int mStatusCode = object
                                    .getInt("function_status_code");
                            // 3015 reports an error only; it then reaches the else branch but
                            // matches none of the codes there, so no second callback follows.
                            if (mStatusCode == 3015) {
                                MainActivityHolder.ACTIVITY
                                        .runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onError(mStatusCode, "pay failed");
                                            }
                                        });
                            }

                            // 3014 and 3012 both cancel; every other code reads the order fields
                            // from the reply, and of these only the order ID and pay channel are
                            // used.
                            if (mStatusCode == 3014) {
                                MainActivityHolder.ACTIVITY
                                        .runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onCancel();
                                            }
                                        });
                            } else {
                                final String mOrderId = object.optString("bd_order_id", null);
                                String mOrderStatus = object.optString("bd_order_status", null);
                                String mOrderProductId = object.optString("bd_order_product_id", null);
                                String mOrderPrice = object.optString("bd_order_price", null);
                                final String mOrderPayChannel = object.optString("bd_order_pay_channel", null);
                                // 3010 is success: the SDK order ID is used as the result's first
                                // ID, and the game's trade ID is used in its place when the reply
                                // has none.
                                if (mStatusCode == 3010) {

                                    MainActivityHolder.ACTIVITY
                                            .runOnGLThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    PaymentResult payResult;
                                                    if (mOrderId != null) {
                                                        payResult = PaymentResult.createResult(mOrderId, order.getTradeId(), mOrderPayChannel, null);
                                                    } else {
                                                        payResult = PaymentResult.createResult(order.getTradeId(), order.getTradeId(), mOrderPayChannel, null);
                                                    }
                                                    callback.onSuccess(payResult.asMap());
                                                }
                                            });
                                } else if (mStatusCode == 3011) {
                                    MainActivityHolder.ACTIVITY
                                            .runOnGLThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    callback.onError(mStatusCode, "pay failed");
                                                }
                                            });
                                } else if (mStatusCode == 3013) {

                                } else if (mStatusCode == 3012) {
                                    MainActivityHolder.ACTIVITY
                                            .runOnGLThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    callback.onCancel();
                                                }
                                            });
                                }

                            }
                        } catch (Exception e) {
                            // A reply that is not JSON or lacks function_status_code is only
                            // printed, and the callback then receives nothing.
                            e.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public String generateOrderId() {
        // Order IDs come from the shared generator, not from the SDK.
        return OrderIdGenerator.genOrderId();
    }

    @Override
    public void buy(String tradeId, Map<String, Object> goods,
                    InvokeCallback callback) {

        // Anonymous subclass whose pay code key is null; the pay codes for this channel are read
        // directly from the goods metadata in doPayment.
        AnimalOrder order = new AnimalOrder(tradeId, goods) {

            @Override
            protected String getKeyOfPayCode() {
                return null;
            }

        };
        doPayment(order, callback);

    }

}
