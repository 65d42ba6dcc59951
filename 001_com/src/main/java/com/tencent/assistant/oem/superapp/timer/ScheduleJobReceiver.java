/*
 * Broadcast receiver with two jobs. When the schedule action carries a class name, it runs that
 * job through JobScheduler. On boot, connectivity change or screen on, it calls
 * PushManager.checkPush.
 */
package com.tencent.assistant.oem.superapp.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.tencent.assistant.utils.Logger;
import com.tencent.assistant.oem.superapp.push.PushManager;

import java.util.Calendar;

public class ScheduleJobReceiver extends BroadcastReceiver{
    
    /**
     * Created on the first schedule request and kept for the life of this receiver object.
     */
    private JobScheduler scheduler;
    
    @Override
    public void onReceive(Context context, Intent intent) {

    	Logger.i("ScheduleJobReceiver", "onReceive, action:"+intent.getAction());
    	
		// Any Throwable, including one from an intent with no action, is printed and swallowed.
		try {
			String action = intent.getAction();
			if (action.equals("com.tentcent.superapp.action.SCHEDULE_JOB")) {
				String clazz = intent.getStringExtra("com.tentcent.superapp.key.SCHEDULE_JOB");

				Logger.i("ScheduleJobReceiver", 
						"on receive,action:"+action+",this:"+this+",clazz:"+clazz+"  second = " + 
						Calendar.getInstance().get(Calendar.SECOND));

				// An empty or missing class name skips scheduling.
				if (!TextUtils.isEmpty(clazz)){
					if (scheduler == null) {
						scheduler = new JobScheduler();
					}
					scheduler.schedule(clazz);
				}
			} else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
				triggerSchedule();
			} else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				triggerSchedule();
			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				triggerSchedule();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} 
	}

    public static void triggerSchedule() {
        PushManager.getInstance().checkPush();
    }
}
