/*
 * Implements OPPayment by charging through a text message. buy wraps the product id and order info
 * in an AnimalOrder whose pay-code key is "MDOPayCode", then queues doPayment on the UI thread.
 * doPayment resolves a channel id from the current platform, builds the confirmation dialog
 * strings from the order's raw params, and sends the pay code with the channel id appended to a
 * fixed destination. Each outcome, including early validation failure, reaches the caller's
 * callback through runOnGLThread, never directly on the calling thread.
 */
package com.misarel.android.operatorpayment.chinamobile;

import android.content.Context;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.MapHelper;
import com.misarel.android.utils.SmsUtil;
import com.misarel.android.utils.StringUtil;

import java.util.Map;

public class MdoPaymentDelegate implements OPPayment {

    private Context mContext;

    private static final String SMS_DEST = "10658077016622";

    /**
     * Uses the activity held in MainActivityHolder.ACTIVITY, so that holder must be set before
     * this constructor runs.
     */
    public MdoPaymentDelegate() {
        this(MainActivityHolder.ACTIVITY);
    }
    public MdoPaymentDelegate(Context context) {
        mContext = context;
    }

    @Override
    public void buy(String productId, Map<String, Object> orderInfo,
                    InvokeCallback callback) {
        // The anonymous subclass only supplies the key name returned by getKeyOfPayCode; the rest
        // of the order handling is inherited.
        final  AnimalOrder order = new AnimalOrder(productId, orderInfo) {
            @Override
            protected String getKeyOfPayCode() {
                return "MDOPayCode";
            }
        };

        // The parameter is not final, so a final copy is needed for the anonymous Runnable to
        // capture it.
        final InvokeCallback callback1 = callback;

        Runnable payAction = new Runnable( ) {
            @Override
            public void run( ) {
                doPayment(order, callback1);
            }
        };

        // buy returns at once; the payment and every callback happen later on other threads.
        MainActivityHolder.ACTIVITY.runOnUiThread(payAction);
    }

    /**
     * Maps the current platform to a fixed channel id; any platform not listed yields null, which
     * doPayment treats as a failure.
     */
    private String getChannelId() {
        String channelId = null;
        switch (MainActivityHolder.PLATFORM) {
            case BRIDETRA:
                channelId = "622009";
                break;
            case BAIDUAPP:
                channelId = "622001";
                break;
            case BAIDU_91:
                channelId = "622006";
                break;
            case BAIDU_TIEBA:
                channelId = "622007";
                break;
            case HAO_123:
                channelId = "622010";
                break;
        }

        return channelId;
    }

    private void doPayment(final AnimalOrder order, final InvokeCallback callback) {

        final String channelId = getChannelId();
        GoodsMeta meta = order.getGoodsMeta();

        // A blank pay code or an unlisted platform stops here with error code 0 and no message is
        // sent.
        if (StringUtil.isBlank(meta.getPayCode()) || channelId == null) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "channelId or payCode is null");
                }
            };
            MainActivityHolder.ACTIVITY.runOnGLThread(r);
            return;
        }

        SmsUtil.SendMessageLocals msgLocal = getSendMessageLocals(order);

        // The message body is the pay code with the channel id appended. For example, pay code "X"
        // on BRIDETRA gives "X622009".
        String payCode = meta.getPayCode() + channelId;

        LogUtils.d("MdoPaymentDelegate","payCode=" + payCode + ",text=" + msgLocal.getText());

        SmsUtil.sendAnimalTextMessage(SMS_DEST, payCode, msgLocal, new InvokeCallback() {
            @Override
            public void onSuccess(Object msg) {
                // The trade id fills both id arguments, and the channel id is looked up again
                // rather than reusing channelId.
                final PaymentResult result = PaymentResult.createResult(order.getTradeId(), order.getTradeId(), getChannelId(), null);
                Runnable r = new Runnable( ) {
                    @Override
                    public void run() {
                        callback.onSuccess(result.asMap());
                    }
                };
                MainActivityHolder.ACTIVITY.runOnGLThread(r);
            }

            @Override
            public void onError(final int errorCode, final String errExtra) {
                Runnable r = new Runnable( ) {
                    @Override
                    public void run() {
                        // Error code 0 from the sending layer is reported to the caller as a
                        // cancel, not as an error.
                        if (errorCode == 0) {
                            callback.onCancel();
                        } else {
                            callback.onError(errorCode, errExtra);
                        }
                    }
                };
                MainActivityHolder.ACTIVITY.runOnGLThread(r);
            }

            @Override
            public void onCancel() {
                Runnable r = new Runnable( ) {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                };
                MainActivityHolder.ACTIVITY.runOnGLThread(r);
            }
        });
    }

    /**
     * Builds the dialog strings: fixed Chinese title, button labels and result messages, plus body
     * text read from "MDOText" inside the "meta" map of the order's raw params, which stays null
     * when that key is absent.
     */
    private SmsUtil.SendMessageLocals getSendMessageLocals(AnimalOrder order) {
        SmsUtil.SendMessageLocals locals = new SmsUtil.SendMessageLocals();
        locals.setTitle("提示");
        locals.setConfirmLabel("确认购买");
        locals.setCancelLabel("取消购买");
        locals.setSendSuccessMsg("购买成功！");
        locals.setSendFailMsg("购买失败！");

        MapHelper mapHelper = new MapHelper(order.getRawParams());
        Map meta= mapHelper.getValue("meta",null);

        mapHelper = new MapHelper(meta);
        String text = mapHelper.optString("MDOText", null);
        locals.setText(text);

        return locals;
    }

    @Override
    public String getConsumerName() {
        return "mdo";
    }

    @Override
    public String generateOrderId(int type) {
        return OrderIdGenerator.genOrderId(type);
    }

    @Override
    public int getError() {
        return 0;
    }
}
