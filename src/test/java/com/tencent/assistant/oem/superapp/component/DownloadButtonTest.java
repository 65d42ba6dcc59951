/*
 * Checks that DownloadButton's label follows the download state reported for its ticket, and that
 * a tap sends the request matching the shown state. Each test resets the SDK singletons, starts
 * the main activity and adds a fresh button bound to a DownloadInfo with ticket t1. report() sets
 * a state through AppStateManager and runs the main looper so the button has applied it before the
 * label is read.
 */
package com.tencent.assistant.oem.superapp.component;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.oem.superapp.download.DownloadInfo;
import com.tencent.assistant.oem.superapp.manager.AppStateManager;
import com.tencent.assistant.oem.superapp.state.DownloadStates.DownloadState;
import com.tencent.assistant.oem.superapp.ui.listener.DefaultClickListener;
import com.tencent.assistant.supersdk.TADownloadSdkManager;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadButtonTest {
    private ActivityController<MainActivity> main;
    private DownloadButton button;
    private DownloadInfo info;

    @Before
    public void setUp() {
        // Reset both before and after, so listeners and recorded requests from other tests do not
        // carry over.
        SdkTestState.reset();
        main = Launcher.start(null);
        TADownloadSdkManager.getInstance().setContext(main.get());
        button = new DownloadButton(main.get());
        button.setDefaultClickListener(new DefaultClickListener());
        main.get().getFrameLayout().addView(button);
        info = new DownloadInfo();
        info.ticket = "t1";
        info.packageName = "com.example.fish";
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        SdkTestState.reset();
    }

    private TextView label() {
        // The label is the button's first child; the tests compare its text, text colour and
        // background.
        return (TextView) button.getChildAt(0);
    }

    /** The SDK reports a new state for the download. */
    private void report(DownloadState state) {
        AppStateManager.getInstance().setState(info, state);
        ShadowLooper.idleMainLooper();
    }

    private void tap() {
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at (5,5), inside the button, form one click.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    private int backgroundColor() {
        // The background is a bitmap drawable, so its top-left pixel gives the fill colour.
        return ((BitmapDrawable) label().getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void showsEachStateAndATapAsksTheSdk() {
        info.state = DownloadState.INIT;
        button.setDownloadInfo(info);
        assertEquals("下 载", label().getText().toString());

        // Each row holds the state, its label, its text colour and its background colour; only
        // INSTALLED differs, with a grey background.
        Object[][] looks = {
            {DownloadState.QUEUING, "等待中", "#1ba4ec", "#1ba4ec"},
            {DownloadState.DOWNLOADING, "暂 停", "#1ba4ec", "#1ba4ec"},
            {DownloadState.PAUSED, "继 续", "#1ba4ec", "#1ba4ec"},
            {DownloadState.FAILED, "重 试", "#1ba4ec", "#1ba4ec"},
            {DownloadState.DOWNLOADED, "安 装", "#ef9c2f", "#ef9c2f"},
            {DownloadState.INSTALLED, "打 开", "#1ba4ec", "#cccccc"},
            {DownloadState.REDOWNLOAD, "下 载", "#1ba4ec", "#1ba4ec"},
        };
        for (Object[] look : looks) {
            report((DownloadState) look[0]);
            assertEquals(look[0].toString(), look[1], label().getText().toString());
            assertEquals(look[0].toString(), Color.parseColor((String) look[2]), label().getCurrentTextColor());
            assertEquals(look[0].toString(), Color.parseColor((String) look[3]), backgroundColor());
        }

        // Each tap asks for what the shown state offers; the stand-in store cannot download, so
        // a started or continued download fails.
        report(DownloadState.DOWNLOADING);
        tap();
        assertEquals("继 续", label().getText().toString());
        tap();
        assertEquals("重 试", label().getText().toString());
        tap();
        report(DownloadState.DOWNLOADED);
        tap();
        report(DownloadState.INSTALLED);
        tap();
        report(DownloadState.QUEUING);
        tap();
        assertEquals(Arrays.asList("pause:t1", "continue:t1", "start:t1", "install:t1", "open:t1"),
                AppStateManager.getInstance().requests());
    }

    @Test
    public void updatesOfOtherDownloadsAreIgnored() {
        info.state = DownloadState.DOWNLOADING;
        button.setDownloadInfo(info);
        DownloadInfo other = new DownloadInfo();
        other.ticket = "t2";
        // The button is also registered for t2 and then called directly with an empty ticket;
        // neither update may change a label bound to t1.
        AppStateManager.getInstance().registerListener("t2", button);
        AppStateManager.getInstance().setState(other, DownloadState.INSTALLED);
        button.onAppStateChange("", DownloadState.INSTALLED);
        ShadowLooper.idleMainLooper();
        assertEquals("暂 停", label().getText().toString());
    }
}
