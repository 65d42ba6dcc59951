package com.misarel.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 第三方平台能力添加接口
 * <p>
 * A platform helper is registered by class name (APSManager.registerPlatformHelper) and receives
 * the application and game-activity lifecycle through SocialPlatformHelperProxy. An
 * implementation may leave any hook empty.
 */
public interface SocialPlatformHelper {

    /**
     * 在 application attachBaseContext 调用
     */
    void onAppAttachBaseContext(Application app, Context base);

    /**
     * 在 application onCreate 调用
     */
    void onApplicationCreate(Application app);

    /**
     * 在 application onTerminate 调用。Helpers that have nothing to release need not implement
     * it.
     */
    default void onApplicationTerminate(Application app) {
    }

    /**
     * 在 gameActivity onCreate 调用
     */
    void onActivityCreate(Bundle savedInstanceState);

    /**
     * The remaining hooks mirror the game activity callbacks of the same names.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityStart();

    void onActivityRestart();

    void onActivityResume();

    void onActivityNewIntent(Intent intent);

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();
}
