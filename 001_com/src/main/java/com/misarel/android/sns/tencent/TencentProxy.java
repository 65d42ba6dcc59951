/*
 * Keeps one shared instance, which is created on the first getInstance call. onCreate forwards to
 * initTencent, and the bodies of initTencent and onNewIntent contain no statements, so these hooks
 * perform no work.
 */
package com.misarel.android.sns.tencent;

import android.content.Intent;
import android.util.Log;

public class TencentProxy {
	static final String TAG = TencentProxy.class.getSimpleName();
	
	//定义和qq应用相关申请的参数
	private static final String QQ_APPID = "YOUR_QQ_APP_ID";
	private static final String QQ_APPKEY = "YOUR_QQ_APP_KEY";
	private static final String OFFERID ="";
	private final static String WX_APPID = "YOUR_WX_APP_ID";
	private final static String WX_APPKEY = "YOUR_WX_APP_KEY";
	
	private static TencentProxy instance;
	
	/**
	 * Each call writes a log line, whether or not the instance already exists.
	 */
	public static TencentProxy getInstance() {
		Log.i(TAG, "Get Instance-----");
		if (instance == null) {
			synchronized (TencentProxy.class) {
				instance = new TencentProxy();
			}
		}
		return instance;
	}
	
	private TencentProxy() {
		
	}
	
	private void initTencent() {
	}
	
	public void onCreate() {
		initTencent();
	}
	
	public void onNewIntent(Intent intent) {
	}
}
