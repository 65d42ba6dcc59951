/*
 * Tests the channel started under "bbk". VivoProxy reads the launch source from the start intent,
 * VivoAuthorizeDelegate logs in and looks up real-name info against the VivoUnionSDK switches,
 * exit goes through a confirmation dialog, and VivoPushClient delivers tokens when PushClient
 * reports support. tearDown stops the activity, clears VivoProxy's static instance, signs out,
 * turns push support off and nulls the static sMixMessageProvider, so the next test starts cold.
 */
package com.misarel.android.platform.vivo;

import static com.misarel.android.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.misarel.AndroidAnimal.PushMaster.PushMessage;
import com.misarel.AndroidAnimal.PushMaster.PushMessageListener;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.platform.Channel;
import com.misarel.android.platform.vivo.push.VivoPushClient;
import com.misarel.hellolua.MainActivity;
import com.vivo.push.PushClient;
import com.vivo.unionsdk.open.VivoUnionSDK;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The vivo channel: union-SDK login, real-name info, exit dialog, launch source and push. */
@RunWith(RobolectricTestRunner.class)
public class VivoTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        Channel.stop(main);
        ReflectionHelpers.setStaticField(VivoProxy.class, "instance", null);
        VivoUnionSDK.setSignedInUser(null, null);
        PushClient.setSupported(false);
        VivoPushClient.sMixMessageProvider = null;
    }

    private static String exitWith(int button) throws InterruptedException {
        Calls cb = new Calls();
        // The dialog appears only after the main looper is idled. The button that is clicked
        // decides the result: negative gives "cancel", positive gives "success null".
        VivoProxy.exitGame(cb);
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        return cb.await();
    }

    @Test
    public void loginRealNameExitAndLaunchSource() throws Exception {
        // An animal_action extra marks the launch as coming from ogc and becomes the start action.
        // In the second test, a fromPackage extra also sets the flag but leaves the action null.
        main = Channel.start("bbk", new Intent().putExtra("animal_action", "open_shop"));
        assertTrue(VivoProxy.get().isStartFromOgc());
        assertEquals("open_shop", VivoProxy.get().getStartAction());
        VivoAuthorizeDelegate auth = new VivoAuthorizeDelegate();
        VivoProxy proxy = VivoProxy.get();

        assertEquals("cancel", call(auth::login));
        // Before sign-in the real-name lookup fails with 1013 and an empty message. After sign-in
        // without an age it fails with 1012, and once an age is set it succeeds with that age.
        assertEquals("error 1013 ", call(proxy::doGetVerifiedInfo));
        VivoUnionSDK.setSignedInUser("v9", "vivo玩家");
        String login = call(auth::login);
        assertTrue(login, login.contains("openId=v9") && login.contains("nick=vivo玩家")
                && login.contains("accessToken=vivo-"));
        assertTrue(auth.isLogin());
        assertEquals("error 1012 ", call(proxy::doGetVerifiedInfo));
        VivoUnionSDK.setRealNameAge(20);
        assertEquals("success 20", call(proxy::doGetVerifiedInfo));

        assertEquals("cancel", exitWith(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("success null", exitWith(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void gameCenterLaunchAndPushToken() throws Exception {
        main = Channel.start("bbk", new Intent().putExtra("fromPackage", "com.vivo.game"));
        assertTrue(VivoProxy.get().isStartFromOgc());
        assertNull(VivoProxy.get().getStartAction());

        List<String> tokens = new ArrayList<>();
        VivoPushClient client = new VivoPushClient();
        client.setMessageListener(new PushMessageListener() {
            public void onToken(Context c, PushMessage m) { tokens.add(m.getPlatform() + " " + m.getToken()); }
            public void onNotificationMessageArrived(Context c, PushMessage m) { }
        });
        // Push support is off by default, so registering yields no token.
        client.registerPush(main.get());
        ShadowLooper.idleMainLooper();
        assertTrue("no push on this device", tokens.isEmpty());
        PushClient.setSupported(true);
        client.enable(main.get());
        // The token arrives asynchronously, and Idle.until polls until it is there. The entry
        // reads "platform token", for example "vivo vivo-" followed by hex digits.
        Idle.until("token", () -> !tokens.isEmpty());
        assertTrue(tokens.get(0), tokens.get(0).matches("vivo vivo-[0-9a-f]+"));
        client.disable(main.get());
        // disable clears the static provider, and enabling again must deliver a second token,
        // which makes the list size 2.
        assertNull(VivoPushClient.sMixMessageProvider);
        client.enable(main.get());
        Idle.until("token after enable", () -> tokens.size() == 2);
    }
}
