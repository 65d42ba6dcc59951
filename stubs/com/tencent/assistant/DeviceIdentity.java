// Stand-in for the app-store "superapp" SDK's device id (the SDK core is not served by any registry).
package com.tencent.assistant;

import android.content.Context;
import android.provider.Settings;

import com.tencent.assistant.supersdk.TADownloadSdkManager;

public class DeviceIdentity {
    /** The SDK's machine id: the device's ANDROID_ID, or "" before the SDK has a context. */
    public static String getMid() {
        Context context = TADownloadSdkManager.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
