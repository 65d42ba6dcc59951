/*
 * Hooks the QQ channel into activity and application lifecycle events, but its only active hook
 * passes activity results to the Tencent open SDK singleton. Every other lifecycle and permission
 * callback is left empty, and onBackPressed reports false. To react to another event for this
 * channel, the matching hook here must be filled in.
 */
package com.misarel.android.platform.tencent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelperEx;
import com.misarel.android.sns.tencent.TencentOpenSdk;

public class QQPlatformHelper implements SocialPlatformHelperEx {
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only when an SDK instance already exists; if none has been created yet, the
        // result is dropped instead of being routed through getInstance.
        if (TencentOpenSdk.hasInstance()) {
            TencentOpenSdk.getInstance().onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onActivityNewIntent(Intent intent) {

    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onAppAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onApplicationTerminate(Application app) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
