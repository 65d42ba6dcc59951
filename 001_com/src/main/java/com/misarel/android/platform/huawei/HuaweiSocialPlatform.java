/*
 * Connects the HMS proxy to the lifecycle hooks of SocialPlatformHelper. Resume and pause show and
 * hide the float window, destroy releases HMSAgent, and activity results go to the proxy, which
 * handles certification requests. The remaining hooks do nothing.
 */
package com.misarel.android.platform.huawei;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelper;

public class HuaweiSocialPlatform implements SocialPlatformHelper {
    @Override
    public void onAppAttachBaseContext(Application application, Context context) {

    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityNewIntent(Intent intent) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {
        HuaweiProxy.getInstance().resume();
        SplashAd.closeView();
    }

    @Override
    public void onActivityPause() {
        HuaweiProxy.getInstance().pause();
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityDestroy() {
        HuaweiProxy.getInstance().destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, and HuaweiProxy ignores request codes other than
        // CERTIFICATION_REQUEST.
        HuaweiProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
