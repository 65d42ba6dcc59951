/*
 * Manages a service token tied to the file FILENAME under the app's files directory, caching it in
 * memory once it has been parsed. save2File and readToken hand FILENAME, the content and a key
 * string from getAESKey to the helper classes b and e. getToken builds a ServiceToken from the
 * JSON text that readToken returns, and goes back to the file only while nothing is cached.
 * getInstance lazily creates one instance per process, using double-checked locking on a volatile
 * field.
 */
package com.xiaomi.gamecenter.awpay.model;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xiaomi.gamecenter.awpay.d.b;
import com.xiaomi.gamecenter.awpay.d.e;
import com.xiaomi.gamecenter.awpay.d.h;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * token管理
 */
public class TokenManager {
	/**
	 * Cache for getToken; it stays null until a parse succeeds, and once set it is returned
	 * without touching the file again.
	 */
	private ServiceToken serviceToken;
	// 文件名
	private static final String FILENAME = ".huyugamepaytoken_security";

	/**
	 * volatile so that the unsynchronized first null check in getInstance cannot observe a partly
	 * constructed instance.
	 */
	private static volatile TokenManager instance;

	private TokenManager() {
	}

	public static TokenManager getInstance() {
		if (instance == null) {
			synchronized (TokenManager.class) {
				if (instance == null) {
					instance = new TokenManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 检查context所属应用的files目录下是否存在Token文件
	 */
	public boolean isExist(Context context) {
		File f = new File(context.getFilesDir(), FILENAME);
		if (f.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * 保存token文件
	 */
	public boolean save2File(Context context, String content) {
		// Returns whatever boolean e.a reports; the content goes through b.a with the same key
		// string that readToken later uses.
		return e.a(context, FILENAME,
				b.a(getAESKey(context), content));
	}

	/**
	 * 从文件中读取serviceToken,解密
	 */
	public String readToken(Context context) {
		String tokenData = e.c(context, FILENAME);
		String jsonData = null;
		try {
			// Any exception from b.b is caught: e.b is called with FILENAME and null is returned,
			// which getToken treats as an empty result.
			jsonData = b.b(getAESKey(context), tokenData);
		} catch (Exception e1) {
			e.b(context, FILENAME);
			e1.printStackTrace();
		}
		return jsonData;
	}

	/**
	 * step 1 check this serviceToken object is exist.<br/>
	 * step 2 check this crypt token file is exist.<br/>
	 * step 3 decrypt token.
	 * 
	 * @param context
	 * @return object service token.
	 */
	public ServiceToken getToken(Context context) {
		// Only a successful parse is cached. If the file is absent, the read yields empty text or
		// the JSON fails to parse, null is returned and the next call tries again.
		if (serviceToken == null) {
			if (isExist(context)) {
				String jsonData = readToken(context);
				if (!TextUtils.isEmpty(jsonData)) {
					try {
						JSONObject json = new JSONObject(jsonData);
						json.optString("errcode");
						// The token fields sit in a JSON object stored as a string under "result",
						// hence the second parse; any key missing from it becomes an empty string
						// through optString.
						String result = json.optString("result");
						JSONObject ret = new JSONObject(result);
						serviceToken = new ServiceToken();
						serviceToken.setAkey(ret.optString("akey"));
						serviceToken.setKey(ret.optString("key"));
						serviceToken.setMiid(ret.optString("miid"));
						serviceToken.setUid(ret.optString("uid"));
						serviceToken.setT(ret.optString("t"));
						serviceToken.setSession(ret.optString("session"));
						return serviceToken;
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return serviceToken;
	}

	private String getAESKey(Context context) {
		// The key string comes from ANDROID_ID, with the TelephonyManager device id used when that
		// is empty, so a given device yields the same key on every call.
		String deviceId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(deviceId)) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
		}
		return h.c(deviceId.getBytes());
	}
}
