// Stand-in for the app-store "superapp" SDK's network check (the SDK core is not served by any registry).
package com.tencent.assistant.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.assistant.supersdk.TADownloadSdkManager;

public class NetworkUtils {
    /** Whether the active network is a connected Wi-Fi; false before the SDK has a context. */
    public static boolean isWifi() {
        Context context = TADownloadSdkManager.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
