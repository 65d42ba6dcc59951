// Stand-in for the app-store "superapp" SDK's app opener (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.manager;

import android.content.Context;
import android.content.Intent;

import com.tencent.assistant.oem.superapp.download.DownloadInfo;
import com.tencent.assistant.supersdk.TADownloadSdkManager;

/** Records the request and starts the app's launcher activity when the app is installed. */
public class AppOpener {
    private static AppOpener instance = null;

    public static synchronized AppOpener getInstance() {
        if (instance == null) {
            instance = new AppOpener();
        }
        return instance;
    }

    public void open(DownloadInfo info) {
        AppStateManager.getInstance().record("open:" + info.ticket);
        Context context = TADownloadSdkManager.getInstance().getContext();
        if (context == null || info.packageName == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(info.packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
