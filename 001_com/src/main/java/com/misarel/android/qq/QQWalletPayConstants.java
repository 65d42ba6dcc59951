/*
 * Maps each platform to its QQ wallet app id, and falls back to the HE entry when the current
 * platform has none.
 */
package com.misarel.android.qq;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PlatformType;

import java.util.HashMap;

public class QQWalletPayConstants
{
	public static final HashMap<PlatformType, String> map = new HashMap<PlatformType, String>()
	{
		private static final long serialVersionUID = 1L;
		{
			put(PlatformType.HE, "YOUR_QQ_WALLET_APP_ID");
		}
	};
	
	public static String getQQWalletPayAppId()
	{
		String appid = map.get(MainActivityHolder.PLATFORM);
		if (appid == null)
			appid = map.get(PlatformType.HE);
		return appid;
	}
}
