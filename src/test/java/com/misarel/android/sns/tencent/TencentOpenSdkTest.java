/*
 * Checks QQ login on two paths: TencentAuthorizeDelegate over the TencentOpenSdk singleton, and
 * the separate QzoneSdk. Tencent.setSignedInUser decides whether QQ returns a user. The login
 * helper starts QQ's screen for result from MainActivity and delivers RESULT_OK back through it.
 * The session lives in the configuration shared preferences: the tests read them to see what login
 * and logout stored or cleared, and snsInit reads them back to decide whether the session has
 * expired. setUp accepts the privacy terms and drops the SDK singleton, so each test's SDK is
 * bound to its own activity.
 */
package com.misarel.android.sns.tencent;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.Calls;
import com.misarel.android.platform.tencent.TencentAuthorizeDelegate;
import com.misarel.android.sns.qzone.QzoneSdk;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.tauth.Tencent;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * QQ login through TencentAuthorizeDelegate and TencentOpenSdk, and through the older QzoneSdk,
 * with the QQ SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TencentOpenSdkTest {
    private ActivityController<MainActivity> main;
    private TencentAuthorizeDelegate qq;

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        // Platform helpers start once the player agreed to the privacy terms.
        main.get().getWindow().getDecorView().findViewById(R.id.footer_confirm_button).performClick();
        // Idling runs what the confirm click posted, so the platform helpers exist before any
        // login.
        ShadowLooper.idleMainLooper();
        // A fresh SDK object for this activity (the singleton outlives the activity of an earlier test).
        ReflectionHelpers.setStaticField(TencentOpenSdk.class, "instance", null);
        qq = new TencentAuthorizeDelegate();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        Tencent.setSignedInUser(null, null);
    }

    private static SharedPreferences session() {
        // The tests read and seed the same configuration file the SDK keeps its session in.
        return MainActivityHolder.ACTIVITY.getSharedPreferences("configuration", Context.MODE_PRIVATE);
    }

    /** Logs in; QQ's answer comes back to MainActivity, whose registered helpers hand it on. */
    private Calls login() throws Exception {
        Calls cb = new Calls();
        qq.login(cb);
        ShadowActivity.IntentForResult qqScreen = shadowOf(main.get()).getNextStartedActivityForResult();
        // The QQ screen must carry request code 11101. Its intent goes back to MainActivity with
        // null data, and the signed-in user then decides between success and cancel.
        assertEquals(11101, qqScreen.requestCode);
        shadowOf(main.get()).receiveResult(qqScreen.intent, Activity.RESULT_OK, null);
        cb.await();
        return cb;
    }

    @Test
    public void loginSavesTheSessionAndAnswersTheTokens() throws Exception {
        Tencent.setSignedInUser("QQ_OPEN_1", "Panda");
        Calls cb = login();
        assertThat(cb.seen.get(0), startsWith("success {"));
        Map<?, ?> tokens = (Map<?, ?>) cb.data;
        assertEquals("QQ_OPEN_1", tokens.get("openId"));
        // Both tokens are built as prefix, app id and open id: pt- or at-, then QQ_APP_ID_DEFAULT,
        // then QQ_OPEN_1.
        assertEquals("pt-QQ_APP_ID_DEFAULT-QQ_OPEN_1", tokens.get("payToken"));
        assertEquals("at-QQ_APP_ID_DEFAULT-QQ_OPEN_1", tokens.get("accessToken"));
        assertEquals("QQ_OPEN_1", session().getString("openid", null));
        assertEquals("QQ_OPEN_1", session().getString("login_openid", null));
        // expires_in is stored as an absolute time in seconds, now plus Tencent.EXPIRES_IN, so
        // subtracting now should give EXPIRES_IN within five seconds of slack.
        long expires = session().getLong("expires_in", 0) - System.currentTimeMillis() / 1000;
        assertTrue(String.valueOf(expires), Math.abs(expires - Tencent.EXPIRES_IN) < 5);
        assertTrue(qq.isLogin());
        assertEquals("QQ_OPEN_1", qq.getAccountInfo().get("openId"));

        Calls profile = new Calls();
        qq.getUserProfile(profile);
        assertThat(profile.await(), startsWith("success {"));
        Map<?, ?> p = (Map<?, ?>) profile.data;
        assertEquals("QQ_OPEN_1", p.get("openId"));
        assertEquals("Panda", p.get("nick"));
        // The head URL is built from the open id and size 100, and the name is given under both
        // nick and nickname.
        assertEquals("figure/QQ_OPEN_1/100", p.get("headUrl"));
        assertEquals("Panda", p.get("nickname"));

        Calls out = new Calls();
        qq.logout(out);
        // Logout answers an empty JSON object and removes openid and access_token from the stored
        // session.
        assertEquals("success {}", out.await());
        assertFalse(qq.isLogin());
        assertFalse(session().contains("openid"));
        assertFalse(session().contains("access_token"));
    }

    @Test
    public void withoutAQqUserTheLoginIsCancelled() throws Exception {
        // With no signed-in user the first callback is cancel and nothing is stored.
        assertEquals("cancel", login().seen.get(0));
        assertFalse(qq.isLogin());
        assertFalse(session().contains("openid"));
    }

    @Test
    public void snsInitAndIsLoginFollowTheStoredExpiry() throws Exception {
        // A session valid for 600 more seconds is written straight into the preferences, as an
        // earlier run would have left it.
        session().edit().putString("openid", "QQ_OPEN_2").putString("login_openid", "QQ_OPEN_2")
                .putString("access_token", "AT2").putString("pay_token", "PT2")
                .putLong("expires_in", System.currentTimeMillis() / 1000 + 600).commit();
        Calls valid = new Calls();
        // snsInit reads the stored session back and answers its tokens; isLogin then holds for the
        // delegate created in setUp.
        TencentOpenSdk.getInstance().snsInit(valid);
        valid.await();
        assertEquals("AT2", ((Map<?, ?>) valid.data).get("accessToken"));
        assertEquals("PT2", ((Map<?, ?>) valid.data).get("payToken"));
        assertTrue(qq.isLogin());

        // The same session, stored as expired ten seconds ago, in a fresh process.
        session().edit().putLong("expires_in", System.currentTimeMillis() / 1000 - 10).commit();
        // Clearing the singleton makes snsInit read the preferences again. With the expiry ten
        // seconds past, it answers an empty map, and a new delegate reports logged out.
        ReflectionHelpers.setStaticField(TencentOpenSdk.class, "instance", null);
        Calls expired = new Calls();
        TencentOpenSdk.getInstance().snsInit(expired);
        expired.await();
        assertTrue(((Map<?, ?>) expired.data).isEmpty());
        assertFalse(new TencentAuthorizeDelegate().isLogin());
    }

    @Test
    public void theOlderQzoneSdkLoginAnswersTheSessionAsParsedFromQqsReply() throws Exception {
        Tencent.setSignedInUser("QQ_OPEN_3", "Koala");
        // QzoneSdk takes its own app id, which shows up in the access token as
        // at-QZ_APP-QQ_OPEN_3.
        QzoneSdk sdk = new QzoneSdk("QZ_APP");
        Calls cb = new Calls();
        sdk.login(cb);
        // The QQ screen is found only after the main looper runs, so idling comes before the
        // launch is looked up.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult qqScreen = shadowOf(main.get()).getNextStartedActivityForResult();
        // The result is fed straight to sdk.onActivityResult rather than through MainActivity, and
        // the answer keeps the snake_case keys openid and access_token.
        sdk.onActivityResult(qqScreen.requestCode, Activity.RESULT_OK, null);
        cb.await();
        Map<?, ?> session = (Map<?, ?>) cb.data;
        assertEquals("QQ_OPEN_3", session.get("openid"));
        assertEquals("at-QZ_APP-QQ_OPEN_3", session.get("access_token"));
    }
}
