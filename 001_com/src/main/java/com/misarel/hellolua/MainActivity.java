/*
 * MainActivity is the launcher screen that hosts the Cocos2d-x game surface and connects it to the
 * platform services around it. onCreate loads the native libraries and then sets up the window,
 * analytics, the platform SDK proxy, location and sensors, notifications, the screenshot listener
 * and back-key handling. The lifecycle callbacks forward each step to SocialPlatformHelperProxy
 * and pair listener registration with unregistration across onResume and onPause. Results meant
 * for game code, such as screenshot events, permission outcomes, QR scan results and keyboard
 * height, are posted to the GL thread with runOnGLThread. UI work asked for from other threads
 * goes back to the main thread with runOnUiThread.
 */
package com.misarel.hellolua;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.misarel.AndroidAnimal.AnimalEditTextHelper;
import com.misarel.AndroidAnimal.R;
import com.misarel.android.ApplicationHelper;
import com.misarel.android.BaseActivity;
import com.misarel.android.DcSender;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.ShanYanInterface;
import com.misarel.android.gsp.GspProxy;
import com.misarel.android.photo.PhotoManager;
import com.misarel.android.photo.v2.PhotoUtils;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.android.qrcode.QRCodeManager;
import com.misarel.android.receiver.ScreenStateChangeBroadcastReceiver;
import com.misarel.android.screen.ScreenRecorder;
import com.misarel.android.share.CaptureShareManager;
import com.misarel.android.utils.DialogUtil;
import com.misarel.android.utils.HttpCallback;
import com.misarel.android.utils.HttpUtil;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.ManifestUtil;
import com.misarel.android.utils.PerformanceWatchUtil;
import com.misarel.android.utils.PrepackageUtils;
import com.misarel.android.utils.RefInvoke;
import com.misarel.android.utils.UserTakeScreenShotListener;
import com.misarel.gsp.android.HEJiraParams;
import com.misarel.gsp.android.notification.gcn.GcnBroadcastReceiver;
import com.misarel.gsp.android.notification.gcn.NotificationService;
import com.misarel.hellolua.aps.proxy.SocialPlatformHelperProxy;
import com.misarel.hellolua.qrcode.ScanQRCodeView;
import com.misarel.hellolua.share.DisplayUtil;
import com.misarel.hellolua.share.DynamicRequestPermission;
import com.misarel.hellolua.share.ITrafficAlertDialogCallback;
import com.misarel.hellolua.share.LocationService;
import com.misarel.hellolua.share.NotificationUtil;
import com.misarel.hellolua.share.SensorService;
import com.sina.weibo.sdk.utils.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONObject;

/**
 * The fold-screen fields, getFrameLayout, getCocos2dxGLSurfaceView, runOnGLThread and
 * adjustHuaweiExpandScreen are used here without being declared in this class, so they come from
 * BaseActivity.
 */
public class MainActivity extends BaseActivity {
    /**
     * Only getUrlString writes this and returns it; getUrlString replaces any stored value on
     * every call.
     */
    private String urlString;
    static final String LOG_TAG = MainActivity.class.getSimpleName();
    public static final int MSG_REQUEST_LOCATION = 1;
    private ImageView launchImage;
    /**
     * Starts true and is cleared in buildLaunchLayout for platforms that show a single splash,
     * which decides which branch onLuaStartup takes.
     */
    private boolean multiSplash = true;
    private PerformanceWatchUtil watchUtil = PerformanceWatchUtil.create(LOG_TAG);
    /**
     * hasJustSetOpenUrl and tempOpenUrl form a one-shot handoff: setOpeningUrl fills them, and the
     * next getUrlString call consumes them.
     */
    private boolean hasJustSetOpenUrl;
    private boolean hasJustCreate;
    private String tempOpenUrl;
    private UserTakeScreenShotListener takeScreenShotListener;
    private ScreenStateChangeBroadcastReceiver mSscReceiver;
    /**
     * Static, so it is shared by every instance. onCreate resets it to an empty map, and
     * processNotification_89 replaces it only when the intent yields parameters.
     */
    private static Map<String, String> notifi_params;
    /**
     * Set by game code through setKeyboardChangeListener; while it is null, the layout listener
     * skips the keyboard-height measurement.
     */
    private OnKeyboardChangeListener mOnKeyboardChangeListener = null;

    /**
     * A Handler built with no Looper binds to the thread that creates the activity, so location
     * requests sent with MSG_REQUEST_LOCATION run on the main thread. The splash timers in
     * onLuaStartup also post through this handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REQUEST_LOCATION) {
                LocationService.getInstance().requestLocationUpdate_UI();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.out.println("MainActivity onCreate");

        // A nonzero GL thread id means a renderer thread is already recorded in this process, so
        // the app is exited and nothing else in onCreate runs.
        if (Cocos2dxRenderer.getGLThreadId() != 0) {
            Log.d(LOG_TAG, "onCreate()but need exit!" + Cocos2dxRenderer.getGLThreadId());
            ApplicationHelper.exit();
            return;
        }

        // Prepackaged builds skip the remote pre-setting fetch here, and they also skip the CI
        // service and GspProxy further down.
        if (!StartupConfig.isPrePackage()) {
            checkPreSetting();//拉取游戏预设置配置
        }

        watchUtil.start();

        // Library extraction, library loading and fold-screen detection all run before
        // super.onCreate, so their effects are already in place when BaseActivity's onCreate runs.
        extractResAndLoadLibs(this);
        judgeHuaWeiFolderScreen();

        super.onCreate(savedInstanceState);

        //云游戏、云测试包及抖音渠道跳过隐私协议
        if ("yungame".equalsIgnoreCase(StartupConfig.getPackageMode()) ||
                "cloudtest".equalsIgnoreCase(StartupConfig.getPackageMode()) ||
                PlatformType.DOUYIN.getPfName().equalsIgnoreCase(StartupConfig.getPlatformName())) {
            // For the cloud-game and cloud-test package modes and the Douyin platform, privacy
            // consent is recorded as given and the privacy check is turned off.
            PrivacyProxy.getInstance().setHasAgreed();
            PrivacyProxy.getInstance().setSkipPrivacyCheck(true);
        }

        //适配刘海屏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // On API 28 and later the window may draw into the display-cutout area along the short
            // edges.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            View rootView = getWindow().getDecorView();
            // On API 29 and later the system is kept from applying automatic dark mode to the
            // decor view.
            rootView.setForceDarkAllowed(false);
        }
        // The window format is set to translucent after the cutout and dark-mode settings are
        // applied.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // set navigationBar to transparent
        DisplayUtil.setNavigationBarTransparent();

        // init params
        notifi_params = new HashMap<String, String>();

        // Read and cleared by the first onStart, so the launch intent's URL is parsed once after
        // creation; later intents are handled by onNewIntent.
        hasJustCreate = true;

        if (StartupConfig.getAppNameType() != null) {
            MainActivityHolder.AppNameType = StartupConfig.getAppNameType();
        }

        // The analytics sender is initialised with the configured endpoint and key before the
        // platform name is attached to it.
        DcSender.init(this, StartupConfig.getDcUrl(), StartupConfig.getDcUniqueKey());
        DcSender.setPlatformName(StartupConfig.getPlatformName());

        HEJiraParams.getInstace().setPlatform(StartupConfig.getPlatformName());

        // The CI service starts only when it is enabled in the config and the build is not
        // prepackaged.
        if (StartupConfig.isCIServiceEnabled() && !StartupConfig.isPrePackage()) {
            ApplicationHelper.startCiService(this, StartupConfig.getCIServiceUrl());
            watchUtil.log("startCiService");
        }

        MetaInfo.getBrowserUserAgentAsync(); // fetch the browser user agent string asynchronously

        // Published in static holders so that code elsewhere can reach this activity and the
        // prepackage flag.
        NotificationUtil.kMainActivity = this;
        PrepackageUtils.getInstance().isPrePackage = StartupConfig.isPrePackage();

        // GspProxy is initialised only in builds that are not prepackaged. Location and sensor
        // services below start in every build.
        if (!StartupConfig.isPrePackage()) {
            GspProxy.getInstance().onCreate(StartupConfig.getPlatformName(), StartupConfig.isLocalDevelopMode());
            watchUtil.log("GspProxy init");
        }
        LocationService.getInstance().onCreate(this);
        watchUtil.log("BDLocationService init");
        SensorService.getInstance().onCreate(this);
        watchUtil.log("SensorService init");
        // Passing true marks this intent as the one that opened the app, as opposed to
        // onNewIntent, which passes false.
        processNotification_89(getIntent(), true);
        SocialPlatformHelperProxy.getInstance().onActivityCreate(savedInstanceState);

        //启动输入框复用管理
        AnimalEditTextHelper.init(getFrameLayout(), getCocos2dxGLSurfaceView());
        // Created once here; it is registered in onResume and unregistered in onPause.
        mSscReceiver = new ScreenStateChangeBroadcastReceiver();//锁屏广播接收器
        takeScreenShotListener = new UserTakeScreenShotListener(this);//用户截屏监听器
        // Each screenshot first posts a plain DID_TAKE_SCREENSHOT notification to the game, then
        // asks CaptureShareManager for a share event to forward.
        takeScreenShotListener.setListener(new UserTakeScreenShotListener.OnScreenShotListener() {
            @Override
            public void onScreenShot(final String path) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the GL thread because Cocos2dxRenderer notifications are
                        // delivered into game code.
                        Cocos2dxRenderer.postNotification("DID_TAKE_SCREENSHOT");

                    }
                });
                // On success, the result is cast to String and used as the event name, and the
                // screenshot path goes with it as the payload. Cancel and error results send
                // nothing.
                InvokeCallback callback = new InvokeCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        final String evt = (String) result;
                        runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxRenderer.postNotificationEx(evt, path);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                };
                CaptureShareManager.getInstance().share(callback);
            }
        });
        watchUtil.stop();

        // Runs after the rest of setup, so the warning dialog only appears once everything else is
        // initialised.
        testSignature();

        //设置全局不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ShanYanInterface.getInstance().setActivity(this);
        ShanYanInterface.getInstance().setUdid(MetaInfo.getUdid());
        // Uses reflection to set ActivityThread's hidden-API warning flag for this process; any
        // reflection failure is printed and ignored.
        closeAndroidPDialog();

        // 返回键处理
        getCocos2dxGLSurfaceView().setBackPressListener(new Cocos2dxGLSurfaceView.BackPressListener() {
            @Override
            public boolean onBackPress() {
                // An open QR scanner takes the back key first: it is quit and the key is reported
                // as handled. Otherwise the social platform proxy decides.
                if (scanQRCodeView != null) {
                    scanQRCodeView.quit();
                    return true;
                } else {
                    return SocialPlatformHelperProxy.getInstance().onBackPressed();
                }
            }
        });
        // Registers the layout listener that feeds keyboard height to mOnKeyboardChangeListener.
        setKeyboardVisibilityListener();
    }

    /**
     * Each reflective block has its own try, so a failure in the first does not stop the second.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // currentActivityThread is static, so it is invoked with a null receiver; the flag is
            // then set to true on the returned ActivityThread instance.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are forwarded to the platform SDK proxy after the base class has
        // handled them.
        SocialPlatformHelperProxy.getInstance().onActivityConfigurationChanged(newConfig);
    }

    @Override
    public void onAttachedToWindow() {
        // The safe area is read once the window is attached, because the window's insets are only
        // known after attachment.
        super.onAttachedToWindow();

        // 获取安全区
        DisplayUtil.initSafeArea();
    }

    /**
     * Sends an asynchronous GET for the game_pre_setting config, keyed by APK version and platform
     * name. On success the raw response body is stored in MainActivityHolder, and errors are
     * ignored.
     */
    public void checkPreSetting() {
        String ver = MetaInfo.getApkVersion();
        String pfname = StartupConfig.getPlatformName();
        String config = "game_pre_setting";
        // The query values are appended without encoding, for example host +
        // "config?name=game_pre_setting&_v=1.2&_pf=qq".
        String url = StartupConfig.getDynamicHost() + "config?name=" + config + "&_v=" + ver + "&_pf=" + pfname;
        HttpUtil.asyncNormalGet(new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                MainActivityHolder.setGamePreSetting(response);
            }

            @Override
            public void onError(int i, String s, String s2) {
            }
        }, url);
    }

    /**
     * Computes the MD5 of this APK's signing certificate and compares it, ignoring case, against a
     * fixed list of accepted digests. On a mismatch a warning dialog is shown.
     */
    public void testSignature() {
        String[] SIGNATURE = {"d12428684ac5205ef3d6db9ec3e62e3d", "72226f7801e3c0a5da03157b1df244ce", "42a0b767dd6fea9e81b9c4920b959521",
                "ce187ed67e05c2d8879bf66bbfdfc8b9", "86cc879de7b5050a44380ff30b829121", "9724359992b100f67c09ec9c698e49a0", "0f938c4f0995a83c9bf31f0c64322589"};

        boolean isLegal = false;
        String signature = getSignature();
        // The loop does not stop at a match; it only records that at least one entry matched.
        for (String aSIGNATURE : SIGNATURE) {
            if (aSIGNATURE.equalsIgnoreCase(signature)) {
                isLegal = true;
            }
        }
        if (!isLegal) {
            // The Close button's listener is empty, so pressing it just dismisses the dialog and
            // the app keeps running.
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Warnning")
                    .setMessage("Your current game version is illegal. Please download the official version.")
                    .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog.show();
        }
    }

    /**
     * Returns the MD5 digest as lowercase hex, two characters per byte, so 16 bytes give 32
     * characters. If MD5 is unavailable, the error is logged and an empty string is returned.
     */
    private String encryptionMD5(byte[] buffer) {
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(buffer);

            byte[] byteArray = messageDigest.digest();

            for (int i = 0; i < byteArray.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes "ff". A
                // single-digit result is padded: 0x0A gives "a", which becomes "0a".
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(LOG_TAG, e.getMessage());
        }
        return md5StrBuff.toString();
    }

    /**
     * Hashes only the first signature the package manager reports. If this package's info cannot
     * be found, it returns an empty string.
     */
    public String getSignature() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            return encryptionMD5(sign.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(LOG_TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Native libraries are re-extracted when the stored APK UUID differs, or when the external
     * loader is on and the extracted library is not intact. Bundle-version handling and library
     * loading run on every launch.
     */
    private void extractResAndLoadLibs(Context context) {
        // Stale caches are cleaned before anything is extracted.
        if (ApplicationHelper.isApkUUidChanged(context) ||
                (StartupConfig.isExternalLibLoaderEnabled() && !ApplicationHelper.isLibraryIntact(context))) {
            ApplicationHelper.cleanCaches(context);

            boolean isOK = true;
            if (StartupConfig.isExternalLibLoaderEnabled()) {
                isOK = ApplicationHelper.extractLibrary(context);
            }

            // The APK UUID is written only when extraction succeeded; on failure it is cleared
            // instead. When the external loader is off, isOK stays true and the UUID is written.
            if (isOK) {
                ApplicationHelper.writeApkUUid(context);
            } else {
                ApplicationHelper.clearApkUUid(context);
            }
            watchUtil.log("extractLibrary");
        }

        // Called on every launch, after the extraction check.
        ApplicationHelper.handleBundleVersion(context);
        ApplicationHelper.loadLibrary(context, StartupConfig.isExternalLibLoaderEnabled());
        watchUtil.log("loadLibrary");
    }

    /**
     * Adds a full-screen splash ImageView whose image depends on the platform. Baidu, Wandoujia,
     * 360 and Kuaishou keep multiSplash true and later move on to the generic launch image; QQ,
     * Huawei and all others show a single image.
     */
    @Override
    protected void buildLaunchLayout(FrameLayout layout) {
        if (layout != null) {

            LogUtils.i(LOG_TAG, "buildLaunchLayout ... Platform:" + MainActivityHolder.PLATFORM.name());

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            // The order of checks matters: the first matching platform picks the image.
            if (PlatformType.isBaiduPlatform()) {
                iv.setImageResource(R.drawable.bridetra_splash);
            } else if (MainActivityHolder.PLATFORM == PlatformType.WANDOUJIA) {
                iv.setImageResource(R.drawable.launch_wandoujia);
            } else if (MainActivityHolder.PLATFORM == PlatformType.QIHOO360 || MainActivityHolder.PLATFORM == PlatformType.QIHOO360_WS) {
                iv.setImageResource(R.drawable.launch_360);
            } else if (PlatformType.isQQPlatform()) {
                iv.setImageResource(R.drawable.launch_yingyongbao);
                multiSplash = false;
            } else if (MainActivityHolder.PLATFORM == PlatformType.HUAWEI) {
                multiSplash = false;
                iv.setImageResource(R.drawable.launch_huawei);
            } else if (MainActivityHolder.PLATFORM == PlatformType.KUAISHOU || MainActivityHolder.PLATFORM == PlatformType.KUAISHOU_CLOUD) {
                iv.setImageResource(R.drawable.launch_kuaishou);
            } else {
                multiSplash = false;
                iv.setImageResource(R.drawable.launch_image);
            }

            // The view gets a fixed id, an opaque white background and FIT_CENTER scaling, so the
            // image is letterboxed over white.
            iv.setId(996);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setAdjustViewBounds(true);
            iv.setBackgroundColor(0xffffffff);
            layout.addView(iv);

            launchImage = iv;

            LogUtils.i(LOG_TAG, "~buildLaunchLayout ...");
        }
    }

    /**
     * Removes the splash from its parent, or hides it if it has no parent.
     */
    private void removeLaunchImage() {
        if (launchImage != null) {
            ViewGroup vg = (ViewGroup) launchImage.getParent();
            if (vg != null) {
                LogUtils.i(LOG_TAG, "vg.invalidate() ...");
                vg.removeView(launchImage);
                vg.invalidate();
                LogUtils.i(LOG_TAG, "vg.~invalidate() ...");
            } else {
                LogUtils.i(LOG_TAG, "launchImage.invalidate() ...");
                launchImage.setVisibility(View.INVISIBLE);
                launchImage.invalidate();
                LogUtils.i(LOG_TAG, "launchImage.~invalidate() ...");
            }
            // Nulling the reference makes further calls do nothing, so the splash is removed at
            // most once.
            launchImage = null;
        }
    }

    /**
     * Switches the splash to the generic launch image and removes it 2000 ms later. The Timer
     * callback runs on a background thread, so the removal is posted back to the UI thread.
     */
    private void replaceToHeSplash() {

        LogUtils.i(LOG_TAG, "replaceToHeSplash() ...");

        if (launchImage != null) {
            LogUtils.i(LOG_TAG, "this.launchImage != null ...");
            launchImage.setImageResource(R.drawable.launch_image);
            new Timer().schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.i(LOG_TAG, "replaceToHeSplash MainActivity.this.removeLaunchImage() ...");
                                    MainActivity.this.removeLaunchImage();
                                    LogUtils.i(LOG_TAG, "replaceToHeSplash MainActivity.this.~removeLaunchImage() ...");
                                }
                            });
                        }
                    }, 2000);
        }

        LogUtils.i(LOG_TAG, "~replaceToHeSplash() ...");
    }

    /**
     * Called when Lua has started; schedules removal of the splash on the UI thread.
     */
    public void onLuaStartup() {

        LogUtils.i(LOG_TAG, "onLuaStartup ...");
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(LOG_TAG, "onLuaStartup():runOnUiThread:run()");
                if (multiSplash) {
                    LogUtils.i(LOG_TAG, "multiSplash=true");
                    {

                        // Multi-splash timeline: at 1000 ms the platform splash is replaced by
                        // launch_image, and at 3000 ms it is removed.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                launchImage.setImageResource(R.drawable.launch_image);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.i(LOG_TAG, "replaceToHeSplash MainActivity.this.removeLaunchImage() ...");
                                        MainActivity.this.removeLaunchImage();
                                        LogUtils.i(LOG_TAG, "replaceToHeSplash MainActivity.this.~removeLaunchImage() ...");
                                    }
                                }, 2000);
                            }
                        }, 1000);
                    }
                } else {
                    // Single-splash timeline: the splash is removed 1000 ms after Lua startup.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.i(LOG_TAG, "MainActivity.this.removeLaunchImage() ...");
                            MainActivity.this.removeLaunchImage();
                            LogUtils.i(LOG_TAG, "~MainActivity.this.removeLaunchImage ...");
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Reports what started this activity as "callingPackage-package-class" to DcSender under the
     * "oppo" tag. The package and class default to "NA" when there is no calling activity, for
     * example "null-NA-NA". Errors as well as exceptions are caught and logged.
     */
    public void catchActivator() {
        try {
            String callingPackageName = getCallingPackage();
            ComponentName component = getCallingActivity();
            String calledActivityPkg = "NA";
            String calledActivityCls = "NA";
            if (component != null) {
                calledActivityPkg = component.getPackageName();
                calledActivityCls = component.getClassName();
            }
            String intentPkgInfo = callingPackageName + "-" + calledActivityPkg + "-" + calledActivityCls;
            Log.d(LOG_TAG, "setOpeningUrl intent package name: " + intentPkgInfo);
            DcSender.sendStartIntentInfo("oppo", intentPkgInfo);
        } catch (Error e) {
            Log.d(LOG_TAG, "setOpeningUrl intent package name: error");
            e.printStackTrace();
        } catch (Exception e) {
            Log.d(LOG_TAG, "setOpeningUrl intent package name: exception");
            e.printStackTrace();
        }

    }

    /**
     * Parses the current intent for a deep link and sets up the one-shot URL that getUrlString
     * returns next.
     */
    private void setOpeningUrl() {
        hasJustSetOpenUrl = true;
        // Cleared first, so an intent that is not an ACTION_VIEW with the happyanimal3 scheme
        // makes the next getUrlString return null.
        tempOpenUrl = null;
        Intent intent = getIntent();
        System.out.println("launchurl setOpeningUrl = " + intent.toString());
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            System.out.println("launchurl action = " + action);
            Uri uri = intent.getData();
            // The scheme is lowercased before comparison. Only happyanimal3 links are kept as the
            // open URL, but any scheme is passed to ManifestUtil.
            if (uri != null && uri.getScheme() != null) {
                String scheme = uri.getScheme().toLowerCase();
                System.out.println("launchurl scheme = " + scheme);
                if (scheme.equalsIgnoreCase("happyanimal3")) {
                    this.tempOpenUrl = uri.toString();
                    System.out.println("launchurl tempOpenUrl = " + tempOpenUrl);
                }
                // The open scheme is recorded even when the URL itself is not kept.
                ManifestUtil.getInstance().setOpenScheme(scheme);
            }
        }
    }

    /**
     * URL-decodes the player's result as UTF-8 and hands it to the pending DialogUtil share
     * callback. The callback is cleared after use, so it fires at most once; a null or empty
     * result returns early.
     */
    private void shareToWeixin(String callbackResult) {
        if (callbackResult == null || "".equals(callbackResult)) {
            return;
        }
        String result = null;
        try {
            result = URLDecoder.decode(callbackResult, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // Nothing happens if no share callback is pending.
        if (DialogUtil.shareCallback != null) {
            DialogUtil.shareCallback.onSuccess(result);
            DialogUtil.shareCallback = null;
        }
    }

    /**
     * Forwards every result to the platform proxy, then to whichever handlers match the request
     * code. Several handlers can each see the same result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialPlatformHelperProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        // A result is treated as Youku player output only when both the request code and the
        // result code match.
        if (requestCode == DialogUtil.YOUKU_PLAYER_REQUEST && resultCode == DialogUtil.YOUKU_PLAYER_RESULT) {
            String result = data.getStringExtra("result");
            shareToWeixin(result);
        }

        if (requestCode == PhotoManager.PHOTO_SELECT_REQUEST) {
            PhotoManager.get().onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == ScreenRecorder.REQUEST_CODE) {
            ScreenRecorder.get().onActivityResult(requestCode, resultCode, data);
        }

        // Once PhotoUtils reports the result as handled, the QR scanner never sees it.
        if (PhotoUtils.onResult(requestCode, resultCode, data)) {
            return;
        }


        // The QR scanner's album picker (see albumBtnTap) returns here while the scanner view is
        // open.
        if ((scanQRCodeView != null) && (scanQRCodeView.onActivityResult(requestCode, resultCode, data, this))) {
            return;
        }
    }

    /**
     * The proxy is notified on every start, but the launch URL is parsed only on the first start
     * after onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i(LOG_TAG, "onStart ...");
        SocialPlatformHelperProxy.getInstance().onActivityStart();

        // Clearing the flag before the call keeps later onStart calls from re-parsing the URL
        // after a restart.
        if (hasJustCreate) {
            hasJustCreate = false;
            setOpeningUrl();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.i(LOG_TAG, "onRestart ...");
        SocialPlatformHelperProxy.getInstance().onActivityRestart();
    }

    /**
     * The IME is closed on each resume. The screen-state receiver and screenshot watcher started
     * here are stopped in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        Cocos2dxGLSurfaceView.closeIMEKeyboard();
        LogUtils.i(LOG_TAG, "onResume ...");
        SocialPlatformHelperProxy.getInstance().onActivityResume();
        QRCodeManager.get().onActivityResume();
        // Registers mSscReceiver; onPause unregisters it, so each resume must be matched by a
        // pause.
        startScreenChangeListener();

        takeScreenShotListener.startWatching();
        // The activity state passed to NotificationService is 2 while resumed, 1 while paused and
        // 0 after destroy.
        NotificationService.setMainActivityState(2);

        if (scanQRCodeView != null) {
            scanQRCodeView.resume();
        }
    }

    /**
     * setIntent comes first, because setOpeningUrl reads getIntent and would otherwise parse the
     * old intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one.
        setIntent(intent);
        Log.d(LOG_TAG, "onNewIntent" + intent.getData());
        setOpeningUrl();
        processNotification_89(intent, false);
        SocialPlatformHelperProxy.getInstance().onActivityNewIntent(intent);
    }

    /**
     * A null result leaves the previously stored notification parameters in place.
     */
    private void processNotification_89(Intent intent, boolean isOpen) {
        Map<String, String> params = NotificationUtil.processNotificationParams(this, intent, isOpen);
        if (params != null) {
            notifi_params = params;
        }
    }

    /**
     * Mirrors onResume in reverse: it stops the screen receiver and screenshot watcher, marks
     * state 1 and pauses an open scanner.
     */
    @Override
    public void onPause() {
        super.onPause();
        SocialPlatformHelperProxy.getInstance().onActivityPause();
        QRCodeManager.get().onActivityPause();
        // Unregisters the receiver that onResume registered.
        stopScreenChangeListener();
        takeScreenShotListener.stopWatching();
        NotificationService.setMainActivityState(1);
        if (scanQRCodeView != null) {
            scanQRCodeView.pause();
        }
    }

    @Override
    public void onStop() {
        SocialPlatformHelperProxy.getInstance().onActivityStop();
        super.onStop();
    }

    /**
     * The proxy is told before the base class is destroyed, and the notification state is set to
     * 0.
     */
    @Override
    public void onDestroy() {
        SocialPlatformHelperProxy.getInstance().onActivityDestroy();
        NotificationService.setMainActivityState(0);
        super.onDestroy();
        try {
            // The payment helper is called by class name through reflection, and any exception is
            // swallowed, so builds without that class still shut down normally.
            RefInvoke.invokeStaticMethod(
                    "com.misarel.android.operatorpayment.iap.CMCCPaymentHigherSDKHelper",
                    "unregisterReceiver", null, null);
        } catch (Exception e) {
        }
    }

    /**
     * If the request code matches DynamicRequestPermission's pending request, its callback is told
     * on the GL thread whether every permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SocialPlatformHelperProxy.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ITrafficAlertDialogCallback callback = DynamicRequestPermission.getInstance().getCallBackFunction();
        if (requestCode == DynamicRequestPermission.getInstance().getRequestCode() && callback != null) {
            // An empty grantResults array counts as not granted. Otherwise every entry must be
            // PERMISSION_GRANTED: [GRANTED, DENIED] gives false, which leads to
            // onButton2Click(false).
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            final boolean allGranted = granted;
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (allGranted) {
                        callback.onButton1Click(true);
                    } else {
                        callback.onButton2Click(false);
                    }
                }
            });
        }
    }

    /**
     * Returns the URL saved by setOpeningUrl once; the next call returns null until another intent
     * is parsed. Launching with a happyanimal3 link returns that link on the first call and null
     * on the second.
     */
    public String getUrlString() {
        System.out.println("launchurl getUrlString = " + hasJustSetOpenUrl + ", " + tempOpenUrl);
        if (hasJustSetOpenUrl) {
            urlString = tempOpenUrl;
            hasJustSetOpenUrl = false;
        } else {
            urlString = null;
        }
        return urlString;
    }

    public void setUrlString(String url) {
        urlString = url;
    }

    /**
     * Formats available memory, total system memory from DisplayUtil and the low-memory threshold
     * as "F:%d A:%d T:/%d". It requires MainActivityHolder.ACTIVITY to be set.
     */
    public static String getMemoryInfo() {
        final Activity activity = MainActivityHolder.ACTIVITY;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);

        //memoryInfo.availMem(手机可用内存)
        //threshold:如果availableMem大于 threshold 则系统就不会kill进程
        return String.format("F:%d A:%d T:/%d",
                memoryInfo.availMem,
                DisplayUtil.getSysMemory(),
                memoryInfo.threshold);
    }

    /**
     * The comparison is exact and case-sensitive.
     */
    public static boolean isXiaomi() {
        return Build.MANUFACTURER.equals("Xiaomi");
    }

    public void makeCrash() {
        HashMap aa = null;
        Log.d("x", aa.toString());
    }

    /**
     * The speedy-classloader setting is passed in before initX5Environment so that it applies to
     * that initialisation. The application context is used, and the callback only logs progress.
     */
    public static void initX5Environment(Context context) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("Animal", " initX5Environment onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("Animal", " initX5Environment onCoreInitFinished ");
            }
        };
        QbSdk.initX5Environment(context.getApplicationContext(), cb);
    }

    /**
     * Listens for screen on, screen off and user-present broadcasts while the activity is resumed.
     */
    private void startScreenChangeListener() {
        if (mSscReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            this.registerReceiver(mSscReceiver, intentFilter);//注册监听广播
        }
    }

    /**
     * Must only be called after startScreenChangeListener has registered the receiver, because
     * unregistering a receiver that is not registered throws.
     */
    private void stopScreenChangeListener() {
        if (mSscReceiver != null) {
            this.unregisterReceiver(mSscReceiver);
        }
    }

    public void setScreenShotListenEnable(boolean enable) {
        if (takeScreenShotListener != null) {
            takeScreenShotListener.setEnable(enable);
        }
    }

    /**
     * Schedules a repeating RTC broadcast to GcnBroadcastReceiver every 60 * 1000 = 60000 ms,
     * starting now. The PendingIntent uses request code 0 and no flags, so calling this again
     * replaces the existing alarm instead of adding another.
     */
    public static void startGcnAlarm() {
        Intent intent = new Intent(MainActivityHolder.ACTIVITY, GcnBroadcastReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(MainActivityHolder.ACTIVITY, 0, intent, 0);
        AlarmManager am = (AlarmManager) MainActivityHolder.ACTIVITY.getSystemService(Context.ALARM_SERVICE);
        // RTC alarms do not wake a sleeping device; they are delivered once it wakes.
        am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 60 * 1000, sender);
    }

    /**
     * Serialises the stored notification parameters to JSON and can empty them afterwards, so a
     * later call with needClear returns "{}".
     */
    public String getClickedNotificationParams(boolean needClear) {
        String params = new JSONObject(notifi_params).toString();
        if (needClear) notifi_params.clear();
        return params;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * True only for a Huawei or Honor device that reports the Huawei posture-sensor feature.
     */
    private boolean isHwFoldableDevice() {
        return ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) // 华为
                || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) // 荣耀
                && getPackageManager().hasSystemFeature("com.huawei.hardware.sensor.posture");
    }

    /**
     * Sets the inherited fold-screen fields from the device model. A Huawei posture-sensor device
     * is handled first and returns early; otherwise the model is matched against a fixed list.
     */
    protected void judgeHuaWeiFolderScreen() {
        if (Build.VERSION.SDK_INT >= 11) {
            boolean ret = false;

            foldDeviceModeKey = MetaInfo.getDeviceModel();
            System.out.println("matex model " + foldDeviceModeKey);

            // Posture-sensor devices get index 0 by default, 1 for TXL-AN00 and 2 for TXL-AN10.
            if (isHwFoldableDevice()) {
                isHuaWeiFolderScreen3 = true;
                huaweiFolderScreenModelIndex = 0;
                if ("TXL-AN00".equalsIgnoreCase(foldDeviceModeKey)) {
                    huaweiFolderScreenModelIndex = 1;
                } else if ("TXL-AN10".equalsIgnoreCase(foldDeviceModeKey)) {
                    huaweiFolderScreenModelIndex = 2;
                }
                return;
            }

            // Entries containing "*" are regular expressions matched case-sensitively; the others
            // must equal the model, ignoring case.
            String[] hwModels = new String[]{"RLI-AN00", "RLI-N29", "TAH-AN00", "TAH-N29",
                    "TAH-AN00m", "TAH-N29m", "RHA-AN00m", "RHA-N29m",
                    "SM-F9.*", "SM-W202.*", "N1"};
            for (String model : hwModels) {
                // For example, "SM-F9000" skips the exact matches, then matches "SM-F9.*" and
                // reaches the code below.
                if (!ret && !(model.equalsIgnoreCase(foldDeviceModeKey)
                        || (model.contains("*") && foldDeviceModeKey.matches(model)))) {
                    continue;
                }

                isHuaWeiFolderScreen3 = true;
                huaweiFolderScreenModelIndex = 0;
                // Only matches with the "SM-" prefix set isSumsangFold; every match sets index 0
                // and ends the loop.
                if (foldDeviceModeKey.startsWith("SM-")) {
                    isSumsangFold = true;
                }

                System.out.println("matex enabled");
                break;
            }
        }
    }

    /**
     * After the base class adjusts the expanded screen, all text fields are repositioned to the
     * new layout.
     */
    @Override
    public void adjustHuaweiExpandScreen() {
        super.adjustHuaweiExpandScreen();
        AnimalEditTextHelper.updateAllTextFieldPositionWithExpand();
    }

    /**
     * On each global layout, the keyboard height is measured on the UI thread and delivered to the
     * game on the GL thread.
     */
    private void setKeyboardVisibilityListener() {
        final View contentView = getCocos2dxGLSurfaceView();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (mOnKeyboardChangeListener == null)
                    return;

                Point point = new Point();
                MainActivity.this.getWindowManager().getDefaultDisplay().getSize(point);
                Rect rect = new Rect();
                getCocos2dxGLSurfaceView().getWindowVisibleDisplayFrame(rect);
                // The height is the display height minus the bottom of the visible frame. On a
                // 2340 px display with the frame ending at 1500, the height is 840.
                final int keyboardHeight = point.y - rect.bottom;
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the listener can be replaced or cleared between
                        // posting and running on the GL thread.
                        if (mOnKeyboardChangeListener != null) {
                            mOnKeyboardChangeListener.setVirtualKeyboardHeight(keyboardHeight);
                        }
                    }
                });
            }
        });
    }

    public void setKeyboardChangeListener(OnKeyboardChangeListener mKeyboardChangeListener) {
        this.mOnKeyboardChangeListener = mKeyboardChangeListener;
    }

    /**
     * Posts to the UI thread, so this and disableScaleGesture can be called from the GL thread.
     */
    public void enableScaleGesture() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCocos2dxGLSurfaceView().enableGesture();
            }
        });
    }

    public void disableScaleGesture() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCocos2dxGLSurfaceView().disableGesture();
            }
        });
    }

    public static void registerSMSObserver(InvokeCallback callback) {
    }

    public static void unRegisterSMSObserver() {
    }

    public int getLatestModify() {
        return 18;
    }

    /**
     * Implemented by game code to receive the virtual keyboard height in pixels on the GL thread.
     */
    public interface OnKeyboardChangeListener{
        void setVirtualKeyboardHeight(int height);
    }

    /**
     * Non-null only while the scanner is shown; back press, onResume, onPause and onActivityResult
     * check it before using it.
     */
    private ScanQRCodeView scanQRCodeView = null;

    /**
     * These callbacks are always invoked on the GL thread.
     */
    public interface ScanORCodeCallback {
        void onResult(String result);
        void onDimiss();
        void onFuncBtnTapped();
    }

    /**
     * Shows the QR scanner over the game surface on the UI thread. If a scanner is already open,
     * the call does nothing, including ignoring the new title and description.
     */
    public void scanORCode(final String title,  final String desc, final ScanORCodeCallback scanORCodeCallback) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The delegate must be set before the view is added and resumed, so that its
                // events are handled from the start.
                if (scanQRCodeView == null) {
                    scanQRCodeView = new ScanQRCodeView(MainActivity.this);
                    scanQRCodeView.setScanORCodeViewDelegate (new ScanQRCodeView.ScanORCodeViewDelegate() {
                        @Override
                        public void close() {
                            if (scanQRCodeView != null) {
                                scanQRCodeView.pause();
                                getFrameLayout().removeView(scanQRCodeView);
                                scanQRCodeView = null;
                                runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (scanORCodeCallback != null) {
                                            scanORCodeCallback.onDimiss();
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void funcBtnTap() {
                            runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (scanORCodeCallback != null) {
                                        scanORCodeCallback.onFuncBtnTapped();
                                    }
                                }
                            });
                        }

                        @Override
                        public void albumBtnTap() {
                            // The picked image returns through onActivityResult with
                            // select_photo_request_code and is passed to
                            // scanQRCodeView.onActivityResult.
                            if (scanQRCodeView != null) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                MainActivity.this.startActivityForResult(intent, ScanQRCodeView.select_photo_request_code);
                            }
                        }

                        @Override
                        public void onResult(final String content) {
                            runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (scanORCodeCallback != null) {
                                        scanORCodeCallback.onResult(content);
                                    }
                                }
                            });
                        }
                    });
                    // Added to the activity's frame layout above the game view, then resumed to
                    // start scanning.
                    getFrameLayout().addView(scanQRCodeView);
                    scanQRCodeView.setTitle(title);
                    scanQRCodeView.setDesc(desc);
                    scanQRCodeView.resume();
                }
            }
        });
    }
}
