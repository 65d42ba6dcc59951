/*
 * Stores string values per appid and key in a static map that is persisted to a hidden file on
 * external storage, with keys joined as appid + "_" + key. Each public method first runs
 * initializeData. That loads the file into androidData once, or starts an empty map when the file
 * is missing or unreadable. setKeyChain changes the map and then rewrites the whole file through
 * updateKeyChain, returning whether the write succeeded. getKeyChain reads only from memory.
 */
package com.misarel.android;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用文件存储，保存KeyChain信息
 *
 */

public class AndroidKeyChainUtils implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final String TAG = AndroidKeyChainUtils.class.getName();
	private static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/.sys/.keychain";
	/**
	 * Null until the first public call; after that the file is not reread while the process lives.
	 */
	private static Map<String, String>androidData; 

	/**
	 * Must run before any access to androidData; every caller is synchronized, so the load happens
	 * at most once.
	 */
	private static void initializeData(){
		if(androidData == null) {
			//AndroidKeyChain File Generator
			File file = new File(FILE_PATH);
			if(file.exists()) {
				try {
					androidData = readMap(file);
				} catch (Exception e) {
					Log.e(TAG, "AndroidIdUtils read file error!", e);
				}
			}
			if(androidData == null) {
				androidData =new HashMap<String, String>();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> readMap(File file) throws IOException, ClassNotFoundException {
		// Only HashMap and String may be deserialized; any other class in the file aborts the read
		// and leaves an empty map.
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
					throw new InvalidClassException(name, "Unexpected class in stored data");
				}
				return super.resolveClass(desc);
			}
		};
		try {
			return (Map<String, String>) in.readObject();
		} finally {
			in.close();
		}
	}

	private static boolean updateKeyChain(){
		boolean result = false;
		try{
			File file = new File(FILE_PATH);
			if(!file.exists()){
				File parentDir =file.getParentFile();
				parentDir.mkdirs();
			}
			// Opened with append false, so every save replaces the file with the full current map.
			ObjectOutputStream out =new ObjectOutputStream(new FileOutputStream(FILE_PATH, false));
			try {
				out.writeObject(androidData);
			} finally {
				out.close();
			}
			result = true;
		} catch (Exception e) {
			Log.e(TAG, "AndroidKeyChainUtils write file error!", e);
		}
		return result;
	}
	

    /**
     * 存储
     * @param appid
     * @param key
     * @param data
     */
	public static synchronized boolean setKeyChain(String appid, String key, String data) {
		if (key == null || "".equals(key)) {
			return false;
		}
		// For example, appid "app1" and key "token" give "app1_token"; a null appid gives
		// "null_token".
		key = appid + "_" + key;
		initializeData();
		if(androidData.containsKey(key)) {
			androidData.remove(key);
		}
		// A null data removes the entry and still rewrites the file, so passing null works as a
		// delete.
		if(data != null)
		{
			androidData.put(key, data);
		}
		// If the write fails, the map keeps the change for this process but false is returned.
		return updateKeyChain();
	}

    /**
     * 读取
     * @param appid
     * @param key
     * @return 存储的内容或""
     */
	public static synchronized String getKeyChain(String appid, String key) {
		return getKeyChain(appid, key, "");
	}


    /**
     * 读取
     * @param appid
     * @param key
     * @return 存储的内容或defaultValue
     */
	public static synchronized String getKeyChain(String appid, String key, String defaultValue) {
		if (key == null || "".equals(key)) {
			return defaultValue;
		}
        key = appid + "_" + key;
		initializeData();
		// A key present with a null value, possible only if the loaded file held one, returns null
		// rather than defaultValue.
		if(androidData.containsKey(key)) {
			return androidData.get(key);
		} else {
			return defaultValue;
		}
	}
}
