/*
 * Drives PushService under Robolectric with notification-tap intents and checks where each tap
 * leads: an in-app download, a routed detail page, or a started activity. Each test sets the
 * network with onWifi, taps through tap(), then reads the AppStateManager request log, UrlRouter's
 * routed list and ReportManager's reports. SdkTestState.reset runs before and after every test
 * because these recorders are reached statically and outlive one test.
 */
package com.tencent.assistant.oem.superapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.oem.superapp.download.DownloadInfo;
import com.tencent.assistant.oem.superapp.manager.AppStateManager;
import com.tencent.assistant.oem.superapp.model.SimpleAppInfo;
import com.tencent.assistant.oem.superapp.report.ReportManager;
import com.tencent.assistant.utils.UrlRouter;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    /**
     * Base page that the router receives with a fragment of query-style pairs after '#'.
     */
    private static final String DETAIL = "http://superapp.example/open/superapp_pre/detail.htm";
    private Application app;

    @Before
    public void setUp() {
        SdkTestState.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        SdkTestState.reset();
    }

    /** A tap on a push notification with these extras. */
    private void tap(String url, SimpleAppInfo appInfo) {
        // push_type 1 and notification_id 7 are the same for every tap; url and app_info are put
        // only when non-null, so the service sees them as absent rather than null.
        Intent intent = new Intent(app, PushService.class);
        intent.putExtra("push_type", 1);
        intent.putExtra("notification_id", 7);
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (appInfo != null) {
            intent.putExtra("app_info", appInfo);
        }
        // create then startCommand(0, 1) hands the intent to the service as one start request with
        // start id 1.
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
    }

    private static SimpleAppInfo fish() {
        SimpleAppInfo info = new SimpleAppInfo();
        info.appId = 5;
        info.apkId = 6;
        info.apkUrl = "http://store.example/fish.apk";
        info.packageName = "com.example.fish";
        info.versionCode = 3;
        info.recommendId = "r1";
        info.source = "push";
        info.channelId = "c9";
        info.dataAnalysisId = "d2";
        return info;
    }

    private void onWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network through the shadow ConnectivityManager with a connected wifi
        // or mobile network, which decides between downloading and opening the detail page.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    private int lastReportType() {
        // Takes the last entry of the report list, so it throws if nothing was reported.
        return ReportManager.getInstance().reported().get(ReportManager.getInstance().reported().size() - 1).reportType;
    }

    @Test
    public void appPushDownloadsInAppOnWifiAndOtherwiseOpensTheDetailPage() {
        onWifi(true);
        tap(null, fish());
        // The download key is package name, '_' and versionCode: "com.example.fish" and 3 give
        // "com.example.fish_3".
        DownloadInfo started = AppStateManager.getInstance().getDownloadInfo("com.example.fish_3");
        assertEquals(Arrays.asList("start:com.example.fish_3"), AppStateManager.getInstance().requests());
        assertEquals(Collections.singletonList("http://store.example/fish.apk"), started.urls);
        assertEquals("900", started.report.sceneCode);
        // sourceInfo joins source "push" and dataAnalysisId "d2" with four '|' between them.
        assertEquals("push||||d2", started.report.sourceInfo);
        assertEquals(900, lastReportType());
        assertTrue(UrlRouter.routed().isEmpty());

        // On mobile no download starts; the detail page gets appId 5, the push scene, recommendId,
        // source and channelId from fish(), and the report type becomes 300 instead of 900.
        onWifi(false);
        tap(null, fish());
        assertEquals(Arrays.asList(DETAIL + "#appId=5&scene=" + PushManager.getScene()
                + "&recommendId=r1&source=push&channelId=c9"), UrlRouter.routed());
        assertEquals(300, lastReportType());
    }

    @Test
    public void storeLinkOpensTheStoreAppOnlyWhenInstalled() {
        // With no store package installed, the tmast link falls back to the detail page with
        // appId=5848 and starts no activity.
        tap("tmast://appdetails?pname=com.example.fish", null);
        assertEquals(Arrays.asList(DETAIL + "#appId=5848"), UrlRouter.routed());
        assertNull(shadowOf(app).getNextStartedActivity());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        // Once com.tencent.android.qqdownloader is installed, the same tap starts an activity
        // whose data is the link unchanged.
        shadowOf(app.getPackageManager()).installPackage(store);
        tap("tmast://appdetails?pname=com.example.fish", null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("tmast://appdetails?pname=com.example.fish", opened.getDataString());
    }

    @Test
    public void otherLinksGetThePushScene() {
        // A plain link only gets "#scene=300" appended, and exactly one report is made.
        tap("http://store.example/event", null);
        assertEquals(Arrays.asList("http://store.example/event#scene=300"), UrlRouter.routed());
        assertEquals(1, ReportManager.getInstance().reported().size());
    }
}
