/*
 * Holds process-wide DC settings as static state: the timing and size limits used by DataQueue,
 * the send timer and the online task, plus the upload URL and unique key that GspDcAgent writes
 * and DataSender reads for each post.
 */
package com.misarel.gsp.android.dc;

public class Config {

	//dc在线和离线
	public static final int DC_ON_LINE = 5*60*1000;
	//dc每次发送的最小长度
	public static final int MIN_SENDING_LENGTH = 1*1024;//1k
	//dc分段写入本地长度 (有限制)
	public static final int LIMITED_ITEM_LENGTH = 200*1024;
	
	/**
	 * Period in milliseconds of the send timer in GspDcAgent.init, so queued data is posted about
	 * every 20 seconds.
	 */
	public static final int POST_INTERVAL = 20*1000;
	
	/**
	 * Empty until GspDcAgent.init copies unique_key from the DC config; DataSender posts it as
	 * _uniq_key.
	 */
	private static String m_uniqueKey = "";
	private static String m_url = "http://log.dc.example/restapi.php";
	/**
	 * GspDcAgent.setDebugMode writes this and, when it is true, points m_url at testUrl.
	 */
	public static boolean  debug_mode = false;
	public static  String testUrl = "http://da.example/restapi.php";
	
	public static void setURL(String url){
		m_url = url;
	}
	
	public static String getURL(){
		return m_url;
	}
	
	public static void setUniqueKey(String key){
		m_uniqueKey = key;
	}
	
	public static String getUniqueKey(){
		return m_uniqueKey;
	}
	
	
	public static boolean isDebug_mode() {
		return debug_mode;
	}
}
