/*
 * Drives application start-up for the main process: the owning Application creates this wrapper
 * and forwards its lifecycle callbacks to it. The wrapper sets up crash handling, meta info and
 * the startup config, then registers platform helper classes with APSManager according to
 * PLATFORM. attachBaseContext must run before onCreate, because it loads StartupConfig and passes
 * its platform name to MainActivityHolder.setPlatformType. Other processes skip most of this work
 * and still run only the CUCCWO reflective install, the configuration-change forwarding and the
 * terminate forwarding. The static _app lets startLogCatch work without an instance.
 */
package com.misarel.AndroidAnimal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.misarel.android.ApplicationHelper;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.share.LogCatch;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.RefInvoke;
import com.misarel.hellolua.StartupConfig;
import com.misarel.hellolua.aps.APSManager;
import com.misarel.hellolua.aps.proxy.SocialPlatformHelperProxy;

import java.lang.reflect.Method;
import java.util.List;

import static com.misarel.android.MainActivityHolder.PLATFORM;

public class MainAppWrapper {
    static final String LOG_TAG = "MainAppContext";

    /**
     * True when this process is the app's main process, or when its name could not be found; it
     * gates nearly all start-up work.
     */
    private boolean isMainProc;

    Application app;
    private long startTime;
    /**
     * Static copy of the application so that the static startLogCatch can hand it to LogCatch; it
     * is set only in the constructor, so it stays null until a wrapper is built.
     */
    static Application _app;

    public MainAppWrapper(Application _app) {
        app = _app;
        this._app = _app;
        String processName = getProcessName(app, android.os.Process.myPid());
        // A null name (no process list, or the pid is not listed) counts as the main process, so
        // start-up still runs in that case.
        isMainProc = processName == null || (app.getPackageName().equals(processName));
    }

    /**
     * Walks the ActivityManager's running-process list and returns the name of the entry whose pid
     * matches, or null if the list is null or no entry matches.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Logs msg with the milliseconds since the previous mark and then moves the mark, so each line
     * shows the cost of one step; for example, marks at 1000 and 1250 log 250. startTime must be
     * set first, which attachBaseContext does.
     */
    private void logTime(String msg) {
        long curTime = System.currentTimeMillis();
        LogUtils.i(LOG_TAG, "MainApplication " + msg + " " + (curTime - startTime));
        startTime = curTime;
    }

    /**
     * Loads a helper class through the app's class loader and calls its static
     * install(Application) by reflection; any failure, including a missing class or method, is
     * only logged. The context argument is not used.
     */
    private void installUnicom(Context context) {
        try {
            ClassLoader cl = app.getClassLoader();
            Class classes = cl.loadClass("com.unicom.shield.Helper");
            Method m = classes.getDeclaredMethod("install", Application.class);
            m.invoke(null, app);
        } catch (Exception e) {
            Log.e(LOG_TAG, String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * Points LogCatch at the static application, starts log capture and flags the build as a
     * development environment.
     */
    public static void startLogCatch() {
        LogCatch.getInstance().setContext(_app);
        LogCatch.getInstance().startLogging();
        ApplicationHelper.setIsDevEnv(true);
    }

    public void attachBaseContext(Context base) {
        if (isMainProc) {
            LogUtils.i(LOG_TAG, "MainApplication attachBaseContext begin");
            startTime = System.currentTimeMillis();
            ApplicationHelper.initJavaCrashHandler(app);
            logTime("initJavaCrashHandler...");
            MetaInfo.init(app);
            logTime("MetaInfo init...");
            // When the APK UUID has changed, StartupConfig.plist is extracted from assets again
            // and the config is loaded only if extraction succeeds; otherwise the existing file is
            // loaded directly.
            if (ApplicationHelper.isApkUUidChanged(app)) {
                if (ApplicationHelper.extractAssetsToFile(app, "StartupConfig.plist")) {
                    StartupConfig.init(app);
                    logTime("init StartupConfig");
                }
            } else {
                StartupConfig.init(app);
                logTime("init StartupConfig");
            }
            if (StartupConfig.isLocalDevelopMode()) {
                startLogCatch();
            }
            // These settings all read StartupConfig, so they must follow its init above.
            ApplicationHelper.setInsideVersion(StartupConfig.getInsideVersion());
            MainActivityHolder.setLocalDevEnv(StartupConfig.isLocalDevelopMode());
            MainActivityHolder.setPlatformType(PlatformType.platformTypeOf(StartupConfig.getPlatformName()));
            LogUtils.setLogEnable(StartupConfig.isLocalDevelopMode());
            initSocialPlatformFactory();
            SocialPlatformHelperProxy.getInstance().onAppAttachBaseContext(app, base);
            logTime("SocialPlatformHelperProxy:onAppAttachBaseContext init...");
        }
        // This check sits outside the main-process guard, so it runs in every process.
        if (PLATFORM == PlatformType.CUCCWO) {
            installUnicom(base);
        }
    }

    /**
     * Main process only: loads the native library for CMGAME, forwards onCreate to the proxy and,
     * for CUCCWO or MIPAD, calls a payment SDK's static init by reflection through RefInvoke.
     */
    public void onCreate() {
        if (isMainProc) {
            if (PLATFORM == PlatformType.CMGAME) {
                try {
                    // A missing library throws LinkageError, which is caught so start-up continues
                    // without setCmgame(true); the log line after the try runs either way.
                    System.loadLibrary("megjb");
                    MainActivityHolder.setCmgame(true);
                } catch (LinkageError e1) {
                    Log.w(LOG_TAG, "==========megjb not found.===========");
                }
                LogUtils.i(LOG_TAG, "load cmgame Library");
            }
            LogUtils.i(LOG_TAG, "MainApplication onCreate begin");
            SocialPlatformHelperProxy.getInstance().onApplicationCreate(app);
            logTime("SocialPlatformHelperProxy:onApplicationCreate init...");

            if (PLATFORM == PlatformType.CUCCWO) {
                RefInvoke.invokeStaticMethod("com.misarel.android.operatorpayment.uni.UniPayment", "initSDK",
                        new Class[]{Application.class, Context.class},
                        new Object[]{app, app});
            } else if (PLATFORM == PlatformType.MIPAD) {
                RefInvoke.invokeStaticMethod("com.xiaomi.gamecenter.wxwap.HyWxWapPay", "init",
                        new Class[]{Context.class, String.class, String.class},
                        new Object[]{app, "YOUR_APP_ID", "YOUR_APP_KEY"});
            }
        }
    }

    /**
     * Forwarded in every process, without the main-process check.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        SocialPlatformHelperProxy.getInstance().onApplicationConfigurationChanged(newConfig);
    }

    public void onTerminate() {
        SocialPlatformHelperProxy.getInstance().onApplicationTerminate(app);
    }

    private void initSocialPlatformFactory() {
        boolean isInit = false;
        // The family checks come before the exact comparisons, so a type matching a family never
        // reaches the later branches.
        if (PlatformType.isBaiduPlatform()) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.hellolua.bridetra.BridetraSocialPlatform");
            isInit = true;
        } else if (PlatformType.isQQPlatform()) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.tencent.YYBYsdkSocialPlatform");
        } else if (PLATFORM == PlatformType.HE_AD_QQ) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.tencent.YYBYsdkSocialPlatform");
        } else if (PLATFORM == PlatformType.QIHOO360 || PLATFORM == PlatformType.QIHOO360_WS) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.qihoo.QihooSocialPlatform");
        } else if (PLATFORM == PlatformType.WANDOUJIA) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.wandoujia.WandoujiaSocialPlatform");
        } else if (PLATFORM == PlatformType.VIVO) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.vivosdk.VivoSocialPlatformHelper");
            isInit = true;
        } else if (PLATFORM == PlatformType.HUAWEI) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.huawei.HuaweiSocialPlatform");
            isInit = true;
        } else if (PLATFORM == PlatformType.OPPO) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.oppo.OppoSocialPlatform");
            isInit = true;
        } else if (PLATFORM == PlatformType.BBK) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.vivo.VivoSocialPlatform");
            isInit = true;
        } else if (PLATFORM == PlatformType.WECHAT_ANDROID) {
            APSManager.getInstance().registerPlatformHelper("com.tencent.tmgp.AndroidAnimal.msdk.JPSocialPlatform");
            isInit = true;
        } else if (PLATFORM == PlatformType.MI) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.miads.MiAdsPlatformHelper");
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.xiaomi.MiPlatformHelper");
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.xiaomi.MiGameOfflinePlatformHelper");
            isInit = true;
        } else if (PLATFORM == PlatformType.MIPAD || PLATFORM == PlatformType.MITALK) {
            // These two types get only the offline helper, not the two others registered for MI.
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.xiaomi.MiGameOfflinePlatformHelper");
            isInit = true;
        } else if (PLATFORM == PlatformType.HE_AD_GDT) {
            isInit = true;
        } else if (PLATFORM == PlatformType.HE_AD_WECHAT) {
            isInit = true;
        } else if (PLATFORM == PlatformType.HE_AD_KS) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.ks.KSPlatformHelper");
            isInit = true;
        } else if (PLATFORM == PlatformType.KUAISHOU || PLATFORM == PlatformType.KUAISHOU_CLOUD) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.kwai.KwaiSocialPlatform");
        } else if (PLATFORM == PlatformType.DOUYIN) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.douyin.DouYinSocialPlatform");
        } else {
            // Any platform not matched above also gets the isInit helper.
            isInit = true;
        }

        // Outside the chain, so for HE_AD_PDD this adds to whatever its chain branch registered.
        if (PLATFORM == PlatformType.HE_AD_PDD) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.ad.pdd.PapTransPlatformHelper");
        }

        if (isInit) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.weibo.WeiboSocialPlatformHelper");
        }
        // Msa, StepManager and QQPlatformHelper are registered for every platform.
        APSManager.getInstance().registerPlatformHelper("com.misarel.android.msa.Msa");
        APSManager.getInstance().registerPlatformHelper("com.misarel.android.step.StepManager");
        APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.tencent.QQPlatformHelper");
    }

}
