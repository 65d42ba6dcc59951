/*
 * Drives the channel started under "360" through its authorize, payment and share delegates, with
 * the Matrix, QHStatDo and ContainerActivity classes deciding what the SDK answers through static
 * switches. Each test starts the channel, either directly or through signIn, and tearDown undoes
 * the shared state: it stops the activity, clears the static instance fields of QihooUserAgent and
 * QihooSocialAgent, and puts back the Matrix switches the tests set. Results come back from
 * Calls.call as text such as "cancel", "success ..." or "error <code> <message>". Outgoing
 * requests are read back from Matrix.getLastRequest as intents that carry a function_code extra.
 */
package com.misarel.android.platform.qihoo;

import static com.misarel.android.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import com.misarel.android.platform.Channel;
import com.misarel.hellolua.MainActivity;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.stat.QHStatDo;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The Qihoo 360 channel: account and social calls, payment and link share through the Matrix SDK. */
@RunWith(RobolectricTestRunner.class)
public class QihooTest {
    /**
     * Set by every test, directly or through signIn, and handed to Channel.stop in tearDown.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        Channel.stop(main);
        // Clearing the static singletons makes the next test build new agents rather than reuse
        // ones that still hold this test's account.
        ReflectionHelpers.setStaticField(QihooUserAgent.class, "instance", null);
        ReflectionHelpers.setStaticField(QihooSocialAgent.class, "instance", null);
        // These are the defaults the tests rely on: no signed-in user, no friends, a payer and a
        // sharer that refuse, and pay error 0. The first buy in the payment test expects "cancel"
        // only because of this reset.
        Matrix.setSignedInUser(null, null);
        Matrix.setFriends();
        Matrix.setPayerPays(false);
        Matrix.setPayError(0);
        Matrix.setSharerShares(false);
    }

    /**
     * The user must be set on Matrix before login is called, because login reads it from there;
     * the returned delegate is already logged in as q100.
     */
    private QihooAuthorizeDelegate signIn() throws Exception {
        main = Channel.start("360", null);
        Matrix.setSignedInUser("q100", "奇虎");
        QihooAuthorizeDelegate auth = new QihooAuthorizeDelegate();
        String login = call(auth::login);
        assertTrue(login, login.contains("openId=q100") && login.contains("nick=奇虎"));
        return auth;
    }

    private static int lastFunction() {
        // The default of 0 makes a request without the extra fail the equality checks instead of
        // throwing.
        return Matrix.getLastRequest().getIntExtra("function_code", 0);
    }

    @Test
    public void accountFriendsInviteLeaderboardAndScoreGoThroughTheSdk() throws Exception {
        QihooAuthorizeDelegate auth = signIn();
        assertTrue(QHStatDo.isStarted());
        // Signing in also starts QHStatDo and saves the nick under the "360_count_info"
        // preferences; the offline login at the end of this test relies on that saved account.
        SharedPreferences saved = main.get().getSharedPreferences("360_count_info", 0);
        assertEquals("奇虎", saved.getString("nick", null));
        assertTrue(auth.isLogin());

        Matrix.setFriends("f1", "f2", "f3");
        // With three friends and a start of 1, the result must hold 7002 and 7003 and leave out
        // 7001.
        String friends = call(cb -> auth.getFriends(1, 3, cb));
        assertTrue(friends, friends.contains("7002") && friends.contains("7003") && !friends.contains("7001"));
        assertEquals("success {}", call(auth::inviteFriends));
        assertEquals(526, lastFunction());
        auth.showLeaderBoard();
        Intent board = shadowOf(main.get()).getNextStartedActivity();
        // showLeaderBoard may start other activities first, so started intents are skipped until
        // one carries function code 527. If none does, getNextStartedActivity returns null and the
        // loop ends with a NullPointerException instead of spinning.
        while (board.getIntExtra("function_code", 0) != 527) {
            board = shadowOf(main.get()).getNextStartedActivity();
        }
        assertEquals(ContainerActivity.class.getName(), board.getComponent().getClassName());
        // The score is passed as the number 1500 and arrives as the string "1500.0"; the board id
        // 7 arrives as "topnid". No callback is given.
        auth.submitUserScore(7, 1500, null);
        assertEquals(516, lastFunction());
        assertEquals("1500.0", Matrix.getLastRequest().getStringExtra("score"));
        assertEquals("7", Matrix.getLastRequest().getStringExtra("topnid"));

        // After a restart the game's server is not reached: offline, the cached account is used.
        ReflectionHelpers.setStaticField(QihooUserAgent.class, "instance", null);
        QihooAuthorizeDelegate restarted = new QihooAuthorizeDelegate();
        // Only the user agent was dropped. The profile call fails with code 0 and the friend list
        // answers cancel, yet login still returns q100 and its nick.
        assertEquals("error 0 get info from our server failed", call(restarted::getUserProfile));
        assertEquals("cancel", call(cb -> restarted.getFriends(0, 5, cb)));
        String cached = call(restarted::login);
        assertTrue(cached, cached.contains("openId=q100") && cached.contains("nick=奇虎"));
    }

    @Test
    public void paymentsSendTheOrderAndMapTheSdkResult() throws Exception {
        signIn();
        Map<String, Object> order = new HashMap<>();
        // uid is an Integer, and it must reach the request as the text "12345" under app_user_id.
        order.put("uid", 12345);
        // money 6.0 reaches the request as amount "600", that is 6.0 × 100.
        order.put("meta", new HashMap<>(Map.of("goodsId", 3, "productName", "钻石", "money", 6.0)));
        // Each extendInfo entry is forwarded with a prefix: ext1 becomes app_ext_1.
        order.put("extendInfo", Collections.singletonMap("ext1", "a"));
        QihooPaymentDelegate pay = new QihooPaymentDelegate();

        assertEquals("cancel", call(cb -> pay.buy("Q0", order, cb)));
        Matrix.setPayerPays(true);
        String paid = call(cb -> pay.buy("Q1", order, cb));
        // The success text echoes the order id passed in (Q1) together with channelId=360.
        assertTrue(paid, paid.contains("orderId=Q1") && paid.contains("channelId=360"));
        Intent sent = Matrix.getLastRequest();
        assertEquals("600", sent.getStringExtra("amount"));
        assertEquals("q100", sent.getStringExtra("qihoo_user_id"));
        assertEquals("12345", sent.getStringExtra("app_user_id"));
        assertEquals("a", sent.getStringExtra("app_ext_1"));
        assertEquals(1025, lastFunction());
        // The three entry points are told apart only by function code (buy 1025, weixinPayBuy
        // 1036, aliPayBuy 1035); the results of these two calls are ignored.
        call(cb -> pay.weixinPayBuy("Q2", order, cb));
        assertEquals(1036, lastFunction());
        call(cb -> pay.aliPayBuy("Q3", order, cb));
        assertEquals(1035, lastFunction());

        Matrix.setPayError(-2);
        // For -2 the message is the order id itself. The two other codes below map to "pay failed
        // <code>".
        assertEquals("error -2 Q4", call(cb -> pay.buy("Q4", order, cb)));
        Matrix.setPayError(4009911);
        assertEquals("error 4009911 pay failed 4009911", call(cb -> pay.buy("Q5", order, cb)));
        Matrix.setPayError(4010202);
        assertEquals("error 4010202 pay failed 4010202", call(cb -> pay.buy("Q6", order, cb)));
    }

    @Test
    public void linkShareSendsTheThumbAsIconAndMapsTheResult() throws Exception {
        // The share path needs no signed-in user.
        main = Channel.start("360", null);
        QihooShareDelegate share = new QihooShareDelegate();
        Map<String, String> link = new HashMap<>();
        link.put("title", "消消乐");
        link.put("text", "来玩");
        Matrix.setSharerShares(true);
        // The thumb is an 8×8 PNG written to the cache directory. The delegate must leave a
        // non-empty xiaoxiaole.png in the files directory and send that path as share_icon.
        File thumb = new File(main.get().getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        link.put("thumb", thumb.getPath());
        assertEquals("success null", call(cb -> share.shareLink(false, link, cb)));
        File icon = new File(main.get().getFilesDir(), "xiaoxiaole.png");
        assertEquals(icon.getPath(), Matrix.getLastRequest().getStringExtra("share_icon"));
        assertTrue(icon.length() > 0);
        Matrix.setSharerShares(false);
        // The same link with the sharer refusing answers "cancel".
        assertEquals("cancel", call(cb -> share.shareLink(false, link, cb)));
    }
}
