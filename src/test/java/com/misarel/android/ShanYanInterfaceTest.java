package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShanYanInterfaceTest {
    private ActivityController<MainActivity> main;
    private final Calls cb = new Calls();
    private final Calls cbOpen = new Calls();

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ShanYanInterface.class, "inst", null);
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        OneKeyLoginManager.setOneKeyLoginToken(null);
        main.pause().stop().destroy();
    }

    private void initAndRequest() {
        ShanYanInterface.getInstance().init("app-9", "key-9");
        ShadowLooper.idleMainLooper();
        ShanYanInterface.getInstance().requestPhone(cb, cbOpen);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tokenFromTheAuthPageIsHandedToTheGame() throws Exception {
        OneKeyLoginManager.setOneKeyLoginToken("carrier-token-1");
        initAndRequest();
        assertEquals(1, cb.seen.size());
        JSONObject result = new JSONObject(cb.seen.get(0).substring("success ".length()));
        assertEquals("app-9", result.getString("appId"));
        assertEquals("carrier-token-1", result.getString("accessToken"));
        assertTrue(cbOpen.seen.isEmpty());
        assertTrue(cb.allOnGlThread);
    }

    @Test
    public void withoutOneKeyLoginTheAuthPageFailsToOpen() {
        initAndRequest();
        assertTrue(cb.seen.isEmpty());
        assertEquals(List.of("error " + OneKeyLoginManager.CODE_UNAVAILABLE + " one-key login is not available"),
                cbOpen.seen);
    }

    @Test
    public void requestBeforeInitIsAnError() {
        OneKeyLoginManager.setOneKeyLoginToken("carrier-token-1");
        ShanYanInterface.getInstance().requestPhone(cb, cbOpen);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error -1 "), cb.seen);
        assertTrue(cbOpen.seen.isEmpty());
    }
}
