/*
 * Connects the mediation layer's custom-adapter contract to the TapAd SDK. It reports fixed
 * version numbers to the mediation layer. In initializeADN it reads ids and settings from the
 * server map, fills in defaults for blank entries, builds a TapAdConfig and starts the SDK. The
 * config carries a controller that the SDK queries later: each privacy gate returns true only when
 * this app or its caller holds the matching Android permission and the SDK's own default also
 * allows it. Init reports its result through callInitSuccess when it finishes, or callInitFail
 * when anything throws.
 */
package com.misarel.AndroidAnimal.taptap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivacn.sdk.common.ClientMetadata;
import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapterProxy;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdSdk;

import java.util.Map;

public class TpAdapterProxy extends HetbsCustomAdapterProxy {
    @Override
    public String getNetworkSdkVersion() {
        // Reported to the mediation layer as a fixed string, not read from the TapAd SDK at
        // runtime.
        return "3.16.3.12_mediation";
    }

    @Override
    public int getAdapterSdkVersion() {
        return 20000;
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 1;
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        // Every step, including the id parse below, sits inside this try. A missing or non-numeric
        // appId therefore makes Long.parseLong throw NumberFormatException, which ends in
        // callInitFail instead of a crash.
        try {
            String appId = (String) map.get("appId");
            // The SDK key is read from the "apiKey" entry.
            String appKey = (String) map.get("apiKey");
            String mediaVersion = (String) map.get("media_version");
            // TextUtils.isEmpty treats both null and "" as empty, so an absent or blank
            // media_version becomes "1". app_channel below falls back the same way to "ToBid".
            if(TextUtils.isEmpty(mediaVersion)){
                mediaVersion = "1";
            }
            String appChannel = (String) map.get("app_channel");
            if (TextUtils.isEmpty(appChannel)) {
                appChannel = "ToBid";
            }
            HeczLog.i(this.getClass().getSimpleName() + " initializeADN:" + appId);
            String appName = "unknown";
            // The inner catch swallows any name-lookup failure so it cannot stop SDK init, and
            // appName then stays "unknown".
            try {
                Object name = map.get("appName");
                // When the map has no usable appName, the label from the app's own ApplicationInfo
                // is used instead.
                if (name == null || TextUtils.isEmpty((CharSequence) name)) {
                    PackageManager packageManager = context.getPackageManager();
                    name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
                }
                // getApplicationLabel returns a CharSequence. If that value is not a String, this
                // cast throws and the inner catch leaves appName as "unknown".
                appName = (String) name;
            } catch (Throwable ignored) {}

            // The media id must parse as a long. The controller methods below run whenever the SDK
            // asks, and each reads permissions live through the captured context.
            TapAdSdk.init(context,
                    new TapAdConfig.Builder()
                    .withMediaId(Long.parseLong(appId)) // 媒体id
                    .withMediaName(appName) // 媒体名称
                    .withMediaKey(appKey) // 媒体key
                    .withMediaVersion(mediaVersion) // 媒体版本
                    .withGameChannel(appChannel) // 游戏渠道
                    .enableDebug(true) // 是否启用TapAd日志
                    .withCustomController(new TapAdCustomController() {
                        // 设置厂商oaid
                        @Override
                        public String getDevOaid() {
                            // The OAID comes from the shared ClientMetadata singleton, not from
                            // the init map.
                            return ClientMetadata.getInstance().getOAID();
                        }

                        // 是否允许获取位置信息
                        @Override
                        public boolean isCanUseLocation() {
                            // Either coarse or fine location is enough for this check, and the
                            // SDK's default must also return true.
                            return isUseLocation(context) && super.isCanUseLocation();
                        }

                        // 是否允许读取手机信息
                        @Override
                        public boolean isCanUsePhoneState() {
                            return isUsePhoneState(context) && super.isCanUsePhoneState();
                        }

                        // 是否允许读取WIFI状态
                        @Override
                        public boolean isCanUseWifiState() {
                            return isUseWifiState(context) && super.isCanUseWifiState();
                        }

                        // 是否允许读写外部存储
                        @Override
                        public boolean isCanUseWriteExternal() {
                            return isUseWriteExternal(context) && super.isCanUseWriteExternal();
                        }
                    })
                    .build());
            // Reached only when init returns without throwing.
            callInitSuccess();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // The failure carries the adapter-load error code and the exception message, which may
            // be null.
            callInitFail(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage());
        }
    }

    @Override
    public void notifyPrivacyStatusChange() {
        // Privacy changes are only logged here. The controller's permission checks are recomputed
        // on every SDK query, so no stored state needs updating.
        HeczLog.i(this.getClass().getSimpleName() + " notifyPrivacyStatusChange");
    }

    /**
     * checkCallingOrSelfPermission counts permissions held by this app or by an IPC caller. The
     * result is true when either location permission is PERMISSION_GRANTED.
     */
    public boolean isUseLocation(Context context) {
        int accessCoarseLocation = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        int accessFineLocation = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        return accessCoarseLocation==PackageManager.PERMISSION_GRANTED||accessFineLocation==PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each of the following checks exactly one permission and is true only for PERMISSION_GRANTED.
     */
    public boolean isUsePhoneState(Context context) {
        int readPhoneState = context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE);
        return readPhoneState==PackageManager.PERMISSION_GRANTED;
    }

    public boolean isUseWifiState(Context context) {
        int accessWiFiState = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
        return accessWiFiState==PackageManager.PERMISSION_GRANTED;
    }

    public boolean isUseWriteExternal(Context context) {
        int writeExternal = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writeExternal==PackageManager.PERMISSION_GRANTED;
    }
}
