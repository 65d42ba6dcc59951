/*
 * Connects the host app's platform lifecycle hooks to the BRIDETRAProxy singleton. Activity
 * creation calls initActivity with the main activity, and this must come before the other
 * forwarded calls because they use the stored activity. Start, resume, pause, stop and destroy are
 * passed on to the proxy, and activity results go to the Weibo authorize delegate. The
 * application-level hooks, restart and new intents do nothing.
 */
package com.misarel.hellolua.bridetra;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.platform.weibo.WeiboAuthorizeDelegate;
import com.misarel.android.utils.LogUtils;

public class BridetraSocialPlatform implements SocialPlatformHelper {
  
  static final String LOG_TAG = BridetraSocialPlatform.class.getName();
  
  @Override
  public void onAppAttachBaseContext(Application app, Context base) {

  }

  @Override
  public void onApplicationCreate(Application app) {

  }

  @Override
  public void onActivityCreate(Bundle bundle) {
      // Must run before onCreate and before any later lifecycle call, since the proxy's methods
      // act on the activity stored here.
      BRIDETRAProxy.getInstance().initActivity(MainActivityHolder.ACTIVITY);
      BRIDETRAProxy.getInstance().onCreate();
      LogUtils.i(LOG_TAG, "BRIDETRAProxy init...");

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
      WeiboAuthorizeDelegate.getInstance().onActivityResult(requestCode,resultCode,data);
  }

  @Override
  public void onActivityStart() {
      BRIDETRAProxy.getInstance().onStart();
  }

  @Override
  public void onActivityRestart() {

  }

  @Override
  public void onActivityResume() {
      // Only resume is guarded: an exception from the SDK's statistics call is printed instead of
      // propagating into the activity's resume.
      try {
          BRIDETRAProxy.getInstance().onResume();
      } catch (Exception ex) {
          ex.printStackTrace();
      }

  }

  @Override
  public void onActivityNewIntent(Intent intent) {

  }

  @Override
  public void onActivityPause() {
      BRIDETRAProxy.getInstance().onPause();
  }

  @Override
  public void onActivityStop() {
      BRIDETRAProxy.getInstance().onStop();
  }

  @Override
  public void onActivityDestroy() {
      BRIDETRAProxy.getInstance().onDestroy();
  }

}
