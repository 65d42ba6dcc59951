/*
 * Chooses the app id passed to the WeChat API by comparing the static PLATFORM value with three
 * platform types.
 */
package com.misarel.android.platform;

import com.misarel.android.MainActivityHolder;

public class PlatformHelper {

	public static String getWXAppId(){
		String wxAppId = null;
		
		if (MainActivityHolder.PLATFORM == PlatformType.QQ) {
			wxAppId = "YOUR_QQ_WX_APP_ID";
		}else if (MainActivityHolder.PLATFORM == PlatformType.WANDOUJIA) {      //豌豆荚
			wxAppId = "YOUR_WANDOUJIA_WX_APP_ID";
		}else if (MainActivityHolder.PLATFORM == PlatformType.QIHOO360) {      //360
			wxAppId = "YOUR_QIHOO360_WX_APP_ID";
		}else {
			// Every other PLATFORM value falls through to this default id.
			wxAppId = "YOUR_DEFAULT_WX_APP_ID";
		}
		
		return wxAppId;
	}
}
