/*
 * Drives the Mi channel through MiCommplatform's static switches: who is signed in, whether the
 * payer pays, the friend list and whether MiTalk is installed. Each test starts the channel with
 * Channel.start, sets those switches, then calls the authorize, share and payment delegates
 * through Calls.call and checks the text each callback gave. tearDown stops the channel, clears
 * the MiGameProxy and MiLaunchProxy singletons and resets the four switches, so the next test
 * starts signed out, unpaid, with no friends and without MiTalk.
 */
package com.misarel.android.platform.xiaomi;

import static com.misarel.android.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.misarel.android.platform.Channel;
import com.misarel.hellolua.MainActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The Xiaomi channel: game-center login, profile, friends, scores, payment, sharing, launch source. */
@RunWith(RobolectricTestRunner.class)
public class MiGameTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        Channel.stop(main);
        // Clearing the static singletons makes the next Channel.start build fresh proxies, so
        // launch-source state from one test does not carry into the other.
        ReflectionHelpers.setStaticField(MiGameProxy.class, "instance", null);
        ReflectionHelpers.setStaticField(MiLaunchProxy.class, "instance", null);
        MiCommplatform.setSignedInUser(0, null);
        MiCommplatform.setPayerPays(false);
        MiCommplatform.setFriends();
        MiCommplatform.setMiTalkInstalled(false);
    }

    @Test
    public void gameCenterLoginGivesTheAccountProfileFriendsAndScores() throws Exception {
        // The launcher_from extra set to MiGameCenter is what makes isStartFromOgc true here; the
        // payment test starts with no intent and gets false.
        main = Channel.start("mi", new Intent().putExtra("com.xiaomi.gamecenter.launcher_from", "MiGameCenter"));
        assertTrue(MiLaunchProxy.get().isStartFromOgc());
        MiCommplatform.setSignedInUser(4242, "米粉");
        MiCommplatform.setFriends("a", "b", "c", "d", "e");
        MiGameAuthorizeDelegate auth = new MiGameAuthorizeDelegate();
        assertFalse(auth.isLogin());

        // The login string carries openId and nick for user 4242, and an access token built from
        // the app id placeholder and that same id.
        String login = call(auth::login);
        assertTrue(login, login.contains("openId=4242") && login.contains("nick=米粉")
                && login.contains("accessToken=session-YOUR_MI_APP_ID-4242"));
        assertTrue(auth.isLogin());
        assertEquals("4242", auth.getAccountInfo().get("openId"));
        String profile = call(auth::getUserProfile);
        assertTrue(profile, profile.contains("openId=4242") && profile.contains("nick=米粉"));
        // Five friends are set and the page starts at index 3 with room for 10, so only the last
        // two come back: 9004 and 9005, but not 9003.
        String friends = call(cb -> auth.getFriends(3, 10, cb));
        assertTrue(friends, friends.contains("9004") && friends.contains("9005") && !friends.contains("9003"));

        // Scores need the game info, which the invite loads first.
        assertEquals("cancel", call(cb -> auth.submitUserScore(1, 1234.9, cb)));
        // A successful invite to friend 9002 loads the game info that the score submit needs; an
        // id outside the friend list gives error -1 with an errMsg payload.
        MiGameShareDelegate share = new MiGameShareDelegate();
        Map<String, String> invite = new HashMap<>();
        invite.put("text", "来玩");
        invite.put("link", "https://example.invalid/game");
        assertTrue(call(cb -> share.sendInviteMessage(Arrays.asList("9002"), invite, cb)).startsWith("success"));
        assertEquals("error -1 {\"errMsg\":\"not a friend\"}",
                call(cb -> share.sendInviteMessage(Arrays.asList("1"), invite, cb)));
        // The score 1234.9 comes back as 1234, so the fraction is dropped rather than rounded;
        // leaderboard 1 maps to key TopLevel while 9 is rejected with error 0.
        assertEquals("success {\"key\":\"TopLevel\",\"score\":1234}", call(cb -> auth.submitUserScore(1, 1234.9, cb)));
        assertEquals("error 0 Invalid leader board", call(cb -> auth.submitUserScore(9, 1, cb)));

        Map<String, String> image = Collections.singletonMap("image", "/sdcard/shot.png");
        // Image sharing needs MiTalk: without it the result is error -1; with it the path is
        // echoed back as JSON with its slashes escaped. Link sharing is not supported either way.
        assertEquals("error -1 {\"errMsg\":\"mitalk not installed\"}", call(cb -> share.shareImage(false, image, cb)));
        MiCommplatform.setMiTalkInstalled(true);
        assertEquals("success {\"image\":\"\\/sdcard\\/shot.png\"}", call(cb -> share.shareImage(false, image, cb)));
        assertEquals("error 0 not supported", call(cb -> share.shareLink(false, image, cb)));

        // Logout answers success with a null payload and turns isLogin back to false.
        assertEquals("success null", call(auth::logout));
        assertFalse(auth.isLogin());
    }

    @Test
    public void purchasesAreUnpaidUnlessThePayerPays() throws Exception {
        // No intent means no launch source, so isStartFromOgc is false.
        main = Channel.start("mi", null);
        assertFalse(MiLaunchProxy.get().isStartFromOgc());
        // The order holds only an amount and a meta map with the miPayCode product code.
        Map<String, Object> order = new HashMap<>();
        order.put("amount", 2);
        order.put("meta", Collections.singletonMap("miPayCode", "mi-gold"));
        MiGamePaymentDelegate pay = new MiGamePaymentDelegate();

        // Nobody signs in to the in-game login, then the payer cancels.
        assertEquals("cancel", call(cb -> pay.buy("T1", order, cb)));
        // T1 cancels because nobody signed in. Once user 7 signs in, T2 still cancels until
        // setPayerPays(true); only then does T3 succeed, with the trade id echoed as both orderId
        // and tradeId on channel mi.
        MiCommplatform.setSignedInUser(7, "p");
        assertEquals("cancel", call(cb -> pay.buy("T2", order, cb)));
        MiCommplatform.setPayerPays(true);
        String paid = call(cb -> pay.buy("T3", order, cb));
        assertTrue(paid, paid.contains("orderId=T3") && paid.contains("tradeId=T3") && paid.contains("channelId=mi"));
    }
}
