/*
 * Tests the session and timeline share delegates, which build SendMessageToWX requests and get
 * their answer through hellolua.wxapi.WXEntryActivity. setUp writes a 200×200 PNG that serves as
 * both image and thumb, and fills params with title, text, link and the file paths. Each share is
 * read back as the newest request that WXAPIFactory recorded. The answer activity must route the
 * result to the callback whose request has the same transaction. setInstalledWeChat sets the
 * client version the delegates check, and tearDown sets it back to 0, which the last test treats
 * as no client.
 */
package com.misarel.android.platform.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import com.misarel.android.R;
import com.misarel.android.Calls;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Shares through the old WeChat SDK (stand-in): WeChatAgent and hellolua.wxapi.WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAgentShareTest {
    private ActivityController<MainActivity> main;
    /**
     * JUnit makes a new test instance for each test, so this map is filled fresh by every setUp.
     */
    private final Map<String, String> params = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        File png = new File(main.get().getFilesDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        params.put("title", "T");
        params.put("text", "hello");
        params.put("link", "https://example.org/a");
        params.put("image", png.getAbsolutePath());
        params.put("thumb", png.getAbsolutePath());
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        WXAPIFactory.setInstalledWeChat(0);
    }

    private static SendMessageToWX.Req last() {
        // Idling first lets sends queued on the main looper be recorded. If nothing was sent,
        // get(size - 1) throws.
        ShadowLooper.idleMainLooper();
        List<?> sent = WXAPIFactory.sentRequests();
        return (SendMessageToWX.Req) sent.get(sent.size() - 1);
    }

    /** WeChat opens the old entry activity with its answer. */
    private static void answer(int errCode, String transaction) {
        Intent intent = new Intent().putExtra("wx_errcode", errCode).putExtra("wx_transaction", transaction)
                .putExtra("wx_errstr", errCode == 0 ? null : "code " + errCode);
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create();
        // The entry activity must finish itself while being created.
        assertTrue(entry.get().isFinishing());
        entry.destroy();
    }

    @Test
    public void sessionAndTimelineSharesSendTheirMessagesAndHearTheAnswer() throws Exception {
        // A client version that all four shares accept. The last test shows that a lower version
        // refuses timeline shares.
        WXAPIFactory.setInstalledWeChat(0x21020001);
        WeChatSessionShareDelegate session = new WeChatSessionShareDelegate();
        WeChatTimelineShareDelegate timeline = new WeChatTimelineShareDelegate();
        Calls cb = new Calls();

        session.shareText(params, cb);
        SendMessageToWX.Req text = last();
        assertEquals("hello", ((WXTextObject) text.message.mediaObject).text);
        assertEquals(SendMessageToWX.Req.WXSceneSession, text.scene);

        session.shareImage(params, cb);
        SendMessageToWX.Req image = last();
        // A session image share sends an app-extend object whose extInfo is the app name, plus
        // thumbnail bytes. The timeline image below sends a WXImageObject with raw image data.
        assertEquals(main.get().getString(R.string.animal_app_name), ((WXAppExtendObject) image.message.mediaObject).extInfo);
        assertNotNull(image.message.thumbData);

        timeline.shareImage(params, cb);
        SendMessageToWX.Req picture = last();
        assertNotNull(((WXImageObject) picture.message.mediaObject).imageData);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, picture.scene);

        timeline.shareLink(params, cb);
        SendMessageToWX.Req link = last();
        assertEquals("https://example.org/a", ((WXWebpageObject) link.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, link.scene);
        // All four shares used one callback, and none has answered yet, because a result arrives
        // only with the client's response.
        assertTrue(cb.seen.isEmpty());

        // Only the link's transaction is answered, and its success result carries that
        // transaction.
        answer(0, link.transaction);
        assertEquals("success " + link.transaction, cb.await());
    }

    @Test
    public void aTextShareHearsItsOwnAnswer() throws Exception {
        WXAPIFactory.setInstalledWeChat(0x21020001);
        WeChatSessionShareDelegate session = new WeChatSessionShareDelegate();
        Calls link = new Calls();
        // Two shares are left open, and the answer goes to the text share's transaction. A -2 maps
        // to "cancel" for that share alone.
        session.shareLink(params, link);
        Calls text = new Calls();
        session.shareText(params, text);
        answer(-2, last().transaction);
        assertEquals("cancel", text.await());
        assertTrue("the earlier share hears nothing", link.seen.isEmpty());

        Calls failed = new Calls();
        session.shareText(params, failed);
        answer(-3, last().transaction);
        assertEquals("error -3 code -3", failed.await());
    }

    @Test
    public void missingOrTooOldWeChatFailsTheShare() throws Exception {
        Calls absent = new Calls();
        new WeChatSessionShareDelegate().shareText(params, absent);
        // With no client installed, the share fails at once with "error 0 failed" and shows the
        // not-installed toast.
        assertEquals("error 0 failed", absent.await());
        assertEquals(main.get().getString(R.string.animal_tip_weixin_not_install), ShadowToast.getTextOfLatestToast());

        // An older version fails a timeline share with its own toast. The empty sentRequests check
        // shows neither failed share sent anything.
        WXAPIFactory.setInstalledWeChat(0x21010000);
        Calls old = new Calls();
        new WeChatTimelineShareDelegate().shareLink(params, old);
        assertEquals("error 0 failed", old.await());
        assertEquals(main.get().getString(R.string.animal_tip_timeline_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(WXAPIFactory.sentRequests().isEmpty());
    }
}
