/*
 * Wraps the Tencent super SDK manager as a process-wide singleton. initSupperAppSDK posts
 * initialization to the UI thread, and the result reaches the caller's callback on the GL thread.
 * After that, showJiFenView opens the SDK view for scene 1. Each task-completion prize from the
 * SDK is turned into a map with a generated tradeId and stored in the "supperappdata" preferences
 * as entries data1..dataN, with N kept under data_number. The map is also sent to the callback set
 * through registerCallback. checkData later replays every stored entry to a given callback and
 * clears the store.
 */
package com.misarel.android.platform.tencent;

import android.content.SharedPreferences;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.PlatformType;
import com.tencent.assistant.supersdk.PrizeInfo;
import com.tencent.assistant.supersdk.SDKInitCallback;
import com.tencent.assistant.supersdk.SDKInitResult;
import com.tencent.assistant.supersdk.TADownloadSdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SupperAppManager {
	
	private static String TAG = "SupperAppManager";
	
	/**
	 * SEP1 joins a key to its value and SEP2 ends each entry, so {taskId=7, appId=9} becomes
	 * "taskId:7_appId:9_", in HashMap key order.
	 */
	private static String SEP1 = ":";
	private static String SEP2 = "_";
	private static String DATANUM = "data_number";
	
	/**
	 * Created on the first getInstance call; every later call returns the same object.
	 */
	private static SupperAppManager instance = null;
	
	private TADownloadSdkManager sdkManager = null;
	/**
	 * Only onInitFinished sets this flag; the already-initialized branch in initSDK reports
	 * success without touching it.
	 */
	private boolean isInit = false;
	
	/**
	 * Receives forwarded prizes; it is separate from the per-call callbacks that initialization
	 * uses.
	 */
	private InvokeCallback callback;

	public SupperAppManager() {
		sdkManager = TADownloadSdkManager.getInstance();
	}

	public static SupperAppManager getInstance() {
		if (instance == null) {
			synchronized (SupperAppManager.class) {
				instance = new SupperAppManager();
			}
		}

		return instance;

	}

	private String getAppKey() {
		if (MainActivityHolder.PLATFORM == PlatformType.HE) {
		}
		return "YOUR_SUPER_SDK_APP_KEY";
	}

	private String getAppSecret() {
		if (MainActivityHolder.PLATFORM == PlatformType.HE) {
		}
		return "YOUR_SUPER_SDK_APP_SECRET";
	}

	/**
	 * Runs on the UI thread, posted by initSupperAppSDK, and reports to callback exactly once on
	 * the GL thread, from one of three places. The scene list holds only 1, the same id that
	 * showJiFenView opens.
	 */
	private void initSDK(final InvokeCallback callback) {
		String userid = UserIdHolder.getUserId();

		ArrayList<Integer> sceneList = new ArrayList<Integer>();
		sceneList.add(1);

		SDKInitCallback result = new SDKInitCallback() {

			@Override
			public void onInitFinished(SDKInitResult arg0) {
				Log.d(TAG, "arg.resultCode=" + arg0.resultCode);
				// Result code 0 is success; any other code is reported to the caller as error 1.
				if (arg0.resultCode == 0) {
					Log.d(TAG, "suppersdk-->supper sdk init success!!!");
					isInit = true;

					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							callback.onSuccess(null);
						}
					});

				} else {
					Log.e(TAG, "suppersdk-->supper sdk init failed!!!");
					isInit = false;

					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							callback.onError(1, "init sdk error!");
						}
					});

				}
			}

			@Override
			public void onUserTaskCompleted(PrizeInfo arg0) {
				Log.d(TAG, "suppersdk-->onUserTaskCompleted!!!");
				// Goes through the singleton so the prize reaches the shared instance and its
				// registered callback.
				SupperAppManager.getInstance().onUserTaskCompleted(arg0);

			}

		};

		try {
			String appKey = getAppKey();
			String appSecret = getAppSecret();
			Log.e(TAG, "suppersdk-->supper sdk init ---1");
			// The context is set before the isInit check, so it is refreshed even when the SDK was
			// already initialized.
			sdkManager.setContext(MainActivityHolder.ACTIVITY);
			if(!sdkManager.isInit())
				sdkManager.initSDK(MainActivityHolder.ACTIVITY, appKey, appSecret,
					userid, sceneList, result);
			else
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

					@Override
					public void run() {
						callback.onSuccess(null);
					}
				});
		} catch (Exception e) {
			// String.valueOf turns a null exception message into "null", so the log call still
			// gets a string.
			Log.d(TAG, String.valueOf(e.getMessage()));
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

				@Override
				public void run() {
					callback.onError(1, "init sdk error!");
				}
			});
		}
	}

	/**
	 * Returns at once; the outcome arrives later through callback on the GL thread.
	 */
	public void initSupperAppSDK(final InvokeCallback callback) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				initSDK(callback);
			}
		});

	}

	public void showJiFenView() {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sdkManager.showSDKView(1);
			}
		});
	}

	public boolean isInit() {
		return isInit;
	}
	
	/**
	 * Each value must be non-null because toString is called on it, while null keys are skipped.
	 * Keys and values should not contain SEP1 or SEP2, since nothing escapes them and StringToMap
	 * splits on them.
	 */
	public  String MapToString(Map<?, ?> map){ 
        StringBuffer sb = new StringBuffer(); 
        // 遍历map中的键 
        for (Object obj : map.keySet()){ 
            if (obj == null){ 
                continue; 
            } 
        Object  key = obj; 
        Object  value = map.get(key); 
        sb.append(key.toString()+SEP1 + value.toString()); 
        sb.append(SEP2); 
        } 

        return sb.toString(); 

    }
	
	/**
	 * Returns null for null or empty input. All values come back as Strings, even if they were
	 * numbers when stored. For example, "a:1_b:2_" gives {a=1, b=2}, and the trailing separator
	 * adds no entry because split drops trailing empty strings.
	 */
	public  Map<String, Object> StringToMap(String text){ 
        // String转成Map 
        Map<String, Object> map = null; 

        if( text != null && !text.equals("") ){ 
            map = new HashMap<String, Object>(); 
            // 按SEP2分割条目 
            String[] text1 = text.split("\\"+SEP2); 
            for(String str : text1){ 
                // 按SEP1分割键值 
                String[] text2 = str.split(SEP1); 
                // A piece with no SEP1 is dropped, and any text after a second SEP1 is lost.
                if( text2.length >= 2){ 
                    map.put(text2[0], text2[1]); 
                } 
            } 
        } 

        return map; 

    }

	/**
	 * Runs on the calling thread and calls callback once for each stored entry, data1 through
	 * dataN in order. Keys whose string is missing are skipped but still removed. When the count
	 * is 0, nothing is read or written.
	 */
	public void checkData( final InvokeCallback callback ){
		SharedPreferences preference = MainActivityHolder.ACTIVITY.getSharedPreferences("supperappdata", 0);
		int number = preference.getInt(DATANUM, 0);
		SharedPreferences.Editor editor = preference.edit();
		if(number >0){
			for( int i = 1; i <=number; i++ ){
				String key = "data"+i;
				Map<String, Object> data = StringToMap(preference.getString(key, null));
				if( data != null ){
					callback.onSuccess(data);
				}
				editor.remove(key);
			}
			editor.putInt(DATANUM, 0);
			// commit writes synchronously, so the cleared store is on disk before this method
			// returns.
			editor.commit();
		}
	}

	/**
	 * Logs every prize field but stores only some of them: superUserId and userId are left out of
	 * the map. A fresh tradeId is added to each prize.
	 */
	public void onUserTaskCompleted(PrizeInfo arg0) {
		StringBuilder build = new StringBuilder();
		build.append("suppersdk-->");
		build.append("signature:" + arg0.signature + "||");
		build.append("appId:" + arg0.appId + "||");
		build.append("issueNum:" + arg0.issueNum + "||");
		build.append("issueTime:" + arg0.issueTime + "||");
		build.append("prizeNum:" + arg0.prizeNum + "||");
		build.append("superUserId:" + arg0.superUserId + "||");
		build.append("taskGroup:" + arg0.taskGroup + "||");
		build.append("taskId:" + arg0.taskId + "||");
		build.append("taskIndex:" + arg0.taskIndex + "||");
		build.append("totalNum:" + arg0.totalNum + "||");
		build.append("userId:" + arg0.userId + "||");
		build.append("moneyUnit:" + arg0.moneyUnit + "||");
		build.append("hashCode:" + arg0.hashCode());
		Log.d(TAG, build.toString());
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("signature", arg0.signature);
		data.put("appId",arg0.appId);
		data.put("issueNum",arg0.issueNum);
		data.put("issueTime",arg0.issueTime);
		data.put("prizeNum",arg0.prizeNum);
		data.put("taskGroup",arg0.taskGroup);
		data.put("taskId",arg0.taskId);
		data.put("taskIndex",arg0.taskIndex);
		data.put("totalNum",arg0.totalNum);
		data.put("moneyUnit",arg0.moneyUnit);
		data.put("tradeId", OrderIdGenerator.genOrderId());
		
		String str = MapToString(data);
		SharedPreferences preference = MainActivityHolder.ACTIVITY.getSharedPreferences("supperappdata", 0);
		int number = preference.getInt(DATANUM, 0);
		// The count is raised before it names the key. With two entries stored, this prize goes to
		// data3 and the count becomes 3, which matches checkData's loop from 1 to number.
		number ++;
		SharedPreferences.Editor editor = preference.edit();
		editor.putInt(DATANUM, number);
		String dataItem = "data"+number;
		editor.putString(dataItem, str);
		editor.commit();
		
		// The prize is also forwarded now, and it stays stored until checkData clears it.
		onSuccess(data);
		
	}
	
	/**
	 * The callback field is read when the runnable runs on the GL thread. If none is registered by
	 * then, nothing is forwarded, though the prize is already stored.
	 */
	public void onSuccess(final Object json) {

		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onSuccess(json);
				}
			}
		});
	}

	public void setCallback( final InvokeCallback callback ){

		this.callback = callback;
		
	}
	
	/**
	 * The assignment is posted to the UI thread, so a prize handled before that runnable runs
	 * still sees the previous callback.
	 */
	public void registerCallback( final InvokeCallback c ){
		
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SupperAppManager.getInstance().setCallback(c);
			}
		});

		
	}
}
