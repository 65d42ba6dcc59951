package com.misarel.android.msa;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;

/**
 * Platform helper registered for every platform (MainAppWrapper). When the game activity is
 * created it asks the MSA SDK for the device ids through MsaProxy, so they are cached by the time
 * the game reads them with MsaProxy.getIds. The other hooks have nothing to do.
 */
public class Msa implements SocialPlatformHelper {
    private static final String TAG = "Msa";

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        if (MainActivityHolder.ACTIVITY == null) {
            return;
        }
        MsaProxy.getIds(MainActivityHolder.ACTIVITY, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "device ids ready");
            }

            @Override
            public void onFail(Exception e) {
                Log.w(TAG, "ids not available: " + e.getMessage());
            }
        });
    }

    @Override
    public void onAppAttachBaseContext(Application app, Context base) {
    }

    @Override
    public void onApplicationCreate(Application app) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityRestart() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityDestroy() {
    }
}
