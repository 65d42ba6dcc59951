/*
 * Background service that, on creation, first hands the application context to the download SDK.
 * When the SDK reports it is not initialised, it runs the app's own initSuperApp hook by
 * reflection, and then it initialises MonitorManager. It returns no binder, so it is started
 * rather than bound.
 */
package com.tencent.assistant.oem.superapp.monitor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tencent.assistant.utils.Logger;
import com.tencent.assistant.supersdk.TADownloadSdkManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AppMonitorService extends Service {

	private static String logTag = "AppMonitor";

	private MonitorManager monitorManager;
	private Context context;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		TADownloadSdkManager.getInstance().setContext(context);
		Logger.i(logTag, "onCreate");

		// isunInit is checked after setContext, so the SDK already holds the context when the app
		// hook runs.
		if (TADownloadSdkManager.getInstance().isunInit()) {
			loadSuperApp(context);
		}
		monitorManager = MonitorManager.getInstance();
		monitorManager.init(context);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.i(logTag, "onStartCommand");
		// The platform reads the superclass's return value here; START_STICKY only replaces the
		// incoming flags argument.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.i(logTag, "onDestroy");
	}

	// 通过反射创建应用的Application类实例并调用其initSuperApp(Context)
	public void loadSuperApp(Context context) {
        Log.d(logTag, "initSuperApp");
        // The class name is the manifest's Application class, read through this.context from
        // onCreate rather than through the parameter.
        String appClassName = this.context.getApplicationInfo().className;

        try {
            Class app = Class.forName(appClassName);
            Constructor[] con = app.getDeclaredConstructors();
            Constructor c = null;
            // Stops at the first constructor with no parameters, so newInstance can be called
            // without arguments.
            for (int i = 0; i < con.length; i++) {
            	c = con[i];
                if (c.getGenericParameterTypes().length == 0) {
                    break;
                }
            }
            c.setAccessible(true);

            Object obj = c.newInstance();
            Method method = obj.getClass().getDeclaredMethod("initSuperApp",
                    Context.class);
            method.invoke(obj, context);
        } catch (Exception e){
            Log.d(logTag, "initSuperApp error = " +  e);
            e.printStackTrace();
        }  
    }
}
