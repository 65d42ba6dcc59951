package com.misarel.android.wechat;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.misarel.AndroidAnimal.wxapi.WXPayEntryActivity;
import com.misarel.android.Calls;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    /** Pays through WXbuy and returns the pay request the SDK started in the stand-in WeChat. */
    private static Intent pay(WechatPaymentDelegate pay, String trade, Calls cb) {
        // The arguments after the trade id become the PayReq's partnerId, prepayId, nonceStr,
        // timeStamp and sign, as the first test reads back.
        pay.WXbuy(trade, "P1", "PREPAY1", "N1", "1700000000", "SIGN1", cb);
        Intent request = WeChatApp.nextRequest();
        assertEquals(WeChatApp.PAY_ENTRY, request.getComponent().getClassName());
        return request;
    }

    /** WeChat's answer with errCode, through WXPayEntryActivity. */
    private static String answer(Intent request, int errCode, Calls cb) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // errStr is set only for -1, and it is this text that appears in the error result "error
        // -1 failed".
        resp.errStr = errCode == -1 ? "failed" : null;
        Activity entry = WeChatApp.answer(request, resp);
        assertSame(WXPayEntryActivity.class, entry.getClass());
        assertTrue(entry.isFinishing());
        return cb.await();
    }

    @Test
    public void wxBuySendsThePayRequestAndTheAnswerComesBack() throws Exception {
        WeChatApp.install(0x27000D00);
        WechatPaymentDelegate pay = new WechatPaymentDelegate();
        Calls paid = new Calls();
        Intent request = pay(pay, "T100", paid);
        PayReq req = WeChatApp.read(request, new PayReq());
        assertEquals("P1", req.partnerId);
        assertEquals("PREPAY1", req.prepayId);
        assertEquals("N1", req.nonceStr);
        assertEquals("1700000000", req.timeStamp);
        // packageValue is fixed by the delegate rather than passed in.
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("SIGN1", req.sign);
        assertThat(answer(request, 0, paid), startsWith("success {"));
        Map<?, ?> result = (Map<?, ?>) paid.data;
        // The trade id passed to WXbuy is reported as both orderId and tradeId.
        assertEquals("T100", result.get("orderId"));
        assertEquals("T100", result.get("tradeId"));
        assertEquals("wechat", result.get("channelId"));

        Calls cancelled = new Calls();
        // The same delegate handles further payments, each with its own Calls; -2 comes back as
        // "cancel" and -1 as an error.
        assertEquals("cancel", answer(pay(pay, "T101", cancelled), -2, cancelled));
        Calls failed = new Calls();
        assertEquals("error -1 failed", answer(pay(pay, "T102", failed), -1, failed));
    }

    @Test
    public void withoutWeChatOrWithAnOldOneThePaymentIsCancelled() throws Exception {
        Calls absent = new Calls();
        new WechatPaymentDelegate().WXbuy("T1", "P", "PP", "N", "1", "S", absent);
        assertEquals("cancel", absent.await());
        // With no WeChat the payment is cancelled at once and a toast is shown; the asserted text
        // is the delegate's own message.
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());

        // A WeChat reporting the lower open-SDK level 0x21000000 also cancels, and no request
        // reaches it.
        WeChatApp.install(0x21000000);
        Calls tooOld = new Calls();
        new WechatPaymentDelegate().WXbuy("T2", "P", "PP", "N", "1", "S", tooOld);
        assertEquals("cancel", tooOld.await());
        assertNull(WeChatApp.nextRequest());
    }
}
