/*
 * Forwards Android application and activity lifecycle events to the VivoProxy singleton.
 * Application creation marks the SDK as initialised. Activity creation turns off VOpenLog logging
 * and then runs VivoProxy.create, and each new intent is passed to VivoProxy so its launch-source
 * flags are updated; the remaining hooks have no body.
 */
package com.misarel.android.platform.vivo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelper;
import com.vivo.mobilead.util.VOpenLog;

public class VivoSocialPlatform implements SocialPlatformHelper {

    private static Boolean hasExit = false;

    @Override
    public void onApplicationCreate(Application application) {
        VivoProxy.get().init(application);
    }

    @Override
    public void onActivityCreate(Bundle saveInstanceState) {
        // Logging is switched off before VivoProxy.create runs its SDK setup calls.
        VOpenLog.setEnableLog(false);
        VivoProxy.get().create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityNewIntent(Intent i) {
        // Keeps startFromOgc and startAction in step with intents delivered to an already running
        // activity.
        VivoProxy.get().onNewIntent(i);
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onAppAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    public static void onGameStart() {
    }

    public static void onGameEnd() {
    }
}
