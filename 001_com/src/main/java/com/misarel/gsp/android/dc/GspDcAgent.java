/*
 * Collects DC events, adds device and session fields to them, and either hands them to a
 * registered iDcSender or queues them as JSON for upload. init reads the unique key from
 * GspConfigManager and reloads records saved in SharedPreferences into a new DataQueue. It then
 * starts a Timer that, while the network is connected, launches a DataSender and clears the saved
 * copy. dc runs init on demand, so the event helpers may be called first. The queue, timer,
 * context and init flag are static and shared by all callers.
 */
package com.misarel.gsp.android.dc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.GspModule;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.LogUtils;
import com.misarel.gsp.android.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GspDcAgent implements GspModule {
    
    
	public static final String LOG_TAG = GspDcAgent.class.getName();
	
	/**
	 * 日志打印工具
	 */
	private static Logger logger = Logger.getLogger(LOG_TAG);

	/**
	 * SharedPreferences file name and key; send stores the queue's string form here and init reads
	 * it back.
	 */
	protected final static String DATA_COUNT = "gsp_data_count";
	
	protected final static String DATA_ALL_KEY = "data_all_key";
	
	/**
	 * dc 数据发送线程的工作队列
	 */
	protected static DataQueue m_queue;
	
	/**
	 * timer 线程
	 */
	protected static Timer m_timer;

	protected static String m_store;
	
	/**
	 * Set by the first init call that reaches that step; while it is null, setLocalData and
	 * getLocalData only log, and timer ticks send nothing.
	 */
	private static Context context = null;
	
	/**
	 * Set to true only after init has found a non-empty DC config; dc drops events while it is
	 * false.
	 */
	private static boolean initFinishFlag = false;

	private static GspDcAgent instance = new GspDcAgent();
	
	/**
	 * When set, dc hands every enriched event to this callback instead of the local queue and
	 * upload path.
	 */
	private static iDcSender cbDcSender = null;
	

    private GspDcAgent() {
    }
    public interface iDcSender {
        public void send(String ac_type, String ac_sub_type, Map<String, String> params); 
    }
	
	public static GspDcAgent getInstance(){
		return instance;
	}
	
	public static boolean isInitFinishFlag() {
		return initFinishFlag;
	}

	public static void setInitFinishFlag(boolean initFinishFlag) {
		GspDcAgent.initFinishFlag = initFinishFlag;
	}
	
    /**
     * Turning debug on switches the upload URL to Config.testUrl; turning it off only clears the
     * flag and leaves the current URL.
     */
    public static void setDebugMode(boolean debug_mode){
          Config.debug_mode = debug_mode;
          if (debug_mode) {
                setCustomTestURL(Config.testUrl);
          }
    }


    public static void setCustomTestURL(String url){
          Config.setURL(url);
    }

	@Override
	public void init(Context context) {
		if(GspDcAgent.isInitFinishFlag()){
			LogUtils.d(LOG_TAG, ">>>>>>>>>>>>>>> GspDcAgent already init , exit .>>>>>>>>>>>>>>>");
			return;
		}
		LogUtils.d(LOG_TAG, ">>>>>>>>>>>>>>> GspDcAgent init() begin >>>>>>>>>>>>>>>");
		GspDcAgent.context = context;
		Map<String, Object> result = GspConfigManager.getInstance().getDcConfig(context);
		// With no DC config, init returns before setting the flag, so the next dc call tries init
		// again.
		if(result == null || result.isEmpty()){
			return;
		}
		Config.setUniqueKey((String)result.get("unique_key"));
		LogUtils.d(LOG_TAG, "init-->unique_key:"+Config.getUniqueKey());
		synchronized (GspDcAgent.class) {
		// The null check on the timer, made under the class lock, stops a second concurrent init
		// from creating another queue and timer.
		if (m_timer == null) {//此处避免重复初始化执行
			m_queue = new DataQueue();
			/** 从本地取数据 */
			String temp = getLocalData();
			JSONArray array = new JSONArray();
			LogUtils.d(LOG_TAG, "init-->str data:"+temp);
			// Records saved by send are pushed into the new queue, so events from before a restart
			// are still uploaded; a parse error is logged and the queue keeps whatever was pushed
			// before the error.
			if(temp!=null){
				try {
					 array = new JSONArray(temp);
					for (int i = 0; i < array.length(); i++) {
						m_queue.push(array.getString(i));
					}
					LogUtils.d(LOG_TAG, "init-->latest data:"+temp);
				}catch (Exception e) {
					logger.e("", e);
					e.printStackTrace();
				}
			}

			m_timer = new Timer();
			// The first run is immediate (delay 0) and later runs follow every POST_INTERVAL ms; a
			// tick with no connection sends nothing and leaves the saved copy in place.
			m_timer.schedule(new TimerTask() {
				@Override
				public void run() {
					if (context != null) {
						if (NetworkUtils.isConnect(context)) {
							LogUtils.d(LOG_TAG, "init-->timer executing!");
							sendToServer();
						}
					}
					LogUtils.d(LOG_TAG, "init-->timer executed!");
				}
			}, 0, Config.POST_INTERVAL);
		}
		}
		if(!GspDcAgent.isInitFinishFlag()){
			GspDcAgent.setInitFinishFlag(true);
		}
		LogUtils.d(LOG_TAG, "<<<<<<<<<<<<<<<< GspDcAgent init() end <<<<<<<<<<<<<<<<");
	}
	
	@Override
    public String toString() {
    return super.toString();
    }
    public static void setCbDcSender(iDcSender cbDcSender) {
                GspDcAgent.cbDcSender = cbDcSender;
    }

	
    public static void dc(Context context, String acType, Map<String, String> params){
        //先处理下自动初始化
        if ( ! isInitFinishFlag() ) {
            getInstance().init(context);
        }

        if ( ! isInitFinishFlag() ) {
            return;
        }
        String networkType = NetworkUtils.getNetworkType();
        // The standard fields are written into the caller's map in place, replacing any keys of
        // the same name that the caller set.
        params.put("install_key", GspMetaInfo.getInstallKey());
        params.put("equipment", getEquipment());
        params.put("udid", GspMetaInfo.getUdid());
        params.put("location", GspMetaInfo.getCountry());
        params.put("gameversion", String.valueOf(GspMetaInfo.getApkVersionName(context)));
        params.put("clienttype", GspMetaInfo.getDeviceModel());
        params.put("clientversion", GspMetaInfo.getOsVersion());
        params.put("time", GspMetaInfo.getBeijingTimeStr());
        // Positive offsets get an explicit plus sign, so 8 becomes "+8", while 0 stays "0" and -5
        // stays "-5".
        params.put("time_zone", GspMetaInfo.getTimeZone() > 0 ?("+" + GspMetaInfo.getTimeZone()) : Integer.toString(GspMetaInfo.getTimeZone()));
        params.put("lang", GspMetaInfo.getLanguage() + "_" + GspMetaInfo.getCountry());
        params.put("ip", GspMetaInfo.getIpAddress());
        params.put("mac", GspMetaInfo.getMacAddress());
        params.put("networktype", networkType);
        params.put("_ac_type", acType);
        params.put("pf", GspMetaHive.getInstance().getGamePlatform());
       
                if (cbDcSender != null) {
                          System.out.println("migrate gsp dc 2 dc sender");
                          //ac_sub_type 不使用，传 null
                          cbDcSender.send(acType, null, params);
                } else {
                          send(params);
                }
      }

	private static String getEquipment() {
		return (GspMetaInfo.isJailbreak()) ? "crack" : "nocrack";
	}
	
   

	public static void dcUserActivate_11(Context context){
		logger.d(">>>>>>>>>>>>>>> dcUserActivate_11() begin >>>>>>>>>>>>>>>");
		Map<String, String> params = new HashMap<String, String>();
		params.put("category", "first_open");
		dc(context, "11", params);
		logger.d("<<<<<<<<<<<<<<<< dcUserActivate_11() end <<<<<<<<<<<<<<<<");
	}

	
	 public static void dcDNU_1(Context context,String reference){
		 logger.d(">>>>>>>>>>>>>>> dcDNU_1() begin >>>>>>>>>>>>>>>");
		 Map<String, String> params = new HashMap<String, String>();
		 params.put("reference",reference);
		 dc(context, "1", params);
		 logger.d("<<<<<<<<<<<<<<<< dcDNU_1() end <<<<<<<<<<<<<<<<");
	 }
	
	 /**
	  * isNew 为 true 时 viralId 的格式为 "pushId:instance"
	  */
	 public static void dcReceiveNotification_88(Context context,String viralId,boolean isNew,String textId){
		 Map<String, String> params = new HashMap<String, String>();
		 params.put("category","noti");
		 params.put("type","notification");
		 params.put("textId",textId);
		 
		 // For new notifications viralId must be "pushId:instance"; e.g. "42:7" with game user
		 // "u1" gives viral_id "u1-7-42". A non-numeric push id or a missing colon throws before
		 // dc is reached.
		 if(isNew){
			 params.put("sub_category", "noti_recieve_new");
			 params.put("src","server");
			 String[] seg = viralId.split(":");
			 int real_id = Integer.parseInt(seg[0]);// 真正的push id
			 String gps_instance = seg[1];
			 String gspPushId = GspMetaHive.getInstance().getGameUserId() + "-"+
			 gps_instance + "-" + real_id;
			 params.put("viral_id", gspPushId);  
		 }else{
			 params.put("sub_category", "noti_recieve");
			 params.put("src","gsp_client");
			 params.put("viral_id", viralId);
		 }
		 dc(context, "88", params);
	 }
	 public static void dcOnclickNotification_89(Context context,String viralId,boolean isNew,String textId){
		 Map<String, String> params = new HashMap<String, String>();
		 params.put("category","noti");
		 params.put("type","notification");
		 params.put("textId",textId);
		 // Builds viral_id by the same rule as the receive event, but tags it as a click and
		 // records it with ac type 89.
		 if (isNew) {
			 params.put("sub_category", "noti_click_new");
			 params.put("src","server");
			 String[] seg = viralId.split(":");
			 int real_id = Integer.parseInt(seg[0]);// 真正的push id
			 String gps_instance = seg[1];
			 String gspPushId = GspMetaHive.getInstance().getGameUserId() + "-"+
			 gps_instance + "-" + real_id;
			 params.put("viral_id", gspPushId);
		 }else{
			 params.put("sub_category", "noti_click");
			 params.put("src","gsp_client");
			 params.put("viral_id", viralId);
		 }
		 dc(context, "89", params);
	 }
    public static void dcUserOnline_104(Context context) {
    	logger.d(">>>>>>>>>>>>>>> dcUserOnline_104() begin >>>>>>>>>>>>>>>");
    	// Starts a background task that records an ac type 104 event every Config.DC_ON_LINE ms
    	// (five minutes) for as long as the process runs; each call starts another such loop.
    	ThreadTask ctt = new ThreadTask(context, getEquipment(), GspMetaInfo.getCountry(), String.valueOf(GspMetaInfo.getApkVersionCode(context)), Config.DC_ON_LINE);
    	// From API 11 on, execute runs tasks one at a time, so the thread pool executor keeps this
    	// endless task from blocking other AsyncTasks.
    	if (Build.VERSION.SDK_INT >= 11) {
    		ctt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);
    	} else {
    		ctt.execute();
    	}
    	logger.d("<<<<<<<<<<<<<<<< dcUserOnline_104() end <<<<<<<<<<<<<<<<");
    }
    private static void sessionDataCount(Context context, String equipment, String location, String gameversion) {
    	dc(context, "104", new HashMap<String, String>());
    }
    

    /**
	 * 将数据加入待发送队列，并把队列保存到本地
	 * @param params
	 */
	private static void send(Map<String, String> params){
		if(params !=null){
			JSONObject obj = new JSONObject();
			for (String item : params.keySet()) {
				try {
					obj.put(item, params.get(item));
				} catch (Exception e) {
					logger.e("gsp_error", e);
					e.printStackTrace();
				}      
			}
			LogUtils.d(LOG_TAG,">>>>>>>>>> 加入到待发送DC队列的数据是："+obj);
			// Holding the queue's lock makes the push and the saved snapshot happen as one step
			// for other users of that lock.
			synchronized (m_queue) {
				m_queue.push(obj.toString());
				// The saved copy is the list's toString of all queued items, which init later
				// parses with JSONArray.
				setLocalData(m_queue.clone().toString());
			}
		}else{
			LogUtils.d(LOG_TAG, ">>>>>>>>>> GspDcmanager send context is null");
		}
	}
	/**
	 * 发送数据
	 */
	protected static void sendToServer(){
		// The sender runs on its own thread, and the saved copy is cleared at once, without
		// waiting for its posts to finish.
		new Thread(new DataSender(m_queue)).start();
		GspDcAgent.setLocalData(null);
	}
	
	protected static void setLocalData(String params){
		if (context != null) {		
			// commit writes the preference synchronously on the calling thread.
			SharedPreferences preferences = context.getSharedPreferences(DATA_COUNT,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(DATA_ALL_KEY, params);
			editor.commit();
		} else {
			LogUtils.d(LOG_TAG, ">>>>>>>>>> GspDcmanager setLocalData context is null");
		}
	}
	
	protected static String getLocalData(){
		if (context != null) {
			SharedPreferences preferences = context.getSharedPreferences(DATA_COUNT, Context.MODE_PRIVATE);
			// Gives null when nothing was saved or when sendToServer has cleared the saved copy.
			return preferences.getString(DATA_ALL_KEY, null);
		} else {
			LogUtils.d(LOG_TAG, ">>>>>>>>>> GspDcmanager setLocalData context is null");
		}
		return null;
	}
    
    /**
     * AsyncTask that loops forever, recording one session event and then sleeping for time ms; an
     * interrupted sleep is ignored and the loop continues.
     */
    protected static class ThreadTask extends AsyncTask<Void, Void, Void> {

    	private Context context;
		
    	private String equipment ;
    	
    	private String location ;
    	
    	private  String version ;
    	
		private int time;
		
		public ThreadTask(Context context, String equipment, String location, String version, int time) {
			this.context = context;
			this.equipment = equipment;
			this.location = location;
			this.version = version;
			this.time = time;
		}

    	@Override
		protected Void doInBackground(Void... params) {
			while(true) {
				GspDcAgent.sessionDataCount(context, equipment, location, version);
				try {
					Thread.sleep(time);
				} catch (Exception e) {
				}
			}
		}
    }
    
	@Override
	public void setGameUserId(String gameUserId)throws GspException {
	}

	/** get module init info */ 
	@Override
	public Map moduleInfo()throws GspException{
		// no info for this gsp module now.
		return null;
	}
}
