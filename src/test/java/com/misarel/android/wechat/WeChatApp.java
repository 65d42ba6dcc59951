package com.misarel.android.wechat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A stand-in WeChat app for tests: package com.tencent.mm in Robolectric's package manager with the
 * meta-data the served OpenSDK reads. The SDK only talks to a com.tencent.mm that carries the
 * WeChat certificate it holds as a constant; {@link #install} signs with that certificate, read
 * from the SDK. The stand-in reads the requests the SDK starts in it and answers with the intents
 * WeChat sends back: to the app's exported {@code <package>.wxapi.WXEntryActivity} (or
 * {@code WXPayEntryActivity} for payments), with the token and checksum the SDK's handleIntent checks.
 * It has no content provider: the SDK's token and settings queries to WeChat find none and the SDK
 * goes on without them.
 */
public final class WeChatApp {
    public static final String PACKAGE = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
    /** The activity the SDK starts with a payment, named by WeChat's meta-data. */
    public static final String PAY_ENTRY = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity";

    private static int sdkVersion;

    private WeChatApp() {
    }

    /** WeChat signed with the certificate the SDK checks, reporting the given open-SDK level. */
    public static void install(int openSdkVersion) throws ReflectiveOperationException {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        install(openSdkVersion, new Signature((String) certificate.get(null)));
    }

    /** A com.tencent.mm signed with another certificate. */
    public static void installForged(int openSdkVersion) {
        install(openSdkVersion, new Signature("30820122300d06092a864886f70d01010105000382010f00"));
    }

    private static void install(int openSdkVersion, Signature signature) {
        sdkVersion = openSdkVersion;
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[] {signature};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", openSdkVersion);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The next request the SDK started in WeChat, or null if none was started. */
    public static Intent nextRequest() {
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && PACKAGE.equals(started.getComponent().getPackageName())) {
                return started;
            }
        }
        return null;
    }

    /** The request's message read as WeChat reads it, into req. */
    public static <T extends BaseReq> T read(Intent request, T req) {
        req.fromBundle(request.getExtras());
        return req;
    }

    /**
     * WeChat's answer to request: resp with the request's transaction and content, sent to the
     * requesting app's entry activity, which is created (as Android starts it) and returned.
     */
    public static Activity answer(Intent request, BaseResp resp) throws ClassNotFoundException {
        String app = request.getStringExtra(ConstantsAPI.APP_PACKAGE);
        String entry = app + (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
        String content = request.getStringExtra(ConstantsAPI.CONTENT);
        resp.transaction = request.getStringExtra("_wxapi_basereq_transaction");
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent answer = new Intent().setClassName(app, entry).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, sdkVersion)
                .putExtra(ConstantsAPI.APP_PACKAGE, PACKAGE)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, PACKAGE));
        ActivityInfo declared;
        try {
            declared = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new ComponentName(app, entry), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError("the manifest declares no " + entry, e);
        }
        assertTrue(entry + " is not exported", declared.exported);
        ActivityController<? extends Activity> started =
                Robolectric.buildActivity(Class.forName(entry).asSubclass(Activity.class), answer).create();
        ShadowLooper.idleMainLooper();
        return started.get();
    }
}
