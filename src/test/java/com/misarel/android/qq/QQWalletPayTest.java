/*
 * Checks QQ Wallet payment end to end: QQWalletPaymentDelegate sends the pay request, the answer
 * Intent is routed back to CallbackActivity, and the Calls callback gets success, cancel or an
 * error. OpenApiFactory's static switches choose whether mobile QQ is present and which result
 * code it answers with. setUp launches MainActivity, whose holder the helpers read, and tearDown
 * destroys it and turns QQ off again.
 */
package com.misarel.android.qq;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.Calls;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** QQ Wallet pay with the wallet stand-in; its answer comes back through CallbackActivity. */
@RunWith(RobolectricTestRunner.class)
public class QQWalletPayTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        OpenApiFactory.setMobileQQ(false);
    }

    private static Calls buy(String trade, String sig) {
        Calls cb = new Calls();
        // Every argument but the trade id and the signature is fixed; an empty signature is what
        // the second test uses to trip the parameter check.
        new QQWalletPaymentDelegate().QQWalletBuy("TOKEN", trade, "PUBACC", "NONCE", "1700000000", "BARGAINOR",
                "HMAC-SHA1", sig, cb);
        return cb;
    }

    /** Opens the answer mobile QQ sent to the app's scheme, as Android does. */
    private static void deliverAnswer() {
        // The answer is started from the holder activity, and getNextStartedActivity consumes it,
        // so each pay needs exactly one deliverAnswer.
        Intent answer = shadowOf(MainActivityHolder.ACTIVITY).getNextStartedActivity();
        // Resolving through the package manager checks that the answer's scheme reaches
        // CallbackActivity as declared, not only that some intent was sent.
        ResolveInfo target = MainActivityHolder.ACTIVITY.getPackageManager().resolveActivity(answer, 0);
        assertEquals(CallbackActivity.class.getName(), target.activityInfo.name);
        ActivityController<CallbackActivity> callback = Robolectric.buildActivity(CallbackActivity.class, answer).create();
        // CallbackActivity finishes during create after passing the answer on, so it is already
        // finishing before destroy.
        assertTrue(callback.get().isFinishing());
        callback.destroy();
    }

    @Test
    public void theWalletsAnswerGivesSuccessCancelOrError() throws Exception {
        OpenApiFactory.setMobileQQ(true);
        // Answer code 0 is success, and the result echoes QT1 as orderId and tradeId on channel
        // qqpayment; -1 maps to cancel, and -3 to error -3 with text failed.
        OpenApiFactory.setPayAnswer(0);
        Calls paid = buy("QT1", "SIG");
        deliverAnswer();
        assertThat(paid.await(), startsWith("success {"));
        Map<?, ?> result = (Map<?, ?>) paid.data;
        assertEquals("QT1", result.get("orderId"));
        assertEquals("QT1", result.get("tradeId"));
        assertEquals("qqpayment", result.get("channelId"));

        OpenApiFactory.setPayAnswer(-1);
        Calls cancelled = buy("QT2", "SIG");
        deliverAnswer();
        assertEquals("cancel", cancelled.await());

        OpenApiFactory.setPayAnswer(-3);
        Calls failed = buy("QT3", "SIG");
        deliverAnswer();
        assertEquals("error -3 failed", failed.await());
    }

    @Test
    public void badParametersOrNoQqEndThePaymentAtOnce() throws Exception {
        OpenApiFactory.setMobileQQ(true);
        Calls bad = buy("QT4", "");
        // The empty signature fails with error -101 before anything is started, so no answer
        // Intent exists.
        assertEquals("error -101 参数错误", bad.await());
        assertNull(shadowOf(MainActivityHolder.ACTIVITY).getNextStartedActivity());

        OpenApiFactory.setMobileQQ(false);
        Calls noQq = buy("QT5", "SIG");
        // With QQ absent the pay ends as cancel and a toast shows the given text; again nothing is
        // started.
        assertEquals("cancel", noQq.await());
        assertEquals("未安装QQ或QQ版本过低", ShadowToast.getTextOfLatestToast());
    }
}
