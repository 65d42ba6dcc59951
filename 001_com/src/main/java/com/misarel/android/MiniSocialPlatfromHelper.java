/*
 * Implements each helper lifecycle hook with an empty body, so plugging it in where a
 * SocialPlatfromHelper is expected adds no platform behavior.
 */
package com.misarel.android;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * 第三方平台能力添加接口
 */
public class MiniSocialPlatfromHelper implements SocialPlatfromHelper {
    @Override
    public void onApplicationCreate(Application app) {
    }

    @Override
    public void onActivityCreate(Bundle bundle) {
    }

    /**
     * Ignores the request code, result code and intent; nothing is consumed or forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityStart() {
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
