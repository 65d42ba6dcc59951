/*
 * Process-wide singleton around MiCommplatform that both Mi delegates share. It builds the SDK app
 * info for the current PlatformType, and it runs login and game-info loading. It records what has
 * happened: authorLogin for account logins, inGameLogin for any successful login, hasLoadGameInfo
 * for a completed load, and the last logged-in account. Nothing in this class resets these values,
 * so they last for the life of the process.
 */
package com.misarel.android.platform.xiaomi;

import android.app.Application;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.utils.LogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import org.json.JSONObject;

public class MiGameProxy {

	private static MiGameProxy instance = null;
	
	/**
	 * Null until the first successful login, then replaced on each later success. isOpenIdMatch
	 * reads it.
	 */
	private MiAccountInfo miAccountInfo;
	
	/**
	 * Set only by a successful login called with isInGameLogin false.
	 */
	private boolean authorLogin ;
	
	/**
	 * Set by every successful login, and also in loadGameInfo's login callback.
	 */
	private boolean inGameLogin;
	
	/**
	 * Set only when the SDK's loadGameInfo completes.
	 */
	private boolean hasLoadGameInfo;

	private MiAppInfo appInfo;
	
	private MiGameProxy(){
		LogUtils.i("MiGameProxy","init MiCommplatform");
		// Kept in the appInfo field at the end so that init(Application) can initialize again with
		// the same settings.
		MiAppInfo appInfo = new MiAppInfo();
		// App id and key are chosen by platform: MITALK, MIPAD, or any other value.
		if(MainActivityHolder.PLATFORM == PlatformType.MITALK){
			appInfo.setAppId("YOUR_MITALK_APP_ID");
			appInfo.setAppKey("YOUR_MITALK_APP_KEY");
		}else if (MainActivityHolder.PLATFORM == PlatformType.MIPAD){
			appInfo.setAppId("YOUR_MIPAD_APP_ID");
			appInfo.setAppKey("YOUR_MIPAD_APP_KEY");
		}else{
			appInfo.setAppId("YOUR_MI_APP_ID");
			appInfo.setAppKey("YOUR_MI_APP_KEY");
		}		
		appInfo.setOrientation(ScreenOrientation.vertical);
		appInfo.setAppType(MiAppType.offline);
		this.appInfo = appInfo;
		if(MainActivityHolder.ACTIVITY != null){
			MiCommplatform.Init(MainActivityHolder.ACTIVITY, appInfo);
		}
	}

	/**
	 * Called at application create (MiPlatformHelper), before any activity is set: initializes the
	 * SDK with the application.
	 */
	public void init(Application app) {
		MiCommplatform.Init(app, appInfo);
	}

	/** Called when the game activity is destroyed (MiPlatformHelper); nothing to do here. */
	public static void onActivityDestroy() {
	}
	
	/**
	 * Built once. The first call initializes the SDK with MainActivityHolder.ACTIVITY when the
	 * activity is already set.
	 */
	public static MiGameProxy getInstance(){
		if(instance == null){
			synchronized (MiGameProxy.class) {
				if(instance == null){
					instance = new MiGameProxy();
				}
			}
		}
		return instance;
	}
	
	public void login(final boolean isInGameLogin, final InvokeCallback callback){
		
		// Code 0 is success, -12 is cancel, and any other code is reported as an error with "login
		// failed". The callback runs on the listener's thread, so callers re-post it themselves.
		MiCommplatform.getInstance().miLogin(MainActivityHolder.ACTIVITY, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
				switch (code) {
				case 0: // login success
					if(!isInGameLogin){
						authorLogin = true;
					}
					inGameLogin = true;
					MiGameProxy.this.miAccountInfo = miAccountInfo;
					callback.onSuccess(miAccountInfo);
					break;
				case -12: // cancel
					callback.onCancel();
					break;
				default: // login failed
					callback.onError(code, "login failed");
					break;
				}
			}
		});
	}
	
	public void loadGameInfo(final InvokeCallback callback){
		// Without an in-game login, this logs in first with isInGameLogin true, then calls itself
		// again. The second call finds inGameLogin set and goes to the SDK load, so it recurses
		// only once.
		if(!inGameLogin){
			InvokeCallback loginCallback = new InvokeCallback() {			
				@Override
				public void onSuccess(Object value) {
					inGameLogin = true;
					loadGameInfo(callback);
				}
				
				@Override
				public void onError(int errorCode, String errExtra) {
					// A -18006 code from the login step is reported as a cancel instead of an
					// error.
					if(errorCode == -18006){
						callback.onCancel();
					}else{
						callback.onError(errorCode, errExtra);
					}
					
				}
	
				@Override
				public void onCancel() {
					callback.onCancel();
				}
			};
			login(true, loginCallback);
		}else{
			MiCommplatform.getInstance().loadGameInfo(MainActivityHolder.ACTIVITY, new MiResponseHandler() {
				@Override
				protected void onError(int code, JSONObject jsonObject) {
					// A null error body is passed on as a null message, not "unknown".
					String s = jsonObject==null ? null : jsonObject.toString();
					LogUtils.d(getClass().getSimpleName(), s);
					if(callback!=null){
						callback.onError(code, s);
					}
				}
				@Override
				protected void onComplete(int code, JSONObject jsonObject) {
					LogUtils.d(getClass().getSimpleName(), jsonObject.toString());
					// Set before the callback runs, so the callback already sees hasLoadGameInfo
					// as true.
					hasLoadGameInfo = true;
					if(callback!=null){
						callback.onSuccess(jsonObject);
					}
				}	
			});
		}
	}

	public boolean isAuthorLogin() {
		return authorLogin;
	}

	public boolean isInGameLogin() {
		return inGameLogin;
	}

	public boolean hasLoadGameInfo() {
		return hasLoadGameInfo;
	}
	
	/**
	 * Returns false when no account has logged in. Otherwise it compares the decimal uid string
	 * with openId, so a null openId never matches. Example: uid 42 matches "42" but not "042".
	 */
	public boolean isOpenIdMatch(String openId){
		boolean ret = false;
		if(miAccountInfo != null){
			String accUid = String.valueOf(miAccountInfo.getUid());
			LogUtils.d("MiGameProxy", "isOpenIdMatch?openId="+openId+"<>accUid="+accUid);
			ret = accUid.equals(openId);
		}
		return ret;
	}
	
	
	
}
