/*
 * Connects the host's lifecycle callbacks to the game-center SDK. Application creation initialises
 * MiGameProxy. Activity creation reports user agreement for the main activity and then lets
 * MiLaunchProxy inspect the launch intent. Activity destruction is forwarded to MiGameProxy, and
 * the other hooks do nothing.
 */
package com.misarel.android.platform.xiaomi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class MiPlatformHelper implements SocialPlatformHelper {
    @Override
    public void onApplicationCreate(Application app) {
        MiGameProxy.getInstance().init(app);
    }

    @Override
    public void onApplicationTerminate(Application app) {
        //noop
    }

    @Override
    public void onAppAttachBaseContext(Application app, Context baseContext) {
        //noop
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // Both this call and MiLaunchProxy.create() use MainActivityHolder.ACTIVITY, so this hook
        // only works once the holder has been filled.
        MiCommplatform.getInstance().onUserAgreed(MainActivityHolder.ACTIVITY);
        MiLaunchProxy.get().create();
    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityNewIntent(Intent intent) {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityDestroy() {
        // Unlike init, this goes through a static method rather than getInstance().
        MiGameProxy.onActivityDestroy();
    }
}
