/*
 * Covers carrier billing. OPPaymentClient picks a payment backend from the SIM's operator. The MDO
 * delegate sends an SMS after a confirm dialog and answers from the SMS send report. The sim
 * helper sets the shadow TelephonyManager's state and operator and refreshes MetaInfo so the app
 * sees the change. Before each test the cached backend is cleared. Tear-down restores the platform
 * type, resets CmccBilling.setSubscriberPays and removes the SIM. Answers are read from the Calls
 * recorder as strings such as "success {…}", "error code message" or "cancel".
 */
package com.misarel.android.operatorpayment;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import com.chinamobile.billing.CmccBilling;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.Calls;
import com.misarel.android.operatorpayment.chinamobile.MdoPaymentDelegate;
import com.misarel.android.platform.PlatformType;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CarrierBillingTest {
    private ActivityController<MainActivity> main;
    private PlatformType platform;

    @Before
    public void setUp() {
        main = Launcher.start(null);
        platform = MainActivityHolder.PLATFORM;
        // A new process: no payment backend chosen yet.
        ReflectionHelpers.setStaticField(OPPaymentClient.class, "payment", null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        MainActivityHolder.setPlatformType(platform);
        CmccBilling.setSubscriberPays(false);
        sim(TelephonyManager.SIM_STATE_ABSENT, "");
    }

    private void sim(int state, String operator) {
        TelephonyManager tm = (TelephonyManager) main.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(state);
        shadowOf(tm).setSimOperator(operator);
        // MetaInfo is refreshed after each change so the payment choice reads the new SIM state
        // and operator.
        MetaInfo.refreshMeta(main.get());
    }

    private static Calls buy(Map<String, String> params) throws InterruptedException {
        // init runs before every buy. The first test switches operators between buys and expects a
        // different backend's answer, so the choice follows the current SIM.
        OPPaymentClient.init(MainActivityHolder.ACTIVITY);
        Calls cb = new Calls();
        OPPaymentClient.buy(params, cb);
        cb.await();
        return cb;
    }

    @Test
    public void theSimsOperatorPicksThePayment() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("payCode", "30000800");
        params.put("amount", "2");
        // With operator 46000, CmccBilling.setSubscriberPays decides the outcome: unpaid answers
        // "error 1 not billed", and paid succeeds with channelId iap.
        sim(TelephonyManager.SIM_STATE_READY, "46000");
        assertEquals("error 1 not billed", buy(params).seen.get(0));
        CmccBilling.setSubscriberPays(true);
        Calls paid = buy(params);
        assertThat(paid.seen.get(0), startsWith("success {"));
        assertEquals("iap", ((Map<?, ?>) paid.data).get("channelId"));

        sim(TelephonyManager.SIM_STATE_READY, "46001");
        // Operator 46001 leads to another backend, given only a price parameter, which answers
        // "error 1 unpaid".
        assertEquals("error 1 unpaid", buy(Collections.singletonMap("price", "600")).seen.get(0));
    }

    @Test
    public void noSimOrAnUnservedOperatorGivesTheToastAndTheError() throws Exception {
        sim(TelephonyManager.SIM_STATE_ABSENT, "");
        // Without a SIM the operator is reported as NO_SIM and a toast explains it. Operator 46003
        // is reported as CHINA_TELCOM, which gets the unsupported-operator toast.
        assertEquals("error 0 not support netOperator:NO_SIM", buy(new HashMap<>()).seen.get(0));
        assertEquals("没有找到SIM卡，无法支付~", ShadowToast.getTextOfLatestToast());

        sim(TelephonyManager.SIM_STATE_READY, "46003");
        assertEquals("error 0 not support netOperator:CHINA_TELCOM", buy(new HashMap<>()).seen.get(0));
        assertEquals("暂不支持当前运营商~", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds an order whose meta holds the MDO pay code and the confirm text that the dialog
     * shows.
     */
    private static Map<String, Object> order(String payCode) {
        Map<String, Object> meta = new HashMap<>();
        meta.put("MDOPayCode", payCode);
        meta.put("MDOText", "花 2 元购买 10 颗钻石？");
        return Collections.singletonMap("meta", meta);
    }

    /** Buys through MDO, confirms the dialog and lets the SMS send report resultCode. */
    private Calls mdo(int resultCode) throws Exception {
        Calls cb = new Calls();
        new MdoPaymentDelegate().buy("MT1", order("30000"), cb);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("花 2 元购买 10 颗钻石？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10658077016622", sms.getDestinationAddress());
        // The SMS text is the pay code followed by the channel id: "30000" plus "622009" gives
        // "30000622009".
        assertEquals("30000622009", sms.getText());
        // Sending the sent-intent with resultCode acts as the system's send report. RESULT_OK
        // leads to success; another code leads to an error carrying that code and a failure toast.
        sms.getSentIntent().send(main.get(), resultCode, null);
        cb.await();
        return cb;
    }

    @Test
    public void mdoSendsItsSmsAfterTheConfirmDialogAndAnswersFromTheSendReport() throws Exception {
        // Under BRIDETRA the delegate has a channel id (622009 in the result). Under HE it has
        // none, and MDO refuses, as the last test shows.
        MainActivityHolder.setPlatformType(PlatformType.BRIDETRA);
        Calls sent = mdo(Activity.RESULT_OK);
        assertThat(sent.seen.get(0), startsWith("success {"));
        Map<?, ?> result = (Map<?, ?>) sent.data;
        assertEquals("MT1", result.get("tradeId"));
        assertEquals("622009", result.get("channelId"));
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());

        assertEquals("error " + SmsManager.RESULT_ERROR_NO_SERVICE + " sms not sent",
                mdo(SmsManager.RESULT_ERROR_NO_SERVICE).seen.get(0));
        assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());

        Calls declined = new Calls();
        new MdoPaymentDelegate().buy("MT2", order("30000"), declined);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("cancel", declined.await());
    }

    @Test
    public void mdoWithoutPayCodeOrChannelSendsNothing() throws Exception {
        // Clears the last sent message and remembers the latest dialog, so the end of the test can
        // show that no SMS was sent and no new dialog appeared.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        android.app.Dialog before = ShadowAlertDialog.getLatestDialog();
        MainActivityHolder.setPlatformType(PlatformType.BRIDETRA);
        Calls noCode = new Calls();
        // A blank pay code counts as missing, just like a platform without a channel id. Both
        // answer error 0 before any dialog.
        new MdoPaymentDelegate().buy("MT3", order(" "), noCode);
        assertEquals("error 0 channelId or payCode is null", noCode.await());

        MainActivityHolder.setPlatformType(PlatformType.HE);
        Calls noChannel = new Calls();
        new MdoPaymentDelegate().buy("MT4", order("30000"), noChannel);
        assertEquals("error 0 channelId or payCode is null", noChannel.await());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertTrue("no confirm dialog", ShadowAlertDialog.getLatestDialog() == before);
    }
}
