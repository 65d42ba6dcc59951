/*
 * Tests the channel started under "wandoujia" against the WandouGames and WandouPayImpl switches.
 * It covers login, the saved account in "wdj_count_info", friend invites, the leaderboard, score
 * submission, inviters through WandoujiaHelper, logout and a payment that logs in first. tearDown
 * clears WandoujiaAgent's static instance and resets every switch that the tests set.
 */
package com.misarel.android.platform.wandoujia;

import static com.misarel.android.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarofen.mariosdk.api.WandouGames;
import com.brarofen.sdk.plugin.paysdkimpl.WandouPayImpl;
import com.misarel.android.platform.Channel;
import com.misarel.hellolua.MainActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The Wandoujia channel: account and social calls, inviters and payment. */
@RunWith(RobolectricTestRunner.class)
public class WandoujiaTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        Channel.stop(main);
        ReflectionHelpers.setStaticField(WandoujiaAgent.class, "instance", null);
        WandouGames.setSignedInPlayer(null, null);
        WandouGames.setFriends();
        WandouGames.setInviters();
        WandouGames.setInvitesFriends(false);
        WandouPayImpl.setPayerPays(false);
    }

    @Test
    public void accountInviteFriendsLeaderboardScoreAndInviters() throws Exception {
        main = Channel.start("wandoujia", null);
        WandoujiaAuthorizeDelegate auth = new WandoujiaAuthorizeDelegate();
        // With no signed-in player, login answers "cancel".
        assertEquals("cancel", call(auth::login));
        WandouGames.setSignedInPlayer("w1", "豌豆");
        String login = call(auth::login);
        assertTrue(login, login.contains("openId=w1") && login.contains("nick=豌豆") && login.contains("accessToken=wdj-"));
        assertEquals("w1", main.get().getSharedPreferences("wdj_count_info", 0).getString("openId", null));
        assertTrue(auth.isLogin());
        // A second login returns exactly the same text, token included.
        assertEquals(login, call(auth::login));

        WandouGames.setFriends("a", "b");
        // Two friends are present, but the count stays 0 until setInvitesFriends(true); after that
        // it is 2.
        assertEquals("success {count=0}", call(auth::inviteFriends));
        WandouGames.setInvitesFriends(true);
        assertEquals("success {count=2}", call(auth::inviteFriends));
        String friends = call(cb -> auth.getFriends(1, 5, cb));
        // A start of 1 must leave out w7001 and keep w7002.
        assertTrue(friends, friends.contains("w7002") && !friends.contains("w7001"));
        auth.showLeaderBoard();
        // The leaderboard counter is read only after the main looper has run the queued show.
        ShadowLooper.idleMainLooper();
        assertEquals(1, WandouGames.getLeaderboardsShown());
        String score = call(cb -> auth.submitUserScore(5, 99.5, cb));
        assertTrue(score, score.contains("leaderboardId=5") && score.contains("score=99.5"));
        WandouGames.setInviters("x");
        String inviters = call(WandoujiaHelper::getInviters);
        assertTrue(inviters, inviters.contains("id=w8001") && inviters.contains("nick=x"));

        assertEquals("success null", call(auth::logout));
        assertFalse(auth.isLogin());
        // After logout the score call fails with code 1 and the inviters call fails with code 0,
        // both saying "not login".
        assertEquals("error 1 not login", call(cb -> auth.submitUserScore(5, 1, cb)));
        assertEquals("error 0 not login", call(WandoujiaHelper::getInviters));
    }

    @Test
    public void paymentLogsInFirstAndSendsThePriceInFen() throws Exception {
        main = Channel.start("wandoujia", null);
        WandoujiaPaymentDelegate pay = new WandoujiaPaymentDelegate();
        Map<String, String> goods = new HashMap<>();
        goods.put("productId", "p1");
        goods.put("price", "0.29");
        // Paying with no player signed in triggers a login, which cancels, and so the buy reports
        // "cancel".
        assertEquals("cancel", call(cb -> pay.buy(goods, cb)));
        WandouGames.setSignedInPlayer("w2", "n");
        // Once signed in, a payer that refuses gives "error 0 onError".
        assertEquals("error 0 onError", call(cb -> pay.buy(goods, cb)));
        WandouPayImpl.setPayerPays(true);
        assertEquals("success {}", call(cb -> pay.buy(goods, cb)));
        // The price "0.29" reaches the order as 29 fen, held as a Long, and productId becomes the
        // description.
        assertEquals(Long.valueOf(29), WandouPayImpl.getLastOrder().getMoneyInFen());
        assertEquals("p1", WandouPayImpl.getLastOrder().getDesc());
    }
}
