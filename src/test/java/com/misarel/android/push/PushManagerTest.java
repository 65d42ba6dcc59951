/*
 * Checks that PushManager.initSDK picks a push client by class name, and that the client's token
 * and later notifications reach the game callback on the GL thread. It also checks how
 * parseIntentParmas reads notification extras. Registration and message handling both go through a
 * started PushHandlerService, which Robolectric only records, so runStartedService waits for that
 * start and runs the service by hand. tearDown turns off the Mi push service switch and clears the
 * static message provider and PushManager callback, so no client stays attached to the next test.
 */
package com.misarel.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.platform.Channel;
import com.misarel.android.platform.mi.push.MiPushClient;
import com.misarel.android.platform.mi.push.MiPushMessageReceiver;
import com.misarel.android.platform.vivo.push.VivoPushClient;
import com.misarel.hellolua.MainActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Push: a named client registers through PushMaster; its token and notifications reach the game. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        Channel.stop(main);
        com.xiaomi.mipush.sdk.MiPushClient.setServiceAvailable(false);
        MiPushClient.sMixMessageProvider = null;
        PushManager.sCbk = null;
    }

    /** Runs the push intent service PushMaster started, as Android would. */
    private static void runStartedService(Application app) throws InterruptedException {
        // The start may be recorded only after the triggering call returns, hence the wait.
        // getNextStartedService then consumes it, so each call handles exactly one start.
        Idle.until("push service start", () -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushHandlerService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, as a first delivery of the start
        // would.
        Robolectric.buildService(PushHandlerService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void namedClientRegistersAndItsTokenAndNotificationsReachTheGame() throws Exception {
        main = Channel.start("mi", null);
        Application app = main.get().getApplication();
        // Declared in the manifest; Robolectric does not register manifest receivers here.
        IntentFilter mipush = new IntentFilter("com.xiaomi.mipush.RECEIVE_MESSAGE");
        mipush.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
        // A runtime receiver has to state whether it is exported on newer Android versions, so
        // RECEIVER_EXPORTED is given.
        app.registerReceiver(new MiPushMessageReceiver(), mipush, Context.RECEIVER_EXPORTED);

        Calls missing = new Calls();
        // An unknown client class name fails at once with error 0 no delegate, recorded as the
        // first callback.
        PushManager.initSDK("com.misarel.android.platform.nosuch.PushClient", missing);
        assertEquals("error 0 no delegate", missing.seen.get(0));
        // mi, vivo, then mi again: the client added again is the last one, which is picked.
        PushManager.initSDK(MiPushClient.class.getName(), new Calls());
        PushManager.initSDK(VivoPushClient.class.getName(), new Calls());

        // The service switch goes on just before the last initSDK, whose callback is the one the
        // test watches.
        com.xiaomi.mipush.sdk.MiPushClient.setServiceAvailable(true);
        Calls game = new Calls();
        PushManager.initSDK(MiPushClient.class.getName(), game);
        // Registration runs inside the started service; the first callback data is the token map
        // tagged with the xiaomi_push platform.
        runStartedService(app);
        game.await();
        Map<?, ?> token = (Map<?, ?>) game.data;
        assertEquals("token", token.get("type"));
        assertEquals("xiaomi_push", token.get("platform"));
        assertTrue(String.valueOf(token.get("token")).startsWith("mi-"));

        // The message carries a title and an extras map holding id 7. The receiver registered
        // above gets it from the broadcast and starts the service again.
        MiPushMessage arrived = new MiPushMessage("c", "周赛", "领奖啦", null, 0, Collections.singletonMap("id", "7"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("key_message", arrived));
        runStartedService(app);
        // seen already holds the token, so more than one entry means the notification arrived;
        // data then holds the latest payload.
        Idle.until("notification", () -> game.seen.size() > 1);
        Map<?, ?> note = (Map<?, ?>) game.data;
        assertEquals("notification", note.get("type"));
        assertEquals("周赛", note.get("title"));
        assertEquals("7", note.get("id"));
        // allOnGlThread confirms that both the token and the notification callbacks ran on the GL
        // thread.
        assertTrue(game.allOnGlThread);
    }

    @Test
    public void notificationExtrasAreReadFromMiPushOrTheIntent() throws Exception {
        main = Channel.start("mi", null);
        MiPushMessage opened = new MiPushMessage("c", "t", "d", null, 0, Collections.singletonMap("textId", "t9"));
        // When key_message holds a MiPushMessage, its extras map is what comes back.
        assertEquals(Collections.singletonMap("textId", "t9"),
                PushManager.parseIntentParmas(new Intent().putExtra("key_message", opened)));
        // Without a MiPushMessage, the plain intent extras are read: systemPush and id are copied,
        // and rewards is absent, so it reads null. An intent with no extras gives null rather than
        // an empty map.
        Map<String, String> own = PushManager.parseIntentParmas(new Intent().putExtra("systemPush", "1").putExtra("id", "42"));
        assertEquals("1", own.get("systemPush"));
        assertEquals("42", own.get("id"));
        assertNull(own.get("rewards"));
        assertNull(PushManager.parseIntentParmas(new Intent()));
    }
}
