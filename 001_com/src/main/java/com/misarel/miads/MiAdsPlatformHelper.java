/*
 * Connects the ad SDK to the host's lifecycle callbacks. Activity creation is the only hook that
 * does anything: it starts SDK initialisation with the main activity's Application. Every other
 * hook is empty.
 */
package com.misarel.miads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;

public class MiAdsPlatformHelper implements SocialPlatformHelper {

    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onApplicationTerminate(Application app) {

    }

    @Override
    public void onAppAttachBaseContext(Application app, Context baseContext) {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // Runs on each activity creation, so a recreated activity starts init again; it needs
        // MainActivityHolder.ACTIVITY set and passes the Application rather than the activity as
        // context.
        MiAdsManager.onApplicationCreate(MainActivityHolder.ACTIVITY.getApplication());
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

    }

}
