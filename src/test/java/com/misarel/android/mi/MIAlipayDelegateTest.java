/*
 * Runs the MI Alipay payment delegate inside a launched main activity with the platform type
 * switched to MI, and checks the outcomes a buy can have. Adding or removing Alipay's package in
 * the shadow package manager decides whether Alipay counts as installed. HyAwPay.setPayerPays
 * decides whether the payment goes through. Tear-down restores the saved platform type and resets
 * setPayerPays, so a later test starts unpaid.
 */
package com.misarel.android.mi;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.Calls;
import com.misarel.android.platform.PlatformType;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.xiaomi.gamecenter.awpay.HyAwPay;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Xiaomi's Alipay payment with the HyAwPay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MIAlipayDelegateTest {
    private ActivityController<MainActivity> main;
    private PlatformType platform;

    @Before
    public void setUp() {
        main = Launcher.start(null);
        // The current platform is saved before it is switched, so tearDown can put back whatever
        // was set before this test.
        platform = MainActivityHolder.PLATFORM;
        MainActivityHolder.setPlatformType(PlatformType.MI);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        MainActivityHolder.setPlatformType(platform);
        HyAwPay.setPayerPays(false);
    }

    /**
     * Registers an enabled package under Alipay's package name so the delegate's installed check
     * finds it. Its applicationInfo carries the same package name and is marked enabled.
     */
    private void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        alipay.applicationInfo.enabled = true;
        shadowOf(main.get().getPackageManager()).installPackage(alipay);
    }

    /**
     * Buys one order whose "meta" map holds a product name and money of 6.0, then waits for the
     * callback and returns the recorder. In a paid result the trade string comes back as both
     * orderId and tradeId.
     */
    private static Calls buy(String trade) throws InterruptedException {
        Map<String, Object> meta = new HashMap<>();
        meta.put("productName", "10 颗钻石");
        meta.put("money", 6.0);
        Calls cb = new Calls();
        new MIAlipayDelegate().buy(trade, Collections.singletonMap("meta", meta), cb);
        cb.await();
        return cb;
    }

    @Test
    public void aPaidOrderAnswersThePaymentResult() throws Exception {
        installAlipay();
        HyAwPay.setPayerPays(true);
        Calls paid = buy("MA1");
        assertThat(paid.seen.get(0), startsWith("success {"));
        Map<?, ?> result = (Map<?, ?>) paid.data;
        assertEquals("MA1", result.get("orderId"));
        assertEquals("MA1", result.get("tradeId"));
        assertEquals("mialipay", result.get("channelId"));
    }

    @Test
    public void unpaidOrWithoutAlipayTheOrderEndsWithoutPayment() throws Exception {
        installAlipay();
        // Installed but unpaid gives error code 131. With the package removed, the delegate
        // answers cancel even though the payer would pay, and shows a toast saying Alipay is not
        // installed.
        assertEquals("error 131 支付宝支付取消", buy("MA2").seen.get(0));

        shadowOf(main.get().getPackageManager()).removePackage("com.eg.android.AlipayGphone");
        HyAwPay.setPayerPays(true);
        assertEquals("cancel", buy("MA3").seen.get(0));
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
    }
}
