/*
 * Checks how SubscriptionsInfo works out operators from the device's SIMs. With active
 * subscriptions, it maps each one by ICCID prefix, or else by MCC and MNC, keeping subscription
 * order. It then answers the first operator, the active count and per-operator membership.
 * Constructed with false, it reports a single unknown operator. Without a subscription list it
 * falls back to TelephonyManager's subscriber id, and with neither that nor a SIM operator it
 * reports no SIM.
 */
package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import com.misarel.android.utils.SubscriptionsInfo.NetOperatorType;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** Which operators' SIMs the device holds. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void operatorsFromTheActiveSims() {
        SubscriptionManager sm = SubscriptionManager.from(app);
        shadowOf(sm).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("89860112345678901234").buildSubscriptionInfo(),
                // No known ICCID prefix: the operator comes from MCC 460 / MNC 00.
                SubscriptionInfoBuilder.newBuilder().setId(2).setIccId("8944000000").setMcc("460").setMnc("00").buildSubscriptionInfo());
        SubscriptionsInfo info = new SubscriptionsInfo(app, true);
        // The order follows the subscriptions as they were set, so getOperatorOne answers the
        // operator of subscription 1.
        assertEquals(Arrays.asList(NetOperatorType.CHINA_UNICOM, NetOperatorType.CHINA_MOBILE), info.getOperators());
        assertEquals(NetOperatorType.CHINA_UNICOM, info.getOperatorOne());
        assertTrue(info.isOperatorActive(NetOperatorType.CHINA_MOBILE));
        assertFalse(info.isOperatorActive(NetOperatorType.CHINA_TELCOM));
        assertEquals(2, info.getActiveCount());

        // The second constructor argument false gives a list holding only UNKNOWN, even though two
        // SIMs are active.
        assertEquals(Collections.singletonList(NetOperatorType.UNKNOWN), new SubscriptionsInfo(app, false).getOperators());
    }

    @Test
    public void withoutASubscriptionListTheTelephonyOperatorIsUsed() {
        shadowOf(SubscriptionManager.from(app)).setActiveSubscriptionInfoList(null);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460030123456789");
        SubscriptionsInfo info = new SubscriptionsInfo(app, true);
        assertEquals(NetOperatorType.CHINA_TELCOM, info.getOperatorOne());
        // The subscriber-id fallback yields one operator, so the active count is 1 without any
        // subscription info.
        assertEquals(1, info.getActiveCount());

        shadowOf(tm).setSubscriberId(null);
        shadowOf(tm).setSimOperator("");
        assertEquals(NetOperatorType.NO_SIM, new SubscriptionsInfo(app, true).getOperatorOne());
    }
}
