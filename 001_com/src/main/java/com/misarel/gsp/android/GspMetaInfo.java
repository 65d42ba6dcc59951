package com.misarel.gsp.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device and app facts sent with GSP requests and DC events.
 * <p>
 * {@link #init(Context)} keeps the application context (GspEnvironment.init calls it). Device
 * identifiers (udid, MAC address) are only read after the user agreed to the privacy policy
 * ({@link #setUserPrivacyHasAgreed(boolean)}, kept across runs); before that they are "".
 */
public class GspMetaInfo {
    private static final String LOG_TAG = "GspMetaInfo";

    private static final String PREFS = "misarel_gsp_meta_info";
    private static final String KEY_PRIVACY_AGREED = "user_privacy_agreed";

    /** Android's placeholder when the MAC address cannot be read. */
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
            "/system/app/Superuser.apk",
    };

    private static volatile Context sContext = null;
    private static volatile boolean sPrivacyAgreed = false;
    private static volatile String sInstallKey = null;

    private GspMetaInfo() {
    }

    /**
     * Keeps the application context, restores the privacy consent and creates the install key
     * (shared with the engine in {@code <package>.InstallInfo}) on the first run.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        sContext = (app != null) ? app : context;

        SharedPreferences sp = sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sPrivacyAgreed) {
            // Agreed before init: keep it for the next runs.
            sp.edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
        } else {
            sPrivacyAgreed = sp.getBoolean(KEY_PRIVACY_AGREED, false);
        }

        String key = GspLocalSetting.getInstance().getStringValueByKeyWithEngineSameCacheFile(sContext);
        if (key == null || key.length() == 0) {
            key = UUID.randomUUID().toString();
            GspLocalSetting.getInstance().setStringValueByKeyWithEngineSameCacheFile(sContext, key);
        }
        sInstallKey = key;
    }

    /**
     * The context given to init, else the one of GspEnvironment, else null.
     */
    public static Context getContext() {
        Context ctx = sContext;
        if (ctx == null) {
            ctx = GspEnvironment.getInstance().getAndroidContext();
        }
        return ctx;
    }

    public static void setUserPrivacyHasAgreed(boolean agreed) {
        sPrivacyAgreed = agreed;
        Context ctx = sContext;
        if (ctx != null) {
            ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_PRIVACY_AGREED, agreed).apply();
        }
    }

    /**
     * Random id made on the first run of the app; "" when no context is known yet.
     */
    public static String getInstallKey() {
        if (sInstallKey == null) {
            Context ctx = getContext();
            if (ctx == null) {
                return "";
            }
            init(ctx);
        }
        return sInstallKey == null ? "" : sInstallKey;
    }

    /**
     * Settings.Secure.ANDROID_ID after privacy consent, else "".
     */
    public static String getUdid() {
        Context ctx = getContext();
        if (!sPrivacyAgreed || ctx == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            Log.e(LOG_TAG, "getUdid failed", e);
            return "";
        }
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getPackageName() {
        Context ctx = getContext();
        return ctx == null ? "" : ctx.getPackageName();
    }

    public static String getApkVersionName(Context context) {
        PackageInfo pi = packageInfo(context);
        return (pi == null || pi.versionName == null) ? "" : pi.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getApkVersionCode(Context context) {
        PackageInfo pi = packageInfo(context);
        if (pi == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (int) pi.getLongVersionCode();
        }
        return pi.versionCode;
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo ai = context.getApplicationInfo();
        CharSequence label = ai == null ? null : context.getPackageManager().getApplicationLabel(ai);
        return label == null ? "" : label.toString();
    }

    public static int getIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Now in Beijing time (GMT+8), "yyyy-MM-dd HH:mm:ss".
     */
    public static String getBeijingTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }

    /**
     * Offset of the device time zone from UTC now, in whole hours (8 for China, -5 for New York
     * in winter).
     */
    public static int getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
    }

    /**
     * First IPv4 address of an interface that is up and not loopback, else "".
     */
    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addrs = ni.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getIpAddress failed", e);
        }
        return "";
    }

    /**
     * MAC address of wlan0 (else eth0) as "aa:bb:cc:dd:ee:ff" after privacy consent;
     * "02:00:00:00:00:00" when the system does not reveal it; "" before consent.
     */
    public static String getMacAddress() {
        if (!sPrivacyAgreed) {
            return "";
        }
        for (String name : new String[]{"wlan0", "eth0"}) {
            try {
                NetworkInterface ni = NetworkInterface.getByName(name);
                byte[] mac = ni == null ? null : ni.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        if (sb.length() > 0) {
                            sb.append(':');
                        }
                        sb.append(String.format(Locale.US, "%02x", b & 0xff));
                    }
                    return sb.toString();
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "getMacAddress failed", e);
            }
        }
        return UNKNOWN_MAC;
    }

    /**
     * Same as {@link #getMacAddress()}; runs init with the context first if none was given yet.
     */
    public static String getMacAddress(Context context) {
        if (sContext == null && context != null) {
            init(context);
        }
        return getMacAddress();
    }

    /**
     * Rooted device: an su binary in a usual place, or a build signed with test keys.
     */
    public static boolean isJailbreak() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static PackageInfo packageInfo(Context context) {
        Context ctx = context != null ? context : getContext();
        if (ctx == null) {
            return null;
        }
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "package info not found", e);
            return null;
        }
    }
}
