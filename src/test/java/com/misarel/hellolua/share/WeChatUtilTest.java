/*
 * Tests WeChatUtil's sharing against a WeChatApp test helper, which records the request intents
 * the WeChat SDK starts, and WXEntryActivity, which receives WeChat's answers. setUp routes HTTPS
 * through a LocalServer proxy that answers 403, starts MainActivity, calls isWXInstalled and
 * drains the looper. It then writes two blank PNGs to serve as thumbnail and image. Each test
 * installs WeChat at the timeline-supported version, installs a forged one, or installs none, then
 * shares through the singleton and decodes the recorded request with WeChatApp.read. Calls objects
 * record each outcome as "success <transaction>", "cancel" or "error <code> <text>".
 */
package com.misarel.hellolua.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import com.misarel.AndroidAnimal.wxapi.WXEntryActivity;
import com.misarel.android.LocalServer;
import com.misarel.android.Calls;
import com.misarel.android.wechat.WeChatApp;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WeChatUtilTest {
    private ActivityController<MainActivity> main;
    private LocalServer proxy;
    private String thumb;
    private String image;

    @Before
    public void setUp() throws Exception {
        // The SDK asks mp.weixin.qq.com about shared links; the local server, as proxy, refuses it.
        proxy = new LocalServer(403, "");
        // Only the HTTPS proxy properties are set; tearDown clears them and closes the server so
        // later test classes connect normally.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.port()));
        main = Launcher.start(null);
        WeChatUtil.INSTANCE.isWXInstalled();
        ShadowLooper.idleMainLooper();
        // A 40-pixel thumbnail and a 300-pixel image, both blank ARGB bitmaps compressed to PNG at
        // quality 100.
        thumb = png("thumb.png", 40);
        image = png("image.png", 300);
    }

    @After
    public void tearDown() throws Exception {
        main.pause().stop().destroy();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        proxy.close();
    }

    /**
     * Writes a square blank bitmap with sides of the given size into the activity's files
     * directory and returns the absolute path, which is the form the share methods take.
     */
    private String png(String name, int size) throws Exception {
        File file = new File(main.get().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The share request the SDK started in the stand-in WeChat. */
    private static Intent request() {
        Intent request = WeChatApp.nextRequest();
        assertNotNull("no share request reached WeChat", request);
        return request;
    }

    /**
     * Pulls the next recorded request intent and decodes its extras into a fresh
     * SendMessageToWX.Req.
     */
    private static SendMessageToWX.Req last() {
        return WeChatApp.read(request(), new SendMessageToWX.Req());
    }

    @Test
    public void textImageLinkFileAndMiniProgramSharesBuildTheirRequests() throws Exception {
        // Installed at exactly the timeline-supported version, so shares to the timeline scene are
        // accepted.
        WeChatApp.install(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        Calls cb = new Calls();

        // The text share takes no scene argument; the request shows it going to the timeline
        // scene.
        assertTrue(WeChatUtil.INSTANCE.sendAnimalTextMessage("hello", cb));
        SendMessageToWX.Req text = last();
        assertEquals("hello", ((WXTextObject) text.message.mediaObject).text);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, text.scene);
        // Compared by reference: the util stores the caller's own Calls object as the static share
        // callback.
        assertTrue(WeChatUtil.mShareCallback == cb);

        assertTrue(WeChatUtil.INSTANCE.sendImageMessage("pic", thumb, image, SendMessageToWX.Req.WXSceneSession, cb));
        SendMessageToWX.Req img = last();
        assertTrue(img.message.mediaObject instanceof WXImageObject);
        // thumbData is filled from the thumbnail path, so an image share carries both the image
        // object and the thumbnail bytes.
        assertNotNull(img.message.thumbData);
        assertEquals(SendMessageToWX.Req.WXSceneSession, img.scene);

        assertTrue(WeChatUtil.INSTANCE.sendLinkMessage("msg", "title", SendMessageToWX.Req.WXSceneTimeline, thumb,
                "https://example.org/page", cb));
        SendMessageToWX.Req link = last();
        assertEquals("https://example.org/page", ((WXWebpageObject) link.message.mediaObject).webpageUrl);
        assertEquals("title", link.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, link.scene);

        // Name and extension are joined into the title "report.png"; the file goes out as a
        // content URI rather than a path, and the request uses the session scene.
        assertTrue(WeChatUtil.INSTANCE.sendFileMessage("report", thumb, image, "png", cb));
        SendMessageToWX.Req file = last();
        assertEquals("report.png", file.message.title);
        assertTrue(((WXFileObject) file.message.mediaObject).filePath.startsWith("content://"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, file.scene);

        // The last argument, 2, is the mini program type and reaches the request unchanged.
        assertTrue(WeChatUtil.INSTANCE.launchMiniApp("gh_1", "/pages/a", "T", "D", thumb, "https://example.org", 2));
        WXMiniProgramObject mini = (WXMiniProgramObject) last().message.mediaObject;
        // The SDK hands WeChat the mini program's user name and path in this form.
        assertEquals("gh_1@app", mini.userName);
        assertEquals("/pages/a.html", mini.path);
        assertEquals(2, mini.miniprogramType);
        // Building and sending requests answers nothing; callbacks fire only when WeChat replies
        // through the entry activity.
        assertTrue("nothing answered yet", cb.seen.isEmpty());
    }

    @Test
    public void aGifFromTheAssetsIsSharedWithItsBytes() throws Exception {
        WeChatApp.install(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        // Given an asset name instead of a URL, the GIF share reads the asset, and the emoji data
        // equals the asset's bytes exactly.
        assertTrue(WeChatUtil.INSTANCE.sendGifMessage("gif", thumb, "default_icon.png", SendMessageToWX.Req.WXSceneSession, new Calls()));
        byte[] asset = main.get().getAssets().open("default_icon.png").readAllBytes();
        assertArrayEquals(asset, ((WXEmojiObject) last().message.mediaObject).emojiData);
    }

    @Test
    public void aGifWhoseDownloadFailsEndsInAnError() throws Exception {
        WeChatApp.install(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        Calls cb = new Calls();
        // The proxy refuses the download, yet the call still returns true; the failure arrives
        // later as "error 0 " and no request reaches WeChat.
        assertTrue(WeChatUtil.INSTANCE.sendGifMessage("gif", thumb, proxy.url("/anim.gif"), SendMessageToWX.Req.WXSceneSession, cb));
        assertEquals("error 0 ", cb.await());
        assertNull(WeChatApp.nextRequest());
    }

    @Test
    public void withoutWeChatOrWithAForgedOneEveryShareFailsAtOnce() throws Exception {
        assertAllSharesFail();
        WeChatApp.installForged(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        assertAllSharesFail();
    }

    /**
     * Each share with a callback returns false and answers "error 0 " (code 0, empty text) without
     * any request. launchMiniApp takes no callback, so only its false result and isWXInstalled's
     * are checked.
     */
    private void assertAllSharesFail() throws Exception {
        Calls text = new Calls();
        assertFalse(WeChatUtil.INSTANCE.sendAnimalTextMessage("hello", text));
        assertEquals("error 0 ", text.await());
        Calls img = new Calls();
        assertFalse(WeChatUtil.INSTANCE.sendImageMessage("pic", thumb, image, 0, img));
        assertEquals("error 0 ", img.await());
        Calls link = new Calls();
        assertFalse(WeChatUtil.INSTANCE.sendLinkMessage("m", "t", 0, thumb, "https://example.org", link));
        assertEquals("error 0 ", link.await());
        assertFalse(WeChatUtil.INSTANCE.launchMiniApp("gh_1", "/p", "T", "D", thumb, "https://example.org", 0));
        assertFalse(WeChatUtil.INSTANCE.isWXInstalled());
        assertNull(WeChatApp.nextRequest());
    }

    /** WeChat's answer to the share request, through WXEntryActivity. */
    private static void answer(Intent request, int errCode, String errStr) throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        // Checks that WeChatApp delivered the response to a WXEntryActivity instance, the activity
        // that forwards it to the share callback.
        assertSame(WXEntryActivity.class, WeChatApp.answer(request, resp).getClass());
    }

    @Test
    public void theAnswerAtTheEntryActivityReachesThatSharesCallback() throws Exception {
        WeChatApp.install(WeChatUtil.WE_CHAT_TIMELINE_SUPPORTED_VERSION);
        Calls first = new Calls();
        WeChatUtil.INSTANCE.sendAnimalTextMessage("one", first);
        // Removes the first share's request from the queue so that the next request() returns the
        // link share.
        request();
        Calls shared = new Calls();
        WeChatUtil.INSTANCE.sendLinkMessage("m", "t", 0, thumb, "https://example.org", shared);
        Intent request = request();
        // The transaction id put into the request is what comes back in the success string.
        String transaction = WeChatApp.read(request, new SendMessageToWX.Req()).transaction;
        answer(request, 0, null);
        assertEquals("success " + transaction, shared.await());
        // The first share's Calls stays empty, because the answer reaches only the callback of the
        // share it belongs to.
        assertTrue(first.seen.isEmpty());

        Calls cancelled = new Calls();
        WeChatUtil.INSTANCE.sendAnimalTextMessage("two", cancelled);
        // errCode -2 maps to "cancel" with no code; -3 with text "denied" maps to "error -3
        // denied".
        answer(request(), -2, null);
        assertEquals("cancel", cancelled.await());

        Calls failed = new Calls();
        WeChatUtil.INSTANCE.sendAnimalTextMessage("three", failed);
        answer(request(), -3, "denied");
        assertEquals("error -3 denied", failed.await());
    }
}
