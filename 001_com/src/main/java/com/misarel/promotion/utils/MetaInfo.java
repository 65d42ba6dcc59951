package com.misarel.promotion.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app that shows the promotion: its package and version, sent with the promotion events.
 * init is called when the promotion screen opens; before it the values are "".
 */
public class MetaInfo {
    private static String packageName = "";
    private static String versionName = "";

    public static synchronized void init(Context context) {
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            versionName = "";
        }
    }

    static synchronized String getPackageName() {
        return packageName;
    }

    static synchronized String getVersionName() {
        return versionName;
    }
}
