/*
 * Wraps the DKPlatform SDK for one game activity behind a lazily created shared instance.
 * initActivity must run first, because it stores the activity that every later method uses. It
 * then starts SDK initialisation, and when the init callback reports function code 5001 it starts
 * the second bdgame initialisation. The lifecycle methods forward resume, pause and destroy to the
 * SDK. detectDKGameExit shows the SDK's exit flow on the UI thread, and its callback finishes the
 * activity and kills the process.
 */
package com.misarel.hellolua.bridetra;

import android.util.Log;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.DKCMGBData;
import com.bridetra.platform.single.item.DKCMMMData;
import com.misarel.android.BaseActivity;

import org.json.JSONObject;

public class BRIDETRAProxy {

    private static String TAG = BRIDETRAProxy.class.getSimpleName();
    private BaseActivity activity;
    /**
     * Shared by every exit request; on any response it closes the activity and ends the whole
     * process, so nothing runs after it.
     */
    IDKSDKCallBack quitGameCallBack = new IDKSDKCallBack() {
        @Override
        public void onResponse(String arg0) {
            Log.i(TAG, "bdgameExit" + arg0);
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };
    private static BRIDETRAProxy instance;

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static BRIDETRAProxy getInstance() {
        if (instance == null) {
            synchronized (BRIDETRAProxy.class) {
                instance = new BRIDETRAProxy();
            }
        }
        return instance;
    }

    public BRIDETRAProxy() {
    }

    public void initActivity(BaseActivity activity) {
        this.activity = activity;
        IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String arg0) {
                Log.d(TAG, arg0);
                try {
                    // The response is parsed as JSON; a parse error or a missing function_code key
                    // is caught and printed, and bdgameInit is then not called.
                    JSONObject object = new JSONObject(arg0);
                    int mFunctionCode = object.getInt("function_code");

                    // 5001: SDK 初始化完成
                    if (mFunctionCode == 5001) {
                        initAds();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // Both carrier data objects are passed as null, and the SDK is started in basic mode with
        // false as its second argument.
        DKCMMMData mmData = null;
        DKCMGBData gbData = null;
        // 初始化单机sdk资源
        DKPlatform.getInstance().init(activity, false,
                DKPlatformSettings.SdkMode.SDK_BASIC, mmData, gbData,
                initcompletelistener);
    }

    private void initAds() {
        DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {
            @Override
            public void onResponse(String arg0) {
                Log.d(TAG, "bggameInit success");
            }
        });

    }

    public void detectDKGameExit(){
        // The SDK exit call is posted to the UI thread, so this can be called from another thread,
        // but activity must already have been set by initActivity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DKPlatform.getInstance().bdgameExit(activity, quitGameCallBack);
            }
        });
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
        DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
    }

    public void onPause() {
        DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
    }

    public void onStop() {

    }

    public void onDestroy() {
        DKPlatform.getInstance().stopSuspenstionService(activity);
    }

}
