/*
 * Plugs the Qihoo statistics and push SDKs into the app's activity lifecycle hooks. Only activity
 * creation does any work: it initializes QHStatDo and then QPushAgent with
 * MainActivityHolder.ACTIVITY, so that holder must already be set when onActivityCreate runs. The
 * application hooks and the other activity hooks have empty bodies, and the incoming bundle is not
 * read.
 */
package com.misarel.android.platform.qihoo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.qihoo.psdk.QPushAgent;
import com.qihoo.stat.QHStatDo;

public class QihooSocialPlatform implements SocialPlatformHelper {

    private static final String LOG_TAG = QihooSocialPlatform.class.getName();

    @Override
    public void onAppAttachBaseContext(Application application, Context context) {

    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onActivityCreate(Bundle bundle) {
        //360统计
        QHStatDo.init(MainActivityHolder.ACTIVITY);
        //360推送
        QPushAgent.init(MainActivityHolder.ACTIVITY);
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
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityNewIntent(Intent intent) {

    }

}
