package com.misarel.gsp.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局配置存储器，封装SharedPreferences的存取方法
 */
public class GspLocalSetting {
	private static final String GSPCLIENTCONFIG = "misarel_gsp_local_setting";

	public enum KEY {
		ad_feed_back, config_version, game_config_info_json_fromat,

		/**
		 * 统计数据条数
		 */
		gsp_data_count,

		/**
		 * data all json string key
		 */
		data_all_key,

		/**
		 * failed pay order id
		 */
		pay_failed_orders,

		/**
		 * 用于存储app安装时的唯一id
		 */
		InstallKey,

		/**
		 * set and get gsp appid in cache(metahive)
		 */
		metahive_gsp_appid,

		/**
		 * set and get gsp appkey in cache(metahive)
		 */
		metahive_gsp_appkey,

		/**
		 * set and get gsp userid in cache(metahive)
		 */
		metahive_game_userid,

		/**
		 * set and get gsp platform in cache(metahive)
		 */
		metahive_game_platform,

		/**
		 * set and get gsp host in cache(metahive)
		 */
		metahive_game_host,
	}

	private static GspLocalSetting instance = new GspLocalSetting();

	private GspLocalSetting() {

	}

	public static GspLocalSetting getInstance() {
		return instance;
	}

	public String getStringValueByKey(Context context, KEY key) {
		return getStringValueByKey(context, key, "");
	}

	public String getStringValueByKey(Context context, KEY key,
			String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(GSPCLIENTCONFIG,
				Context.MODE_PRIVATE);
		String value = sp.getString(key.toString(), defaultValue);
		return value;
	}
	
	public String getStringValueByKeyWithEngineSameCacheFile(Context context){
		String sharedPreferencePath = GspMetaInfo.getPackageName() + ".InstallInfo";
		KEY key = KEY.InstallKey;
		
		SharedPreferences sp = context.getSharedPreferences(sharedPreferencePath, Context.MODE_PRIVATE);
		String ret = sp.getString(key.toString(), null);
		return ret;
	}

	public void setStringValueByKey(Context context, KEY key, String value) {
		setStringValueByKey(context, GSPCLIENTCONFIG, key, value);
	}

	/**
	 * 存储InstallKey到与引擎相同的缓存文件.
	 */
	public void setStringValueByKeyWithEngineSameCacheFile(Context context, String value){
		String sharedPreferencePath = GspMetaInfo.getPackageName() + ".InstallInfo";
		KEY key = KEY.InstallKey;
		
		this.setStringValueByKey(context, sharedPreferencePath, key, value);
	}
	
	private void setStringValueByKey(Context context,
			String sharedPreferencePath, KEY key, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				sharedPreferencePath, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key.toString(), value);
		editor.commit();
	}

}
