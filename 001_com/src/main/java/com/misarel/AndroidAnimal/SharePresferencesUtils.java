/*
 * Wraps one private SharedPreferences file named Album for persistent flags and values. Each
 * method opens that file from the given Context and writes with commit, so the write has been done
 * when the method returns. isFirst and isFirstAirpush return true only on their first call and
 * flip their flag at once. checks, putPoints, lockActivit and rePoints share per-name
 * contractPoints_ keys, while get, getStr and put read and write any key.
 */
package com.misarel.AndroidAnimal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SharePresferencesUtils {
	private static final String SHAREDNAME = "Album";

	/**
	 * The flag defaults to true when missing, so the first call returns true; the write-back makes
	 * every later call return false.
	 */
	public static boolean isFirst(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		boolean first = sp.getBoolean("start_first", true);
		if (first) {
			sp.edit().putBoolean("start_first", false).commit();
		}
		return first;
	}
	/*** airpush 相关 **/
	public static boolean isFirstAirpush(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		boolean first = sp.getBoolean("start_firstairpush", true);
		if (first) {
			sp.edit().putBoolean("start_firstairpush", false).commit();
		}
		return first;
	}

	/**
	 * Reads contractPoints_ plus the name, false when never set; putPoints sets it true, and both
	 * lockActivit and rePoints set it back to false.
	 */
	public static boolean checks(Context context, String activityName) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		String key = "contractPoints_" + activityName;
		return sp.getBoolean(key, false);
	}

	public static void lockActivit(Context context, String activityName) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		String key = "contractPoints_" + activityName;
		sp.edit().putBoolean(key, false).commit();
	}

	/**
	 * 锁定 **/
	public static void rePoints(Context context, String activityName) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		String key = "contractPoints_" + activityName;
		sp.edit().putBoolean(key, false).commit();
	}

	public static void putPoints(Context context, String activityName) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		String key = "contractPoints_" + activityName;
		sp.edit().putBoolean(key, true).commit();
	}

	public static boolean isClearedAd(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		return sp.getBoolean("clear_ad", false);
	}

	/**
	 * 设置这个值 true
	 * **/
	public static void clearAd(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean("clear_ad", true).commit();
	}

	/** get integer**/
	public static int get(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		// A missing key reads as 0; a key holding a non-int value makes SharedPreferences throw
		// ClassCastException.
		return sp.getInt(key, 0);
	}

	/** get String**/
	public static String getStr(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		// Falls back to the literal ads when the key is absent, so a missing key never yields
		// null.
		return sp.getString(key, "ads");
	}

	/**
	 * put Integer
	 * **/
	public static void put(Context context, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		sp.edit().putInt(key, value).commit();
	}

	/**
	 * put String
	 * **/
	public static void put(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	/**
	 * 返回所有以 local_instance_ 开头的键
	 * **/
	public static Set<String> getPackages(Context context) {
		// Collects matching key names into a new set, so editing the result does not touch the
		// stored preferences; no match gives an empty set.
		Set<String> set = new HashSet<String>();

		SharedPreferences sp = context.getSharedPreferences(SHAREDNAME,
				Context.MODE_PRIVATE);
		Map<String, ?> map = sp.getAll();
		Iterator<?> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Object entry = it.next();
			// Every element of an entrySet is a Map.Entry, so this check only lets the raw cast
			// below go through.
			if (entry instanceof Map.Entry<?, ?>) {
				@SuppressWarnings("rawtypes")
				Map.Entry en = (Map.Entry) entry;
				if (String.valueOf(en.getKey()).startsWith("local_instance_")) {
					set.add(String.valueOf(en.getKey()));
				}
			}
		}
		return set;
	}
}
