/*
 * Drives WebViewActivity and WebViewFrame under Robolectric and checks that each loads its init
 * URL with JavaScript on, then closes when the page's script calls the "WebViewLogic" bridge.
 * pageAsksToClose acts as that script: it looks up the registered bridge object, invokes
 * closeWebView on it reflectively, then drains the main looper so any close work posted there has
 * run before the assertions read the result.
 */
package com.misarel.android.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;
import com.misarel.android.R;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String PAGE = "http://127.0.0.1:9/notice.html";

    /** The page's script calls WebViewLogic.closeWebView(). */
    private static void pageAsksToClose(WebView web) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewLogic");
        Method close = bridge.getClass().getMethod("closeWebView");
        close.setAccessible(true);
        close.invoke(bridge);
        // Idling the main looper runs whatever the bridge call posted to the main thread, so
        // isFinishing, isAdded and wasDestroyCalled see the closed state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityLoadsTheUrlExtraAndClosesOnRequest() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("__url", PAGE).putExtra("__orientation", "true");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView web = page.get().findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.get().getRequestedOrientation());

        pageAsksToClose(web);
        assertTrue(page.get().isFinishing());
        // The lifecycle must be driven to destroy before the test can check that the activity
        // destroyed its WebView.
        page.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());

        // Without "__orientation" the orientation is left alone.
        intent.removeExtra("__orientation");
        ActivityController<WebViewActivity> portrait = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, portrait.get().getRequestedOrientation());
        // The back button is the second close path, checked here without the bridge.
        portrait.get().onBackPressed();
        assertTrue(portrait.get().isFinishing());
        portrait.pause().stop().destroy();
    }

    @Test
    public void frameShowsTheInitUrlOverTheGameAndCloses() throws Exception {
        // A running MainActivity supplies the fragment manager that hosts the frame; the finally
        // block tears it down even when an assertion fails.
        ActivityController<MainActivity> main = Launcher.start(null);
        try {
            WebViewFrame frame = new WebViewFrame();
            frame.setInitUrl(PAGE);
            frame.show(main.get().getFragmentManager(), "web");
            // show only commits the fragment transaction; idling the looper runs it, so getView
            // and getDialog are available on the next lines.
            shadowOf(Looper.getMainLooper()).idle();
            WebView web = frame.getView().findViewById(R.id.web_view);
            assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
            assertTrue(frame.getDialog().isShowing());

            pageAsksToClose(web);
            assertFalse(frame.isAdded());
            assertTrue(shadowOf(web).wasDestroyCalled());
        } finally {
            main.pause().stop().destroy();
        }
    }
}
