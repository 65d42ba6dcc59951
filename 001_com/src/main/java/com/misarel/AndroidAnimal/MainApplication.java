/*
 * Application entry point: builds a MainAppWrapper in attachBaseContext and forwards onCreate,
 * onTerminate and configuration changes to it, and turns low-memory callbacks into a
 * DID_RECEIVE_MEMORY_WARNING event. It also offers QbSdk web-core setup and a process-name check
 * that reads /proc.
 */
package com.misarel.AndroidAnimal;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.misarel.android.utils.EventDispatchCenter;
import com.misarel.android.utils.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

public class  MainApplication extends MultiDexApplication {
    private final static String LOG_TAG = "MainApplication";
    private MainAppWrapper appWrapper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The wrapper must exist before onCreate, onTerminate or onConfigurationChanged, which
        // call it without a null check; it is built after super so the app has a base context for
        // the wrapper's process lookup.
        appWrapper = new MainAppWrapper(this);
        appWrapper.attachBaseContext(base);
        LogUtils.i(LOG_TAG, "MainApplication super.attachBaseContext init...");
    }

    public void initX5Environment() {
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        // Both callbacks only log; onViewInitFinished receives whether the core loaded.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("Animal", " initX5Environment onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("Animal", " initX5Environment onCoreInitFinished ");
            }
        };
        //第一个参数是Application，第二个参数是PreInitCallback接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("application onCreate");
        appWrapper.onCreate();
        LogUtils.i(LOG_TAG, "MainApplication super.onCreate init...");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        EventDispatchCenter.getInstance().dispatchEvent("DID_RECEIVE_MEMORY_WARNING", null);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appWrapper.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        appWrapper.onConfigurationChanged(newConfig);
    }

    /**
     * Compares the /proc name with the package name; a null or empty name gives false, unlike
     * MainAppWrapper, where an unknown name counts as the main process.
     */
    public boolean isMainProcess() {
        String processName = getProcessName();
        return !TextUtils.isEmpty(processName) && processName.equals(getPackageName());
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims it, and trim also strips the trailing
     * NUL bytes because they sort below space; any exception, such as a missing file or a null
     * line from an empty file, returns null.
     */
    public static String getProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
