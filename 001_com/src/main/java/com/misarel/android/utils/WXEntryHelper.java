/*
 * Saves and clears an authorization code in the private "wx_auth_cache" preferences. saveAuthCode
 * writes the code, an app ID taken from the state and the save time, but only when the state
 * starts with "animal_wx"; it returns true in every case. cleanAuthCode wipes the whole file
 * through the held activity.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.android.MainActivityHolder;

public class WXEntryHelper {
	private static final String WX_AUTH_CACHE_KEY_TIME = "time";
	private static final String WX_AUTH_CACHE_KEY_APPID = "appId";
	private static final String WX_AUTH_CACHE_KEY_CODE = "code";
	public static final String WX_AUTH_CACHE = "wx_auth_cache";

	public static boolean saveAuthCode(Context context, String state,
			String code) {
		if (state != null && state.startsWith("animal_wx")) {
			SharedPreferences settings = context.getSharedPreferences(
					WX_AUTH_CACHE, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// The second underscore-separated part is kept, so the state "animal_wx123_x" stores
			// "wx123".
			String wxappid = state.split("_")[1];
			editor.putString(WX_AUTH_CACHE_KEY_CODE, code);
			editor.putString(WX_AUTH_CACHE_KEY_APPID, wxappid);
			editor.putLong(WX_AUTH_CACHE_KEY_TIME,
					System.currentTimeMillis());
			editor.commit();
		}

		return true;
	}

	public static void cleanAuthCode() {
		// Without a held activity nothing is cleared.
		if (MainActivityHolder.ACTIVITY != null) {
			SharedPreferences settings = MainActivityHolder.ACTIVITY
					.getSharedPreferences(WX_AUTH_CACHE, Context.MODE_PRIVATE);
			settings.edit().clear().commit();
		}
	}
}
