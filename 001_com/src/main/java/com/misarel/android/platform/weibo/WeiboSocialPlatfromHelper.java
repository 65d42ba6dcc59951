/*
 * Hooks the Weibo platform into the app's activity and application lifecycle callbacks. Every hook
 * is empty except the activity result, which is passed on so a Weibo login flow can finish.
 */
package com.misarel.android.platform.weibo;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.SocialPlatfromHelper;

public class WeiboSocialPlatfromHelper implements SocialPlatfromHelper {
	@Override
	public void onApplicationCreate(Application application) {
	}
	@Override
	public void onActivityCreate(Bundle save) {
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the codes and data unchanged to the shared delegate instance, so a result from
		// the Weibo login screen reaches the code that started it.
		WeiboAuthorizeDelegate.getInstance().onActivityResult(requestCode,resultCode,data);
	}
	@Override
	public void onActivityStart() {
	}
	@Override
	public void onActivityResume() {
	}
	@Override
	public void onActivityNewIntent(Intent newIntent) {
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
