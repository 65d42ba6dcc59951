/*
 * Fetches promotion data for an app from a server on a background thread, parses it into an
 * ApkInfo and reports the outcome through a PromotionCallBack. Later calls read that shared state
 * to launch PromotionActivity, to check whether a promoted package is installed, or to check
 * whether its APK is already in the download folder. initApp has to run first, because openSDK,
 * canInstall and isInstalled all use the Activity it stores, and openSDK reads the raw response
 * that the request thread saves. All state lives in a singleton created on first use, plus a
 * static response string.
 */
package com.misarel.promotion.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.misarel.promotion.utils.DC;
import com.misarel.promotion.utils.FileUtils;
import com.misarel.promotion.utils.HttpUtils;
import com.misarel.promotion.utils.PackageUtils;
import com.misarel.promotion.utils.ProgressUtil;
import com.misarel.promotion.utils.ResourceUtil;

import java.util.List;
import java.util.Locale;

public class PromotionController {
    private static final String TAG = "PromotionController";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PromotionController mInstance;
    private String mAppId = "";
    /**
     * Null or empty means the device locale is used when the request URL is built.
     */
    private String mLanguage = null;
    /**
     * Sent as the uid query parameter; stays "0" until setUserId is called.
     */
    private String mUserId = "0";
    private Activity mActivity = null;
    private ApkInfo mApkInfo = null;
    private static final String serverHost = "http://promotion-server.example/androidfish_sdk.jsp";
    private String packageNameDefault = "com.misarel.happyfishandroid";
    private ProgressDialog mProgressDialog=null;
    /**
     * Raw response from the last request that returned; it stays null if the very first request
     * throws before the assignment, and openActivity treats null as an init failure.
     */
    private static String serverData = null;

    public static PromotionController getInstance() {
        if (mInstance == null) {
            mInstance = new PromotionController();
        }
        return mInstance;
    }

    /**
     * The callback runs on the worker thread that requestApkInfo starts, not on the UI thread.
     */
    public void initApp(Activity activity, String appId, final PromotionCallBack callback) {
        mActivity = activity;
        mAppId = appId;
        requestApkInfo(callback);
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setUserId(String userId) {
        mUserId = userId;
        // Also copied into DC, so its reports carry the same id.
        DC.userId = userId;
    }

    public ApkInfo getApkInfo() {
        return mApkInfo;
    }


    public void openSDK() {
        // Posted to the UI thread because openActivity shows toasts and starts an Activity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openActivity(serverData);
            }
        });
    }

    public Boolean canInstall() {
        if (mApkInfo != null) {
            // Example: package "a.b" with versionCode 3 gives "a.b_3.apk" under the download path.
            String fileName = mApkInfo.getPackageName() + "_" + mApkInfo.getVersionCode() + ".apk";
            return FileUtils.isExist(FileUtils.getDownloadPath(mActivity) + "/" + fileName);
        }
        return false;
    }

    /**
     * With no valid package names, falls back to checking whether the promoted package name
     * contains packageNameDefault. Otherwise it returns true as soon as any non-empty listed name
     * is reported installed by PackageUtils.
     */
    public boolean isInstalled() {
        boolean result = false;
        List<String> list = mApkInfo.getValidPackageNames();
        if(list.size() == 0){
            result = mApkInfo.getPackageName().contains(packageNameDefault);
        }else{
            for (int i = 0; i < list.size(); ++i) {
                String pkgName = list.get(i);
                if(!pkgName.equals("")){
                    result = PackageUtils.isPackageInstalledBySub(mActivity, pkgName);
                }
                if (result)
                    break;
            }
        }
        return result;
    }

    private void openActivity(String str) {
        // 解析出错处理
        if(str == null){
            // Swaps in an empty ApkInfo and shows the init error. Execution then still reaches the
            // isError check below on that empty object.
            mApkInfo = new ApkInfo();
            String alerInitErrorText = mActivity.getString(ResourceUtil.getStringId(mActivity, "promotion_app_init_error"));
            String alerInitErrorText2 = mActivity.getString(ResourceUtil.getStringId(mActivity, "promotion_app_init_error_step2"));
            String alerInitError = alerInitErrorText + alerInitErrorText2;
            Toast.makeText(mActivity, alerInitError, Toast.LENGTH_SHORT).show();
        }

        // A non-null str is not parsed here; the decision uses the mApkInfo the request thread
        // built.
        if (mApkInfo.isError()) {
            Log.e(TAG, "PromotionController data is error");
            Toast.makeText(mActivity, mActivity.getString(ResourceUtil.getStringId(mActivity, "promotion_app_network_error")), Toast.LENGTH_SHORT).show();
        } else {
            Intent mIntent = new Intent(mActivity, PromotionActivity.class);
            mActivity.startActivity(mIntent);
        }
    }

    private void requestApkInfo(final PromotionCallBack callBack) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    String url = getRequestUrl();
                    serverData = HttpUtils.stringFromUrl(url, 10000);
                    mApkInfo = new ApkInfo(serverData);
                    if (callBack != null) {
                        callBack.onInitFinished(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onInitFinished(false);
                    }
                    // On failure the init error is shown at once on the UI thread, even if openSDK
                    // is never called.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openActivity(null);
                        }
                    });
                }
            }
        }).start();
    }

    private String getRequestUrl() {
        if (mLanguage == null || mLanguage.length() == 0) {
            initLanguage();
        }
        // Example: appId "7", language "en_US" and uid "0" give "?appId=7&lg=en_US&uid=0" after
        // the host. The values are appended without URL encoding.
        String url = serverHost + "?appId=" + mAppId + "&lg=" + mLanguage + "&uid=" + mUserId;
        Log.d(TAG, "PromotionController url:" + url);
        return url;
    }

    private void showProgressDialog() {
        // The null check means a second call reuses the open dialog instead of stacking another.
        if (mProgressDialog == null && mActivity != null) {
            mProgressDialog = ProgressUtil.show(mActivity, null, null);
            mProgressDialog.setCancelable(false);
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            ProgressUtil.dismiss(mProgressDialog);
            mProgressDialog = null;
        }
    }

    private void initLanguage() {
        try {
            // For example "en_US"; a locale with no country gives "en_".
            mLanguage = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
            Log.d(TAG, "PromotionController language:" + mLanguage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
