package com.misarel.android.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misarel.AndroidAnimal.wxapi.WXPayEntryActivity;
import com.misarel.android.RecordingCallback;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** Pays through WXbuy and hands WeChat's answer with errCode to WXPayEntryActivity. */
    private RecordingCallback payAndAnswer(WechatPaymentDelegate pay, String trade, int errCode) throws Exception {
        RecordingCallback cb = new RecordingCallback();
        pay.WXbuy(trade, "P1", "PREPAY1", "N1", "1700000000", "SIGN1", cb);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errCode == -1 ? "failed" : null;
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class).create();
        // The served SDK only accepts intents signed by a real WeChat; the answer is handed over as
        // its handleIntent would.
        entry.get().onResp(resp);
        assertTrue(entry.get().isFinishing());
        entry.destroy();
        cb.await();
        return cb;
    }

    @Test
    public void wxBuySendsThePayRequestAndTheAnswerComesBack() throws Exception {
        WechatPaymentDelegate pay = new WechatPaymentDelegate();
        WeChatApiDouble wechat = WeChatApiDouble.install(pay, "api", 0x27000D00);
        RecordingCallback paid = payAndAnswer(pay, "T100", 0);
        PayReq req = (PayReq) wechat.sent.get(0);
        assertEquals("P1", req.partnerId);
        assertEquals("PREPAY1", req.prepayId);
        assertEquals("N1", req.nonceStr);
        assertEquals("1700000000", req.timeStamp);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("SIGN1", req.sign);
        assertEquals("success", paid.events.get(0));
        Map<?, ?> result = (Map<?, ?>) paid.data;
        assertEquals("T100", result.get("orderId"));
        assertEquals("T100", result.get("tradeId"));
        assertEquals("wechat", result.get("channelId"));

        assertEquals("cancel", payAndAnswer(pay, "T101", -2).events.get(0));
        assertEquals("error -1 failed", payAndAnswer(pay, "T102", -1).events.get(0));
    }

    @Test
    public void withoutWeChatOrWithAnOldOneThePaymentIsCancelled() throws Exception {
        RecordingCallback absent = new RecordingCallback();
        new WechatPaymentDelegate().WXbuy("T1", "P", "PP", "N", "1", "S", absent);
        assertEquals("cancel", absent.await());
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());

        WechatPaymentDelegate pay = new WechatPaymentDelegate();
        WeChatApiDouble old = WeChatApiDouble.install(pay, "api", 0x21000000);
        RecordingCallback tooOld = new RecordingCallback();
        pay.WXbuy("T2", "P", "PP", "N", "1", "S", tooOld);
        assertEquals("cancel", tooOld.await());
        assertTrue(old.sent.isEmpty());
    }
}
