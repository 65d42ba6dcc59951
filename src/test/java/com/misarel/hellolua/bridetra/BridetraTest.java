/*
 * Runs the main activity under the bridetra channel against the DKPlatform class seen here, whose
 * static switches set each outcome. The lifecycle test waits for game init, then checks statistics
 * stop on pause and restart on resume, and that the exit dialog's negative button keeps the game
 * while the positive one finishes it and kills the process. The pay test feeds one order per
 * outcome through BridetraPaymentDelegate and reads the string its callback receives. The
 * singletons and pay switches are static, so tearDown clears them before the next test.
 */
package com.misarel.hellolua.bridetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import com.bridetra.platform.single.DKPlatform;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.platform.Channel;
import com.misarel.hellolua.MainActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/** The Baidu-DK channel: the DK SDK follows the activity, its exit dialog, and the pay centre. */
@RunWith(RobolectricTestRunner.class)
public class BridetraTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        Channel.stop(main);
        // Nulling the static instance fields makes the next getInstance build a fresh object
        // instead of one holding this test's state.
        ReflectionHelpers.setStaticField(BRIDETRAProxy.class, "instance", null);
        ReflectionHelpers.setStaticField(DKPlatform.class, "instance", null);
        // Resets the switches to false and 0, the state under which the first purchase in
        // payCentreResultsAreMapped gives cancel.
        DKPlatform.setPayerPays(false);
        DKPlatform.setPayStatus(0);
    }

    @Test
    public void lifecycleStartsTheSdkAndTheExitDialogEndsTheGame() throws Exception {
        main = Channel.start("bridetra", null);
        Idle.until("DK init", () -> DKPlatform.getInstance().isGameInited());
        main.pause();
        assertFalse(DKPlatform.getInstance().isStatisticsRunning());
        main.resume();
        assertTrue(DKPlatform.getInstance().isStatisticsRunning());

        BRIDETRAProxy.getInstance().detectDKGameExit();
        // Idling runs posted work so the dialog exists before the latest one is looked up.
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.get().isFinishing());
        BRIDETRAProxy.getInstance().detectDKGameExit();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Builds one order for uid 88 with goods id, product name and price 6.0 in its meta map, waits
     * on the callback, idles the looper, and insists on exactly one result, which it returns.
     */
    private static String buy(String trade) throws InterruptedException {
        Map<String, Object> meta = new HashMap<>();
        meta.put("dkGoodsId", "dk1");
        meta.put("productName", "钻石");
        meta.put("money", 6.0);
        Map<String, Object> order = new HashMap<>();
        order.put("uid", 88);
        order.put("meta", meta);
        Calls cb = new Calls();
        new BridetraPaymentDelegate().buy(trade, order, cb);
        cb.await();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cb.seen.size());
        return cb.seen.get(0);
    }

    @Test
    public void payCentreResultsAreMapped() throws Exception {
        main = Channel.start("bridetra", null);
        assertEquals("cancel", buy("B1"));
        DKPlatform.setPayerPays(true);
        String paid = buy("B2");
        // With the payer paying, the result carries the trade id, an order id starting with dk and
        // the channel id bdpay.
        assertTrue(paid, paid.contains("tradeId=B2") && paid.contains("orderId=dk") && paid.contains("channelId=bdpay"));
        DKPlatform.setPayStatus(3011);
        // Status 3011 and 3015 come back as error strings carrying the code, while 3012 below maps
        // to cancel.
        assertEquals("error 3011 pay failed", buy("B3"));
        DKPlatform.setPayStatus(3015);
        assertEquals("error 3015 pay failed", buy("B4"));
        DKPlatform.setPayStatus(3012);
        assertEquals("cancel", buy("B5"));
    }
}
