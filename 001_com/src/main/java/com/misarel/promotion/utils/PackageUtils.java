package com.misarel.promotion.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import com.misarel.rxpermissions.RxPermissions;

import java.util.List;

/**
 * Installed-app checks, install and open of the promoted app, and the permission helper of the
 * promotion screen.
 */
public class PackageUtils {
    private static final String TAG = "PromotionPackageUtils";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private static RxPermissions rxPermissions = null;

    /**
     * True when an installed package's name contains sub, so "com.example.game" also matches its
     * channel builds such as "com.example.gamecn".
     */
    public static boolean isPackageInstalledBySub(Context context, String sub) {
        if (sub == null || sub.length() == 0) {
            return false;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName != null && info.packageName.contains(sub)) {
                return true;
            }
        }
        return false;
    }

    /** Hands the apk file to the system installer (works from an Activity or a Service). */
    public static void installApk(Context context, String file) {
        try {
            Uri uri = com.misarel.android.utils.FileUtils.getExternalDirUri(context, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, APK_MIME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "install of " + file + " failed", e);
        }
    }

    /** Opens the activity that answers the action (the promoted apps all answer one action). */
    public static void openAppByActivity(Context context, String intentAction) {
        try {
            Intent intent = new Intent(intentAction);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no activity for " + intentAction, e);
        }
    }

    /** Opens the package's launcher activity; nothing happens when it has none. */
    public static void openAppByPackage(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            Log.e(TAG, "no launcher activity in " + pkg);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The promotion screen was created: permission requests go through it until it is destroyed. */
    public static void onActivityCreate(Activity activity) {
        rxPermissions = new RxPermissions(activity);
    }

    public static void onActivityDestroy() {
        rxPermissions = null;
    }

    /** null while no promotion screen is open. */
    public static RxPermissions getRxPermissions() {
        return rxPermissions;
    }
}
