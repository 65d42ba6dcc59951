package com.misarel.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebSettings;

import com.misarel.android.utils.SubscriptionsInfo;

import java.io.File;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device, app and install information for reports (DC, CI service, crash logs). init(Context)
 * must run first, at application start; before it the app values are null/0 and the checks that
 * need a Context give false. refreshMeta(Context) re-reads the phone-state values, e.g. after
 * READ_PHONE_STATE was granted.
 */
public class MetaInfo {
    private static final String TAG = "MetaInfo";
    private static final String PREFS_NAME = "animal_meta_info";
    private static final String KEY_INSTALL_KEY = "install_key";
    /** ANDROID_ID that a batch of old devices shares; it does not identify a device. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";
    /** What Android 6+ reports in place of the real MAC address. */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * Mobile network operator of the SIM. The values match SubscriptionsInfo.NetOperatorType:
     * NO_SIM -1, UNKNOWN 0, carriers positive.
     */
    public enum NetOperatorType {
        NO_SIM(-1), UNKNOWN(0), CHINA_MOBILE(1), CHINA_UNICOM(2), CHINA_TELCOM(3);

        private final int value;

        NetOperatorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static NetOperatorType of(SubscriptionsInfo.NetOperatorType type) {
            return type == null ? NO_SIM : NetOperatorType.valueOf(type.name());
        }
    }

    private static Context appContext;
    private static String packageName;
    private static String apkVersion;
    private static int apkVersionCode;
    private static String filesDir;
    private static String crashLogDir;
    private static String installKey;
    private static String udid;
    private static String uuid;
    private static String macAddress = DEFAULT_MAC;
    private static NetOperatorType netOperatorType = NetOperatorType.NO_SIM;
    private static volatile String browserUserAgent;
    private static Boolean root;
    private static final String SESSION_UUID = UUID.randomUUID().toString();

    /**
     * Reads the package, directory and install values, then the phone-state values
     * (refreshMeta).
     */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        packageName = appContext.getPackageName();
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(packageName, 0);
            apkVersion = info.versionName;
            if (Build.VERSION.SDK_INT >= 28) {
                apkVersionCode = (int) info.getLongVersionCode();
            } else {
                apkVersionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package info of " + packageName + " not found", e);
        }
        File files = appContext.getFilesDir();
        filesDir = files.getAbsolutePath();
        // ApplicationHelper writes the Java crash files under <data>/errorlogs/<version>/.
        crashLogDir = new File(files.getParentFile(), "errorlogs").getAbsolutePath();

        // The install key lives in the app's private preferences, so it is new after a
        // reinstall or a data wipe.
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        installKey = prefs.getString(KEY_INSTALL_KEY, null);
        if (installKey == null) {
            installKey = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_INSTALL_KEY, installKey).commit();
        }
        refreshMeta(appContext);
    }

    /**
     * Re-reads the device id, the MAC address and the SIM operator.
     */
    public static synchronized void refreshMeta(Context context) {
        if (appContext == null) {
            init(context);
            return;
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.e(TAG, "ANDROID_ID not readable", e);
        }
        if (androidId == null || androidId.length() == 0 || BROKEN_ANDROID_ID.equals(androidId)) {
            udid = installKey;
        } else {
            udid = androidId;
        }
        uuid = UUID.nameUUIDFromBytes((packageName + ":" + udid).getBytes()).toString();
        macAddress = readMacAddress();
        netOperatorType = readNetOperatorType(appContext);
    }

    private static String readMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Log.w(TAG, "MAC address not readable: " + e);
        }
        return DEFAULT_MAC;
    }

    private static NetOperatorType readNetOperatorType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                return NetOperatorType.NO_SIM;
            }
            // MCC+MNC of the SIM needs no permission; the IMSI (READ_PHONE_STATE, and not for
            // third-party apps on Android 10+) is only the fallback.
            String mccMnc = tm.getSimOperator();
            if (mccMnc == null || mccMnc.length() == 0) {
                try {
                    mccMnc = tm.getSubscriberId();
                } catch (SecurityException e) {
                    mccMnc = null;
                }
            }
            if (mccMnc == null || mccMnc.length() == 0) {
                return NetOperatorType.UNKNOWN;
            }
            return NetOperatorType.of(SubscriptionsInfo.NetOperatorType.valueOfIMSI(mccMnc));
        } catch (Exception e) {
            Log.e(TAG, "SIM operator not readable", e);
            return NetOperatorType.NO_SIM;
        }
    }

    /**
     * Starts reading the WebView's default user agent on the main thread without waiting for it;
     * getBrowserUserAgent() returns it once read.
     */
    public static void getBrowserUserAgentAsync() {
        final Context context = appContext;
        if (context == null || browserUserAgent != null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    browserUserAgent = WebSettings.getDefaultUserAgent(context);
                } catch (Throwable e) {
                    Log.w(TAG, "WebView user agent not available: " + e);
                }
            }
        });
    }

    /**
     * The WebView user agent if getBrowserUserAgentAsync has read it, else the HTTP agent of the
     * runtime (system property http.agent).
     */
    public static String getBrowserUserAgent() {
        String ua = browserUserAgent;
        return ua != null ? ua : System.getProperty("http.agent");
    }

    public static String getPackageName() {
        return packageName;
    }

    /** versionName of the app. */
    public static String getApkVersion() {
        return apkVersion;
    }

    /** versionCode of the app. */
    public static int getApkVersionCode() {
        return apkVersionCode;
    }

    /** Absolute path of the app's files directory. */
    public static String getFilesDir() {
        return filesDir;
    }

    /** Absolute path of the crash log folder, {@code <data dir>/errorlogs}. */
    public static String getCrashLogDir() {
        return crashLogDir;
    }

    /** Preferred ABI of the device, e.g. "arm64-v8a" (the lib/ folder name in the APK). */
    public static String getCpuAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0 && abis[0] != null && abis[0].length() > 0) {
            return abis[0];
        }
        return Build.CPU_ABI;
    }

    /** Build.MODEL, e.g. "Pixel 6". */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The name the user gave the device (Settings "device name"), or manufacturer and model when
     * there is none.
     */
    public static String getDeviceName() {
        if (appContext != null && Build.VERSION.SDK_INT >= 25) {
            try {
                String name = Settings.Global.getString(appContext.getContentResolver(), Settings.Global.DEVICE_NAME);
                if (name != null && name.length() > 0) {
                    return name;
                }
            } catch (Exception e) {
                Log.w(TAG, "device name not readable: " + e);
            }
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Hardware code name of the device (Build.DEVICE), e.g. "oriole". */
    public static String getMachineType() {
        return Build.DEVICE;
    }

    /** Android release, e.g. "14". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Language of the default locale, e.g. "zh". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Country of the default locale, e.g. "CN". */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** MAC address of wlan0, or "02:00:00:00:00:00" where the system hides it. */
    public static String getMacAddress() {
        return macAddress;
    }

    /** Device id: ANDROID_ID, or the install key where that is missing. */
    public static String getUdid() {
        return udid;
    }

    /** UUID derived from the package name and the device id; stable for this app on this device. */
    public static String getUuid() {
        return uuid;
    }

    /** Random key created at the first start of this installation. */
    public static String getInstallKey() {
        return installKey;
    }

    /** Random id of this process run. */
    public static String getSessionUuid() {
        return SESSION_UUID;
    }

    /** Current time in Beijing (UTC+8), "yyyy-MM-dd HH:mm:ss". */
    public static String getBeijingTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }

    /** Offset of the device's time zone from UTC now, in whole hours (e.g. 8 for Beijing). */
    public static int getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
    }

    /**
     * True when an su binary is present or the system was built with test keys. Computed once.
     */
    public static synchronized boolean isRoot() {
        if (root == null) {
            boolean found = Build.TAGS != null && Build.TAGS.contains("test-keys");
            String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
                    "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su",
                    "/system/app/Superuser.apk"};
            for (int i = 0; !found && i < paths.length; i++) {
                found = new File(paths[i]).exists();
            }
            root = found;
        }
        return root;
    }

    /** The iOS name of isRoot(). */
    public static boolean isJailbreak() {
        return isRoot();
    }

    /** Whether airplane mode is on now. */
    public static boolean isAirPlaneModeOn() {
        if (appContext == null) {
            return false;
        }
        return Settings.Global.getInt(appContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Whether any SIM slot holds a ready SIM card now. */
    public static boolean isSimCardAlready() {
        if (appContext == null) {
            return false;
        }
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return false;
            }
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                int slots = tm.getPhoneCount();
                for (int slot = 0; slot < slots; slot++) {
                    if (tm.getSimState(slot) == TelephonyManager.SIM_STATE_READY) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "SIM state not readable", e);
        }
        return false;
    }

    /** Operator of the SIM as read by init/refreshMeta. */
    public static NetOperatorType getNetOperatorType() {
        return netOperatorType;
    }
}
