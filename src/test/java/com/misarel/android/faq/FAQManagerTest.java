package com.misarel.android.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import com.misarel.android.R;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.smtt.sdk.WebView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class FAQManagerTest {
    private ActivityController<MainActivity> main;
    private ActivityController<FAQActivity> faq;
    private final List<String> events = new ArrayList<>();

    /** Records what the game hears, and that it hears it on the GL thread. */
    private final FAQViewDelegate delegate = new FAQViewDelegate() {
        private void add(String e) {
            assertEquals(Cocos2dxRenderer.getGLThreadId(), Thread.currentThread().getId());
            events.add(e);
        }

        public void onViewDidAppear() {
            add("appear");
        }

        public void onOpenTab(int tag) {
            add("tab" + tag);
        }

        public void onOpenFcBridge(String data) {
            add("fc" + data);
        }

        public void onViewDidDisappear() {
            add("disappear");
        }
    };

    @After
    public void tearDown() {
        if (faq != null) {
            faq.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** A tab as Lua hands it over: numbers arrive as Double. */
    private static HashMap<String, Object> tab(double tag, String url, String openUrl) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("tag", tag);
        m.put("url", url);
        m.put("open_url", openUrl);
        m.put("is_default", tag == 1);
        m.put("btn_img", "drawable/faq_bar_bg_0");
        return m;
    }

    private static WebView webView(View root) {
        return (WebView) ((LinearLayout) root.findViewById(R.id.webViewContainer)).getChildAt(0);
    }

    /** The page navigates to url; the system web view asks the screen's client first. */
    private static void pageNavigates(View root, String url) {
        android.webkit.WebView system = (android.webkit.WebView) webView(root).getView();
        shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, url);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dialogShowsOneTabPerEntryAndAnswersPageMessages() {
        main = Launcher.start(null);
        ArrayList<HashMap<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab(1, "http://127.0.0.1:9/faq", "http://127.0.0.1:9/faq?first"));
        tabs.add(tab(3, "http://127.0.0.1:9/kefu", null));
        FAQManager.getInstance().showWithConfig(tabs, null, delegate, true);
        ShadowLooper.idleMainLooper();

        Fragment dialog = main.get().getFragmentManager().findFragmentByTag("faqView");
        assertTrue(dialog instanceof FAQViewDialog);
        View root = dialog.getView();
        TabHost host = root.findViewById(R.id.tabBar);
        assertEquals(2, host.getTabWidget().getTabCount());
        assertEquals("http://127.0.0.1:9/faq?first", webView(root).getUrl());
        assertEquals(List.of("tab1", "appear"), events);

        host.getTabWidget().getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:9/kefu", webView(root).getUrl());
        host.getTabWidget().getChildTabViewAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:9/faq", webView(root).getUrl());

        String unread = "{\"name\":\"updateUnread\",\"param\":{\"unread\":120}}";
        pageNavigates(root, "fcbridge://" + unread);
        TextView badge = host.getTabWidget().getChildTabViewAt(1).findViewById(R.id.faq_tab_item_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText().toString());

        pageNavigates(root, "fcbridge://{\"action\":\"close\"}");
        assertNull(main.get().getFragmentManager().findFragmentByTag("faqView"));
        assertEquals(List.of("tab1", "appear", "tab3", "tab1", "fc" + unread, "fc{\"action\":\"close\"}",
                "disappear"), events);
    }

    @Test
    public void packageLinkFallsBackToAnyBrowserWithoutTheStockOne() {
        main = Launcher.start(null);
        ArrayList<HashMap<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab(1, "http://127.0.0.1:9/faq", null));
        FAQManager.getInstance().showWithConfig(tabs, null, delegate, true);
        ShadowLooper.idleMainLooper();
        View root = main.get().getFragmentManager().findFragmentByTag("faqView").getView();

        // The device has a browser, but not the stock com.android.browser one.
        String apk = "http://127.0.0.1:9/game.apk";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(main.get().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(apk)), browser);
        shadowOf(main.get().getApplication()).checkActivities(true);

        pageNavigates(root, apk);
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(apk, opened.getDataString());
        assertNull(opened.getComponent());
    }

    @Test
    public void activityStyleClosesOnABridgeMessage() {
        main = Launcher.start(null);
        ArrayList<HashMap<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab(1, "http://127.0.0.1:9/faq", null));
        HashMap<String, Object> ui = new HashMap<>();
        ui.put("disable_keyback", "TRUE");
        FAQManager.getInstance().showWithConfig(tabs, ui, delegate, false);
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), started.getComponent().getClassName());
        faq = Robolectric.buildActivity(FAQActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        View root = faq.get().findViewById(android.R.id.content).getRootView();
        assertEquals("http://127.0.0.1:9/faq", webView(root).getUrl());
        // A single tab hides the tab bar; back is switched off by the config.
        assertEquals(View.GONE, ((TabHost) root.findViewById(R.id.tabBar)).getTabWidget().getVisibility());
        faq.get().onBackPressed();
        assertFalse(faq.get().isFinishing());

        String msg = "{\"action\":\"close\"}";
        pageNavigates(root, "fcbridge://" + msg);
        assertTrue(faq.get().isFinishing());
        assertEquals(List.of("tab1", "appear", "fc" + msg), events);
    }

    @Test
    public void configWithoutTabsIsRefused() {
        main = Launcher.start(null);
        FAQManager.getInstance().showWithConfig(new ArrayList<HashMap<String, Object>>(), null, delegate, true);
        ShadowLooper.idleMainLooper();
        assertEquals("配置错误！", ShadowToast.getTextOfLatestToast());
        assertNull(main.get().getFragmentManager().findFragmentByTag("faqView"));
        assertEquals(List.of("disappear"), events);
    }
}
