// Stand-in for the app-store "superapp" SDK's package check (the SDK core is not served by any registry).
package com.tencent.assistant.utils;

import android.content.Context;

import com.tencent.assistant.supersdk.TADownloadSdkManager;

public class PackageUtils {
    /** Whether the package is installed; false before the SDK has a context. */
    public static boolean isPackageInstalled(String packageName) {
        Context context = TADownloadSdkManager.getInstance().getContext();
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
