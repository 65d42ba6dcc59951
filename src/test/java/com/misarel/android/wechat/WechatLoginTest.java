package com.misarel.android.wechat;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.misarel.AndroidAnimal.wxapi.WXEntryActivity;
import com.misarel.android.Calls;
import com.misarel.android.LocalServer;
import com.misarel.android.MainActivityHolder;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    /**
     * The server's fixed reply; its fields come back in the success map as openId, accessToken,
     * refreshToken, scope and unionid.
     */
    private static final String TOKEN = "{\"access_token\":\"AT1\",\"openid\":\"OID1\",\"refresh_token\":\"RT1\","
            + "\"scope\":\"snsapi_userinfo\",\"unionid\":\"UID1\"}";

    private ActivityController<MainActivity> main;
    private LocalServer server;
    /**
     * The server handler runs off the test thread, hence the concurrent list here and the volatile
     * delay below; each entry is the request path, a space, then the body.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private volatile long delayMillis = 0;
    private String oldHost;

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        // Each request is recorded first, then held for delayMillis, then answered 200 with TOKEN,
        // so a delay cannot hide that a request arrived.
        server = new LocalServer(r -> {
            posts.add(r.exchange.getRequestURI().getPath() + " " + r.body);
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ignored) {
            }
            LocalServer.reply(r, 200, TOKEN.getBytes(StandardCharsets.UTF_8));
        });
        oldHost = GspMetaHive.getInstance().getDynamicHost();
        // Any later token exchange resolves against this host, which is what sends "/wechatToken"
        // to the local server.
        GspMetaHive.getInstance().setDynamicHost(server.url("/"));
    }

    @After
    public void tearDown() throws Exception {
        main.pause().stop().destroy();
        server.close();
        GspMetaHive.getInstance().setDynamicHost(oldHost);
    }

    /** Logs in and returns the auth request the SDK started in the stand-in WeChat. */
    private static Intent login(WechatAuthDelegate delegate, Calls cb) {
        delegate.login(cb);
        Intent request = WeChatApp.nextRequest();
        // An auth request goes to WeChat's message entry class, not the pay entry used by
        // payments.
        assertEquals(MMessageActV2.MM_MSG_ENTRY_CLASS_NAME, request.getComponent().getClassName());
        return request;
    }

    /** WeChat's answer to the auth request, with the given state, through WXEntryActivity. */
    private static void answer(Intent request, String state, int errCode) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.errCode = errCode;
        // The fixed code "CODE1" is what the delegate must send on in the token exchange body.
        resp.code = "CODE1";
        Activity entry = WeChatApp.answer(request, resp);
        assertSame(WXEntryActivity.class, entry.getClass());
        // The entry activity has handed the response on and finished itself by the time
        // WeChatApp.answer returns it.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void loginExchangesTheCodeAndSavesTheAccount() throws Exception {
        // WeChat signed with the certificate the SDK checks must be installed before login, or no
        // request is started at all.
        WeChatApp.install(0x27000D00);
        WechatAuthDelegate delegate = new WechatAuthDelegate();
        Calls cb = new Calls();
        Intent request = login(delegate, cb);
        SendAuth.Req req = WeChatApp.read(request, new SendAuth.Req());
        assertEquals("snsapi_userinfo", req.scope);
        // The state looks like "animal" followed by digits and hex; it has to come back unchanged,
        // as the foreign-state test shows.
        assertTrue(req.state, req.state.matches("animal\\d+[0-9a-f]+"));

        answer(request, req.state, 0);
        assertThat(cb.await(), startsWith("success {"));
        Map<?, ?> result = (Map<?, ?>) cb.data;
        assertEquals("OID1", result.get("openId"));
        assertEquals("AT1", result.get("accessToken"));
        assertEquals("RT1", result.get("refreshToken"));
        assertEquals("snsapi_userinfo", result.get("scope"));
        assertEquals("UID1", result.get("unionid"));
        // Exactly one POST: the code is exchanged once per successful answer.
        assertEquals(1, posts.size());
        assertTrue(posts.get(0), posts.get(0).startsWith("/wechatToken code=CODE1&appId="));
        assertTrue(delegate.isLogin());
        assertEquals("AT1", delegate.getAccountInfo().get("accessToken"));

        Calls out = new Calls();
        // No await here: the logout result is already recorded in seen when logout returns.
        delegate.logout(out);
        assertEquals("success null", out.seen.get(0));
        assertFalse(delegate.isLogin());
        assertNull(delegate.getAccountInfo());
    }

    @Test
    public void cancelAndAForeignStateExchangeNoCode() throws Exception {
        WeChatApp.install(0x27000D00);
        WechatAuthDelegate delegate = new WechatAuthDelegate();
        Calls cancelled = new Calls();
        Intent request = login(delegate, cancelled);
        // errCode -2 is reported as "cancel" and leads to no exchange.
        answer(request, WeChatApp.read(request, new SendAuth.Req()).state, -2);
        assertEquals("cancel", cancelled.await());

        Calls foreign = new Calls();
        // A state other than the one this login sent is rejected with an error, and neither answer
        // posts anything or logs the delegate in.
        answer(login(delegate, foreign), "animal1234other", 0);
        assertEquals("error -1 Login Error,no request!", foreign.await());
        assertTrue(posts.isEmpty());
        assertFalse(delegate.isLogin());
    }

    @Test
    public void theTimeoutCoversASlowTokenExchange() throws Exception {
        WeChatApp.install(0x27000D00);
        WechatAuthDelegate delegate = new WechatAuthDelegate();
        // The 0.3f timeout expires well before the 1500 ms reply delay; the finally block puts
        // 5.0f back so later tests run with it.
        WechatAuthProxy.get().setLoginTimeout(0.3f);
        delayMillis = 1500;
        try {
            Calls cb = new Calls();
            Intent request = login(delegate, cb);
            answer(request, WeChatApp.read(request, new SendAuth.Req()).state, 0);
            assertEquals("error -1 Login Error,timeout!", cb.await());
            // take waits for the exchange request itself; the sleep and idle then give a late
            // reply time to reach the main thread, where it must not add a second result.
            server.take();
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertEquals("the late token is not delivered", 1, cb.seen.size());
            assertFalse(delegate.isLogin());
        } finally {
            WechatAuthProxy.get().setLoginTimeout(5.0f);
        }
    }

    @Test
    public void withoutWeChatOrWithAForgedOneNoRequestIsSent() throws Exception {
        WechatAuthDelegate delegate = new WechatAuthDelegate();
        delegate.login(new Calls());
        // With no WeChat installed, login starts nothing in WeChat.
        assertNull(WeChatApp.nextRequest());

        WeChatApp.installForged(0x27000D00);
        // A com.tencent.mm with another certificate does not count as installed, so again no
        // request is started.
        assertFalse(WechatAuthProxy.get().isWXAppInstalled());
        delegate.login(new Calls());
        assertNull(WeChatApp.nextRequest());
    }

    @Test
    public void qrLoginOpensTheQrScreenAndItsCloseButtonEndsTheLogin() throws Exception {
        // The QR screen asks open.weixin.qq.com for the code; that request is sent to the local
        // server acting as proxy, which refuses it.
        String oldProxy = System.getProperty("https.proxyHost");
        // JVM-wide proxy settings route the QR screen's HTTPS request to the local server; the
        // finally block restores the host and clears the port, which had no saved value.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        try {
            WechatAuthDelegate delegate = new WechatAuthDelegate();
            Calls cb = new Calls();
            // QR login does not go through the SDK: it starts QRCodeLoginActivity from the main
            // activity, passing the three arguments as extras.
            delegate.qrLogin(cb, "SIG", "NONCE", "1700000000");
            Intent open = shadowOf(MainActivityHolder.ACTIVITY).getNextStartedActivity();
            assertEquals(QRCodeLoginActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("SIG", open.getStringExtra("signature"));
            assertEquals("NONCE", open.getStringExtra("noncestr"));
            assertEquals("1700000000", open.getStringExtra("timestamp"));

            // Created but not idled: the refused code request must not answer before the click.
            ActivityController<QRCodeLoginActivity> qr = Robolectric.buildActivity(QRCodeLoginActivity.class, open).create();
            // The close button is the first child of the layout that fills the activity's content
            // view.
            android.widget.LinearLayout layout = (android.widget.LinearLayout) ((android.view.ViewGroup)
                    qr.get().findViewById(android.R.id.content)).getChildAt(0);
            layout.getChildAt(0).performClick();
            assertTrue(qr.get().isFinishing());
            // Clicking close finishes the screen and reports "cancel" to the login callback.
            assertEquals("cancel", cb.await());
            qr.destroy();
        } finally {
            if (oldProxy == null) {
                System.clearProperty("https.proxyHost");
            } else {
                System.setProperty("https.proxyHost", oldProxy);
            }
            System.clearProperty("https.proxyPort");
        }
    }
}
