package com.misarel.android.gsp;

import android.content.Context;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.gsp.android.CallbackModuleInit;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.base.GspErrorCode;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.hellolua.StartupConfig;

/**
 * Starts the GSP services (analytics, notifications, ...) for the game. onCreate, called from
 * MainActivity.onCreate, records the platform and the game server host in GspMetaHive and
 * initialises GspEnvironment with the GSP app id and secret from StartupConfig.plist: the QA
 * server node in local development, the CN node otherwise.
 */
public class GspProxy {
    private static final String TAG = "GspProxy";

    private static GspProxy instance;

    private boolean initialized = false;

    private GspProxy() {
    }

    public static synchronized GspProxy getInstance() {
        if (instance == null) {
            instance = new GspProxy();
        }
        return instance;
    }

    /**
     * @param platformName the platform name (StartupConfig PlatformName)
     * @param localDevelop local development build: GSP debug mode and the QA server
     */
    public void onCreate(String platformName, boolean localDevelop) {
        if (initialized) {
            return;
        }
        Context context = MainActivityHolder.ACTIVITY.getApplicationContext();

        GspMetaHive hive = GspMetaHive.getInstance();
        hive.setContext(context);
        hive.setGamePlatform(platformName);
        // The game server host (ends with "/"); GSP notifications and WeChat token requests use it.
        hive.setDynamicHost(StartupConfig.getDynamicHost());

        GspEnvironment.setDebug(localDevelop);
        GspEnvironment env = GspEnvironment.getInstance();
        env.setDevEnv(localDevelop);
        GspEnvironment.ServerNode node = localDevelop ? GspEnvironment.ServerNode.QA : GspEnvironment.ServerNode.CN;
        try {
            env.init(context, StartupConfig.getGspAppId(), StartupConfig.getGspSecretKey(), node,
                    new CallbackModuleInit() {
                        @Override
                        public void onMoudleComplete(GspEnvironment.GspModuleId moduleId, GspErrorCode errorCode, String message) {
                            Log.i(TAG, "module " + moduleId + " init: " + errorCode + " " + message);
                        }
                    });
            initialized = true;
        } catch (GspException e) {
            // Missing GSP ids in the config: the game runs without GSP services.
            Log.e(TAG, "GSP init failed: " + e.getMessage());
        }
    }
}
