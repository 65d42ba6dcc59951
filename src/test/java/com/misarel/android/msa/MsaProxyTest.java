/*
 * Checks that MsaProxy fetches device ids when the privacy terms are confirmed at game start, and
 * later hands out that stored result instead of asking again. Before each test the static ids
 * field is cleared, as in a fresh process. Results reach heard through a ResultCallback; a failure
 * is recorded as "fail:" plus its message.
 */
package com.misarel.android.msa;

import static org.junit.Assert.assertEquals;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.misarel.android.R;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MsaProxyTest {
    private ActivityController<MainActivity> main;
    private final List<String> heard = new ArrayList<>();
    private final ResultCallback<String> cb = new ResultCallback<String>() {
        @Override
        public void onSuccess(String result) {
            heard.add(result);
        }

        @Override
        public void onFail(Exception e) {
            heard.add("fail:" + e.getMessage());
        }
    };

    @Before
    public void setUp() {
        // ids is static and outlives each test's app, so it is reset here; otherwise an earlier
        // test's result would be answered.
        ReflectionHelpers.setStaticField(MsaProxy.class, "ids", null);
    }

    @After
    public void tearDown() {
        MdidSdkHelper.setDeviceIds(null, null, null);
        main.pause().stop().destroy();
    }

    @Test
    public void idsAreFetchedAtGameStartAndHandedOut() {
        MdidSdkHelper.setDeviceIds("oaid-7", "vaid-7", "aaid-7");
        main = Launcher.start(null);
        // Platform helpers start once the player agreed to the privacy terms.
        main.get().getWindow().getDecorView().findViewById(R.id.footer_confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        // The Msa helper asked then; later answers come from that result.
        MdidSdkHelper.setDeviceIds("oaid-8", "vaid-8", "aaid-8");
        MsaProxy.getIds(main.get(), cb);
        assertEquals(List.of("support: true\nOAID: oaid-7\nVAID: vaid-7\nAAID: aaid-7\n"), heard);
    }

    @Test
    public void unsupportedDeviceIsReportedAsSuch() {
        main = Launcher.start(null);
        // Cleared again after launch, so the proxy holds no stored result. With no ids set in
        // MdidSdkHelper, the answer reports support false with empty values.
        ReflectionHelpers.setStaticField(MsaProxy.class, "ids", null);
        MsaProxy.getIds(main.get(), cb);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("support: false\nOAID: \nVAID: \nAAID: \n"), heard);
    }
}
