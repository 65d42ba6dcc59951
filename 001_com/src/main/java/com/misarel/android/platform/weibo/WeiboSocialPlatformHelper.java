/*
 * Hooks Weibo into the app's application and activity lifecycle callbacks. Every hook is empty
 * except onActivityResult, which passes results to the Weibo authorization flow.
 */
package com.misarel.android.platform.weibo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelper;

public class WeiboSocialPlatformHelper implements SocialPlatformHelper {

	@Override
	public void onApplicationCreate(Application application) {
	}

	@Override
	public void onApplicationTerminate(Application application) {

	}

	@Override
	public void onAppAttachBaseContext(Application application, Context base) {

	}

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {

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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded only if an authorization delegate already exists, so no delegate
		// is created just to receive a result.
		if (WeiboAuthorizeDelegate.hasInstance()) {
			WeiboAuthorizeDelegate.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}

}
