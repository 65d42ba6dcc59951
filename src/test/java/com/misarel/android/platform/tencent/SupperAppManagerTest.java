package com.misarel.android.platform.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;
import com.misarel.android.InvokeCallback;
import com.misarel.android.UserIdHolder;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.supersdk.TADownloadSdkManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SupperAppManagerTest {
    private ActivityController<MainActivity> main;

    /** Records what it is told and whether that came on the game's (GL) thread. */
    static class Result implements InvokeCallback {
        final List<Object> successes = new ArrayList<>();
        String error;
        boolean onGlThread = true;

        private void thread() {
            onGlThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onSuccess(Object data) {
            thread();
            successes.add(data);
        }

        @Override
        public void onCancel() {
            error = "cancel";
        }

        @Override
        public void onError(int code, String message) {
            thread();
            error = code + " " + message;
        }
    }

    @Before
    public void setUp() {
        SdkTestState.reset();
        SdkTestState.clearStatic(SupperAppManager.class.getName(), "instance");
        main = Launcher.start(null);
        UserIdHolder.setUserId("u42");
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        SdkTestState.reset();
        UserIdHolder.setUserId(null);
    }

    private SharedPreferences prefs() {
        return main.get().getSharedPreferences("supperappdata", 0);
    }

    @Test
    public void completedTasksAreStoredHandedToTheGameAndReplayed() {
        TADownloadSdkManager.setStoreAvailable(true);
        Result init = new Result();
        SupperAppManager.getInstance().initSupperAppSDK(init);
        Result live = new Result();
        SupperAppManager.getInstance().registerCallback(live);
        ShadowLooper.idleMainLooper();
        assertEquals(1, init.successes.size());
        assertNull(init.successes.get(0));
        assertTrue(SupperAppManager.getInstance().isInit());

        assertTrue(TADownloadSdkManager.getInstance().completeTask("t7", 5));
        ShadowLooper.idleMainLooper();
        assertTrue(live.onGlThread);
        Map<?, ?> prize = (Map<?, ?>) live.successes.get(0);
        assertEquals("t7", prize.get("taskId"));
        assertEquals(5, prize.get("prizeNum"));
        String tradeId = (String) prize.get("tradeId");
        assertTrue(tradeId, tradeId.matches("\\d{27}"));
        assertEquals(1, prefs().getInt("data_number", 0));

        // Stored records are replayed (as text) and then cleared.
        Result replay = new Result();
        SupperAppManager.getInstance().checkData(replay);
        assertEquals(1, replay.successes.size());
        Map<?, ?> stored = (Map<?, ?>) replay.successes.get(0);
        assertEquals("t7", stored.get("taskId"));
        assertEquals("5", stored.get("prizeNum"));
        assertEquals(tradeId, stored.get("tradeId"));
        assertEquals(0, prefs().getInt("data_number", -1));
        assertFalse(prefs().contains("data1"));
    }

    @Test
    public void withoutTheStoreOrAUserInitFailsAndNoTaskArrives() {
        Result init = new Result();
        SupperAppManager.getInstance().initSupperAppSDK(init);
        ShadowLooper.idleMainLooper();
        assertEquals("1 init sdk error!", init.error);
        assertTrue(init.onGlThread);
        assertFalse(SupperAppManager.getInstance().isInit());
        assertFalse(TADownloadSdkManager.getInstance().completeTask("t7", 5));
        Result replay = new Result();
        SupperAppManager.getInstance().checkData(replay);
        assertTrue(replay.successes.isEmpty());

        // The SDK needs the game's user id.
        TADownloadSdkManager.setStoreAvailable(true);
        UserIdHolder.setUserId("");
        Result noUser = new Result();
        SupperAppManager.getInstance().initSupperAppSDK(noUser);
        ShadowLooper.idleMainLooper();
        assertEquals("1 init sdk error!", noUser.error);
    }
}
