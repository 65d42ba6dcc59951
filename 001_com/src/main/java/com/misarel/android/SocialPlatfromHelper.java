/*
 * Declares the callbacks a third-party platform integration receives: one at application creation
 * and one for each activity stage, from create through result, start, resume, new intent, pause
 * and stop to destroy.
 */
package com.misarel.android;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * 第三方平台能力添加接口
 */
public interface SocialPlatfromHelper {

    /**
     * 可选的，在application onCreate调用
     */
    void onApplicationCreate(Application app);

    /**
     * 可选，在gameActivity onCreate调用
     */
    void onActivityCreate(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityStart();

    void onActivityResume();

    void onActivityNewIntent(Intent intent);

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();
}
