/*
 * Tests the channel started under "he". WeiboAuthorizeDelegate logs in through SsoHandler and
 * keeps the token with WeiboAccessTokenKeeper, where a new delegate finds it. WeiboShareAdapter
 * shares start WeiboShareActivity, send through WeiboShareSDK and report the client's answer.
 * tearDown clears the delegate's static instance, signs out of SsoHandler and sets the installed
 * client API back to 0, which the share test treats as no client.
 */
package com.misarel.android.platform.weibo;

import static com.misarel.android.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.InvokeCallback;
import com.misarel.android.platform.Channel;
import com.misarel.hellolua.MainActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Weibo: SSO login with the kept token, profile, logout, and shares through WeiboShareActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeiboTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        Channel.stop(main);
        ReflectionHelpers.setStaticField(WeiboAuthorizeDelegate.class, "instance", null);
        SsoHandler.setSignedInUser(null, null);
        WeiboShareSDK.setInstalledClientApi(0);
    }

    @Test
    public void ssoLoginKeepsTheTokenForProfileAndLogout() throws Exception {
        main = Channel.start("he", null);
        WeiboAuthorizeDelegate auth = new WeiboAuthorizeDelegate();
        // With no SSO user, login answers "cancel".
        assertEquals("cancel", call(auth::login));
        SsoHandler.setSignedInUser("1001", "微博君");
        String login = call(auth::login);
        assertTrue(login, login.contains("openId=1001") && login.contains("nick=微博君") && login.contains("accessToken=wb-"));
        // The kept token is readable straight from the activity's context and holds uid 1001.
        assertEquals("1001", WeiboAccessTokenKeeper.readAccessToken(main.get()).getUid());

        // A new run reads the kept token.
        WeiboAuthorizeDelegate again = new WeiboAuthorizeDelegate();
        assertTrue(again.isLogin());
        // The profile is answered from the kept token alone; no login call came first.
        String profile = call(again::getUserProfile);
        assertTrue(profile, profile.contains("openId=1001") && profile.contains("nick=微博君"));
        assertEquals("success null", call(again::logout));
        assertFalse(again.isLogin());
        assertEquals("cancel", call(again::getUserProfile));
        // Logout clears the kept token, so the profile cancels and the stored session is no longer
        // valid.
        assertFalse(WeiboAccessTokenKeeper.readAccessToken(main.get()).isSessionValid());

        ConnectivityManager cm = (ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, login cancels and toasts "Network error.".
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("cancel", call(again::login));
        assertEquals("Network error.", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the share activity the share started; the Weibo client (if any) answers with errCode. */
    private ActivityController<WeiboShareActivity> share(Consumer<InvokeCallback> start, Calls cb) throws Exception {
        start.accept(cb);
        // The helper waits until the callback has an answer or an activity has started. When no
        // activity starts (the unreadable-image case), it returns null; otherwise it builds
        // WeiboShareActivity with the started intent and takes it through setup.
        Idle.until("share activity", () -> !cb.seen.isEmpty() || shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(WeiboShareActivity.class, intent).setup();
    }

    private static WeiboMultiMessage sent() {
        // The last request must be a SendMultiMessageToWeiboRequest, or the cast throws.
        return ((SendMultiMessageToWeiboRequest) WeiboShareSDK.getLastRequest()).multiMessage;
    }

    @Test
    public void imageAndLinkSharesGoThroughTheClientAndReportItsAnswer() throws Exception {
        main = Channel.start("he", null);
        File picture = new File(main.get().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WeiboShareAdapter adapter = new WeiboShareAdapter();
        Map<String, String> image = new HashMap<>();
        image.put("text", "看我的分数");
        image.put("image", picture.getPath());

        Calls notInstalled = new Calls();
        ActivityController<WeiboShareActivity> activity = share(cb -> adapter.shareImage(false, image, cb), notInstalled);
        // With API level 0 the share activity still starts, reports error 1012 and finishes
        // itself.
        assertEquals("error 1012 weibo not install", notInstalled.await());
        assertTrue(activity.get().isFinishing());

        WeiboShareSDK.setInstalledClientApi(10351);
        Calls shared = new Calls();
        activity = share(cb -> adapter.shareImage(false, image, cb), shared);
        assertEquals("看我的分数", sent().textObject.text);
        assertTrue(sent().mediaObject instanceof ImageObject);
        // The client's answer arrives as a new intent with _weibo_resp_errcode: 0 gives "success
        // null" and 1 gives "cancel".
        activity.newIntent(new Intent().putExtra("_weibo_resp_errcode", 0));
        assertEquals("success null", shared.await());
        assertTrue(activity.get().isFinishing());

        Map<String, String> link = new HashMap<>(image);
        link.put("title", "开心消消乐");
        link.put("link", "https://example.invalid/play");
        link.put("thumb", picture.getPath());
        Calls cancelled = new Calls();
        activity = share(cb -> adapter.shareLink(false, link, cb), cancelled);
        activity.newIntent(new Intent().putExtra("_weibo_resp_errcode", 1));
        assertEquals("cancel", cancelled.await());

        image.put("image", "/no/such/picture.png");
        Calls unreadable = new Calls();
        // A missing image file stops the share before any activity starts, so the helper returns
        // null and the only result is the load error.
        assertEquals(null, share(cb -> adapter.shareImage(false, image, cb), unreadable));
        assertEquals("error 0 load image failed", unreadable.seen.get(0));
        // Invites are not supported here and fail with -4.
        assertEquals("error -4 ERR_NOTSUPPORT", call(cb -> adapter.sendInviteMessage(null, link, cb)));
    }
}
