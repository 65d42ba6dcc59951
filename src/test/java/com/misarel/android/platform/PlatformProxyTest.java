/*
 * Tests PlatformProxy's routing. Authorization calls go to one AuthorizeDelegate, while payment
 * and share calls go to delegates registered under integer ids. Test delegates answer through
 * answer, which records the call name and posts onSuccess to the GL thread. Results therefore
 * arrive later and are read with Calls.await or Calls.call. Further tests cover the replies when
 * no delegate fits, and delegates that implement only the other method shape and are reached
 * through the interfaces' default methods.
 */
package com.misarel.android.platform;

import static com.misarel.android.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.Calls;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformProxyTest {
    private ActivityController<MainActivity> main;
    /**
     * Names of the delegate calls made, so calls without a callback, such as showLeaderBoard, can
     * still be checked.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** Answers every call on the GL thread with the name of the call. */
    private void answer(final InvokeCallback cb, final String what) {
        calls.add(what);
        MainActivityHolder.ACTIVITY.runOnGLThread(() -> cb.onSuccess(what));
    }

    /**
     * signedIn starts true, so isLogin holds before any login; logout sets it false.
     */
    private final AuthorizeDelegate auth = new AuthorizeDelegate() {
        boolean signedIn = true;
        public void login(InvokeCallback cb) { answer(cb, "login"); }
        public void logout(InvokeCallback cb) { signedIn = false; answer(cb, "logout"); }
        public boolean isLogin() { return signedIn; }
        public Map<String, String> getAccountInfo() { return Collections.singletonMap("openId", "u1"); }
        public void getUserProfile(InvokeCallback cb) { answer(cb, "profile"); }
        public void getFriends(long start, long end, InvokeCallback cb) { answer(cb, "friends " + start + "-" + end); }
        public void inviteFriends(InvokeCallback cb) { answer(cb, "invite"); }
        public void showLeaderBoard() { calls.add("board"); }
        public void submitUserScore(long id, double score, InvokeCallback cb) { answer(cb, "score " + id + "=" + score); }
    };

    @Test
    public void callsReachTheRegisteredDelegatesAndTheirAnswersComeBack() throws Exception {
        PlatformProxy proxy = new PlatformProxy();
        proxy.setAuthorizeDelegate(auth);
        // Payment is registered under id 3 and share under id 1; later calls must use these ids to
        // reach them.
        proxy.registerPaymentDelegate(3, new PaymentDelegate() {
            @Override
            public void buy(Map<String, String> params, InvokeCallback cb) {
                answer(cb, "buy " + params.get("goods"));
            }
        });
        proxy.registerShareDelegate(1, new ShareDelegate() {
            @Override
            public void shareText(Map<String, String> p, InvokeCallback cb) { answer(cb, "text " + p.get("text")); }
            @Override
            public void shareImage(Map<String, String> p, InvokeCallback cb) { answer(cb, "image"); }
            @Override
            public void shareLink(Map<String, String> p, InvokeCallback cb) { answer(cb, "link"); }
        });
        Map<String, String> params = new HashMap<>();
        params.put("goods", "g7");
        params.put("text", "hi");

        Calls login = new Calls();
        proxy.login(login);
        assertTrue("answered on the GL thread, not at once", login.seen.isEmpty());
        assertEquals("success login", login.await());
        // changeAccount answers "success login", so it reaches the delegate's login.
        assertEquals("success login", call(proxy::changeAccount));
        assertTrue(proxy.isLogin());
        assertEquals("u1", proxy.getAccountInfo().get("openId"));
        assertEquals("success profile", call(proxy::getUserProfile));
        assertEquals("success friends 0-20", call(cb -> proxy.getFriends(0, 20, cb)));
        assertEquals("success invite", call(proxy::inviteFriends));
        // String concatenation of the double gives "score 2=99.5".
        assertEquals("success score 2=99.5", call(cb -> proxy.submitUserScore(2, 99.5, cb)));
        // There is no callback here; the call is checked through "board" in calls at the end.
        proxy.showLeaderBoard();
        assertEquals("success buy g7", call(cb -> proxy.buy(3, params, cb)));
        assertEquals("success text hi", call(cb -> proxy.shareText(1, params, cb)));
        assertEquals("success image", call(cb -> proxy.shareImage(1, params, cb)));
        assertEquals("success link", call(cb -> proxy.shareLink(1, params, cb)));
        assertEquals("success logout", call(proxy::logout));
        assertFalse(proxy.isLogin());
        assertTrue(calls.contains("board"));
    }

    @Test
    public void withoutDelegatesEveryCallIsNotAvailable() throws Exception {
        PlatformProxy proxy = new PlatformProxy();
        // No authorization delegate is set and ids 9 and 42 are unregistered, so each of these
        // calls must answer "error 0 not available".
        List<java.util.function.Consumer<InvokeCallback>> all = List.of(proxy::login, proxy::changeAccount,
                proxy::logout, proxy::inviteFriends, cb -> proxy.getFriends(0, 5, cb),
                cb -> proxy.shareText(9, new HashMap<>(), cb), cb -> proxy.shareImage(9, new HashMap<>(), cb),
                cb -> proxy.shareLink(9, new HashMap<>(), cb), cb -> proxy.buy(42, new HashMap<>(), cb));
        for (java.util.function.Consumer<InvokeCallback> c : all) {
            Calls cb = new Calls();
            c.accept(cb);
            assertEquals("error 0 not available", cb.await());
        }
        // buy is the last call in the list, and the latest toast afterwards is the pay-fail tip.
        assertEquals(main.get().getString(R.string.animal_tip_pay_fail_try_other_ways), ShadowToast.getTextOfLatestToast());
        assertFalse(proxy.isLogin());
        assertNull(proxy.getAccountInfo());

        // Score submission without a login answers "not login" rather than "not available".
        Calls score = new Calls();
        proxy.submitUserScore(1, 5, score);
        assertEquals("error 0 not login", score.await());
        Calls profile = new Calls();
        proxy.getUserProfile(profile);
        // The looper is idled first so that a posted answer would have shown up; getUserProfile
        // gives none at all.
        ShadowLooper.idleMainLooper();
        assertTrue("no profile without a login", profile.seen.isEmpty());
    }

    @Test
    public void delegatesOfTheOtherGenerationAreReachedThroughTheDefaults() throws Exception {
        PlatformProxy proxy = new PlatformProxy();
        // Newer payment shape: an order id is made and the params are passed on.
        proxy.registerPaymentDelegate(1, new PaymentDelegate() {
            @Override
            public void buy(String tradeId, Map<String, Object> params, InvokeCallback cb) {
                answer(cb, (tradeId.matches("\\d{27}") ? "order " : "bad id ") + params.get("goods"));
            }
        });
        // 3-argument share shape: PlatformProxy's calls arrive with isTimeline false.
        proxy.registerShareDelegate(2, new ShareDelegate() {
            @Override
            public void shareLink(boolean isTimeline, Map<String, String> p, InvokeCallback cb) {
                answer(cb, "link timeline=" + isTimeline);
            }
        });
        Map<String, String> params = Collections.singletonMap("goods", "g1");
        assertEquals("success order g1", call(cb -> proxy.buy(1, params, cb)));
        assertEquals("success link timeline=false", call(cb -> proxy.shareLink(2, params, cb)));
        Calls text = new Calls();
        proxy.shareText(2, params, text);
        assertEquals("error 0 not available", text.await());
        // A payment delegate with neither shape answers the same.
        proxy.registerPaymentDelegate(4, new BasePaymentDelegate() {
            @Override
            protected String getChannelId() {
                return null;
            }
        });
        Calls none = new Calls();
        proxy.buy(4, params, none);
        assertEquals("error 0 not available", none.await());
    }
}
