/*
 * Loads one native library by name with System.loadLibrary and keeps flags for it in the private
 * "so_load" preferences, so that a load that never finished is noticed on the next run. Every
 * stored key ends in "_" plus the library name, so instances with different names share the file
 * without clashing. loadOnStage loads at most once per recorded stage, and setSDKInitResult later
 * stores whether that stage may be used again.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.misarel.android.MainActivityHolder;

public class SoLoader {

	/**
	 * Stage numbers are stored as ints and appended to keys; LOAD_STAGE_NONE means no stage has
	 * loaded yet.
	 */
	public static final int LOAD_STAGE_NONE = 0;
	public static final int LOAD_STAGE_APP_CREATE = 1;
	public static final int LOAD_STAGE_SDK_INIT = 2;

	private static final String LOG_TAG = "SoLoader";
	private String soName;
	private SharedPreferences settings;

	public SoLoader(Context context, String soName) {
		this.soName = soName;
		settings = context.getSharedPreferences("so_load",
				Context.MODE_PRIVATE);
	}

	private void setPreload(boolean status) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("preload_" + this.soName, status);
		editor.commit();
	}

	private boolean isPreload() {
		return settings.getBoolean("preload_" + this.soName, false);
	}

	@Deprecated
	public void preload() {
		// The flag is cleared before loading and set back afterwards, so if the process dies
		// inside innerLoad the flag stays false and later preload calls skip loading.
		if (isPreload()) {
			setPreload(false);
			innerLoad();
			setPreload(true);
		}
	}

	@Deprecated
	public void load() {
		// The flag is true only while innerLoad runs; if the process dies mid-load it stays true
		// and later calls to load skip loading.
		if (!isPreload()) {
			setPreload(true);
			innerLoad();
			setPreload(false);
		}
	}

	private void innerLoad() {
		try {
			System.loadLibrary(soName);
			// Reached only when the library linked without a LinkageError; a failed load only logs
			// a warning.
			MainActivityHolder.setCmgame(true);
		} catch (LinkageError lte) {
			Log.w(LOG_TAG, "==========megjb not found.===========");
		}
	}

	/**
	 * For key "load_stage" and library name "x" the stored key is "load_stage_x".
	 */
	public boolean getBooleanValue(String key, boolean defaultValue) {
		return settings.getBoolean(key + "_" + soName, defaultValue);
	}

	public void setBooleanValue(String key, boolean value) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key + "_" + this.soName, value);
		editor.commit();
	}

	public int getIntValue(String key, int defaultValue) {
		return settings.getInt(key + "_" + soName, defaultValue);
	}

	public void setIntValue(String key, int value) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key + "_" + this.soName, value);
		editor.commit();
	}

	public boolean canLoadOnStage(int stage) {
		return getBooleanValue("can_load_on_stage" + stage, true);
	}

	public void setCanLoadOnStage(int stage, boolean canLoad) {
		setBooleanValue("can_load_on_stage" + stage, canLoad);
	}

	public int getLoadStage() {
		return getIntValue("load_stage", LOAD_STAGE_NONE);
	}

	public void setLoadStage(int stage) {
		setIntValue("load_stage", stage);
	}

	public void setSDKInitResult(boolean result) {
		int loadStage = getLoadStage();
		// With no recorded stage there is nothing to mark, so the result is dropped.
		if (loadStage != LOAD_STAGE_NONE) {
			setCanLoadOnStage(loadStage, result);
		}
	}

	public void loadOnStage(int stage) {
		// Loads only when no stage has loaded before and this stage is still allowed; writing
		// false before innerLoad means a process death while loading leaves the stage disabled.
		if (getLoadStage() == LOAD_STAGE_NONE && canLoadOnStage(stage)) {
			setCanLoadOnStage(stage, false);
			innerLoad();
			setCanLoadOnStage(stage, true);
			setLoadStage(stage);
		}
	}
}
