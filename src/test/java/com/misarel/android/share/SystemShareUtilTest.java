/*
 * Checks SystemShareUtil's share paths against Robolectric's package manager: text and images to
 * an installed WeChat share activity, links through the system chooser, and the error codes when
 * no app resolves or a file cannot be exposed. Each share reports through Calls and, when it
 * launches something, starts an activity for result from the game activity. shared awaits the
 * callback and then takes that launch. Launcher's FileProvider roots are cleared before launch and
 * after teardown, so the content Uri check starts from the same roots in both tests.
 */
package com.misarel.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.misarel.android.Calls;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.File;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SystemShareUtilTest {
    /**
     * This is the explicit component the WeChat shares are expected to name; installWechat
     * registers it.
     */
    private static final ComponentName WECHAT = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    private ActivityController<MainActivity> main;
    private ShadowActivity game;

    @Before
    public void setUp() throws Exception {
        Launcher.clearFileProviderRoots();
        main = Launcher.start(null);
        game = shadowOf(main.get());
        // Drains the activities the launch itself started for result, so shared later sees only
        // the share's launch.
        while (game.getNextStartedActivityForResult() != null) {
            // what the start itself launched
        }
    }

    /** WeChat installed: its share screen takes text and images. */
    private void installWechat() throws Exception {
        PackageManager pm = main.get().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(WECHAT);
        // The filter takes ACTION_SEND in the default category for text and images, matching both
        // WeChat shares used below.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/*");
        send.addDataType("image/*");
        shadowOf(pm).addIntentFilterForActivity(WECHAT, send);
    }

    @After
    public void tearDown() throws Exception {
        main.pause().stop().destroy();
        Launcher.clearFileProviderRoots();
    }

    /**
     * Returns null when the share started nothing, which the error test relies on.
     */
    private ShadowActivity.IntentForResult shared(Calls calls) throws InterruptedException {
        calls.await();
        return game.getNextStartedActivityForResult();
    }

    @Test
    public void sharesGoToTheNamedAppOrAChooser() throws Exception {
        installWechat();
        PackageManager pm = main.get().getPackageManager();
        Calls calls = new Calls();
        // The extras map is copied onto the intent, so from=game comes out as a string extra next
        // to EXTRA_TEXT.
        SystemShareUtil.getInstance().shareTextToWechat(false, "Come play", null, Collections.singletonMap("from", "game"), calls);
        ShadowActivity.IntentForResult sent = shared(calls);
        assertEquals("success null", calls.last("success"));
        assertEquals(SystemShareUtil.REQUEST_SYS_SHARE, sent.requestCode);
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals(WECHAT, sent.intent.getComponent());
        assertEquals("Come play", sent.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("game", sent.intent.getStringExtra("from"));

        // A link to any app: the system chooser.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // The chooser activity is registered so the ACTION_CHOOSER intent resolves; the link
        // itself travels as EXTRA_TEXT of the wrapped intent.
        shadowOf(pm).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(chooser, filter);
        Calls link = new Calls();
        SystemShareUtil.getInstance().shareLink("https://example.org/invite", "Invite", "Join me", null, link);
        sent = shared(link);
        assertEquals(Intent.ACTION_CHOOSER, sent.intent.getAction());
        Intent inner = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.org/invite", inner.getStringExtra(Intent.EXTRA_TEXT));

        // An image from the game's files goes as a content Uri.
        File image = new File(main.get().getFilesDir(), "shot.png");
        // The file is never created, yet a path under getFilesDir is enough for the share to
        // produce a content Uri.
        Calls pic = new Calls();
        SystemShareUtil.getInstance().shareImageToWechat(false, image.getPath(), "Look", null, pic);
        sent = shared(pic);
        Uri stream = sent.intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void anAppThatCannotResolveGivesTheErrorCodes() throws Exception {
        Calls qq = new Calls();
        // No QQ activity is installed in this test, so resolving fails with error -2 and nothing
        // is launched.
        SystemShareUtil.getInstance().shareTextToQQ(false, "hi", null, qq);
        assertNull(shared(qq));
        assertEquals("error -2 no resolve activity", qq.last("error"));

        // An image path outside the shared folders cannot be handed out.
        installWechat();
        Calls bad = new Calls();
        // /proc lies outside the provider's roots, so no Uri can be made: error -3 names the path
        // and nothing is launched.
        SystemShareUtil.getInstance().shareImageToWechat(true, "/proc/self/x.png", "t", null, bad);
        assertNull(shared(bad));
        assertEquals("error -3 file path=/proc/self/x.png", bad.last("error"));
    }
}
