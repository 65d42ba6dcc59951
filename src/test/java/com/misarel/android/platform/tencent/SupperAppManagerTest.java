/*
 * Tests SupperAppManager, a singleton that initializes TADownloadSdkManager, hands each completed
 * task to a registered game callback, and keeps the task in the "supperappdata" preferences so
 * checkData can replay it. setUp resets SdkTestState, clears the manager's static instance so each
 * test gets a fresh one, starts the activity and sets user id u42. tearDown destroys the activity
 * and undoes both. Init results and task results are delivered through the main looper, so the
 * tests idle it with ShadowLooper before reading a Calls recorder.
 */
package com.misarel.android.platform.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.misarel.android.Calls;
import com.misarel.android.UserIdHolder;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.supersdk.TADownloadSdkManager;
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
        // The same preferences file the manager writes: data_number counts the stored records and
        // data1 holds the first one.
        return main.get().getSharedPreferences("supperappdata", 0);
    }

    @Test
    public void completedTasksAreStoredHandedToTheGameAndReplayed() {
        // The store must be available before init; the third test shows init failing without it.
        TADownloadSdkManager.setStoreAvailable(true);
        Calls init = new Calls();
        SupperAppManager.getInstance().initSupperAppSDK(init);
        Calls live = new Calls();
        SupperAppManager.getInstance().registerCallback(live);
        // Idling delivers both the init answer and the registration before the assertions.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success null"), init.seen);
        assertTrue(SupperAppManager.getInstance().isInit());

        assertTrue(TADownloadSdkManager.getInstance().completeTask("t7", 5));
        ShadowLooper.idleMainLooper();
        // Calls records whether each delivery ran on the GL thread, and the live callback must get
        // every result there.
        assertTrue(live.allOnGlThread);
        assertEquals(1, live.count("success"));
        Map<?, ?> prize = (Map<?, ?>) live.data;
        assertEquals("t7", prize.get("taskId"));
        assertEquals(5, prize.get("prizeNum"));
        String tradeId = (String) prize.get("tradeId");
        // The generated tradeId is exactly 27 decimal digits, and it is kept so the replayed
        // record can be compared with it.
        assertTrue(tradeId, tradeId.matches("\\d{27}"));
        assertEquals(1, prefs().getInt("data_number", 0));

        // Stored records are replayed (as text) and then cleared.
        Calls replay = new Calls();
        // No looper idle follows, so checkData must answer before it returns.
        SupperAppManager.getInstance().checkData(replay);
        assertEquals(1, replay.count("success"));
        Map<?, ?> stored = (Map<?, ?>) replay.data;
        assertEquals("t7", stored.get("taskId"));
        assertEquals("5", stored.get("prizeNum"));
        assertEquals(tradeId, stored.get("tradeId"));
        // After the replay the counter is back to 0 and the data1 key is gone, so nothing is
        // replayed twice.
        assertEquals(0, prefs().getInt("data_number", -1));
        assertFalse(prefs().contains("data1"));
    }

    @Test
    public void aSecondInitAnswersToo() {
        TADownloadSdkManager.setStoreAvailable(true);
        SupperAppManager.getInstance().initSupperAppSDK(new Calls());
        ShadowLooper.idleMainLooper();
        Calls again = new Calls();
        // Init on an already initialized manager still answers "success null" exactly once.
        SupperAppManager.getInstance().initSupperAppSDK(again);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success null"), again.seen);
    }

    @Test
    public void withoutTheStoreOrAUserInitFailsAndNoTaskArrives() {
        Calls init = new Calls();
        // SdkTestState.reset leaves the store unavailable, so this init fails.
        SupperAppManager.getInstance().initSupperAppSDK(init);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error 1 init sdk error!"), init.seen);
        assertTrue(init.allOnGlThread);
        assertFalse(SupperAppManager.getInstance().isInit());
        // After a failed init, completeTask returns false, and checkData gives no callback at all
        // instead of an empty success.
        assertFalse(TADownloadSdkManager.getInstance().completeTask("t7", 5));
        Calls replay = new Calls();
        SupperAppManager.getInstance().checkData(replay);
        assertTrue(replay.seen.isEmpty());

        // The SDK needs the game's user id.
        TADownloadSdkManager.setStoreAvailable(true);
        // With the store available but a blank user id, init fails with the same error.
        UserIdHolder.setUserId("");
        Calls noUser = new Calls();
        SupperAppManager.getInstance().initSupperAppSDK(noUser);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error 1 init sdk error!"), noUser.seen);
    }
}
