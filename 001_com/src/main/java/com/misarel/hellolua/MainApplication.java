/*
 * Runs the app's start-up sequence before Application.onCreate: the crash handler, meta info,
 * start-up config, data sender, platform selection, bundle version handling and native library
 * loading, in that order. When isApkUUidChanged reports a change, it extracts the start-up plist
 * and, if enabled, the external libraries before recording the new UUID. Otherwise it initialises
 * StartupConfig directly. logTime marks the milliseconds spent on each step.
 */
package com.misarel.hellolua;

import android.app.Application;
import android.util.Log;

import com.misarel.android.ApplicationHelper;
import com.misarel.android.DcSender;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.platform.PlatformType;
import com.misarel.hellolua.bridetra.BRIDETRAProxy;

public class MainApplication extends Application {

	static final String LOG_TAG = "MainActivity";

	/**
	 * Logs the time elapsed since the previous mark and then resets the mark, so each entry shows
	 * only the step just finished. For example, marks at 1000 and 1250 log 250.
	 */
	private void logTime(String flag) {
		long cur = System.currentTimeMillis();
		Log.i(LOG_TAG, "MainApplication " + flag + " " + (cur - startTime));
		startTime = cur;
	}

	private long startTime;

	@Override
	public void onCreate() {
		Log.i(LOG_TAG, "MainApplication begin init");
		startTime = System.currentTimeMillis();
		long begin = startTime;
		ApplicationHelper.initJavaCrashHandler(this);
		Log.i(LOG_TAG, "initJavaCrashHandler...");
		MetaInfo.init(this);

		Log.i(LOG_TAG, "MetaInfo init...");

		if (ApplicationHelper.isApkUUidChanged(this)) {
			boolean successful;
			successful = ApplicationHelper.extractAssetsToFile(this,"StartupConfig.plist");
			// If the plist extraction fails, neither StartupConfig.init nor writeApkUUid runs in
			// this branch, but the later steps still read StartupConfig.
			if(successful) {
				StartupConfig.init(this);
				logTime("init StartupConfig");
				boolean libExtension = StartupConfig.isExternalLibLoaderEnabled();
				if (libExtension) {
					successful = ApplicationHelper.extractLibrary(this);
					logTime("extractLibrary");
				}
                // Must extract library before writing UUID.
				if (successful) {
					ApplicationHelper.writeApkUUid(this);
					logTime("writeApkUUid");
				}
			}
		} else {
			StartupConfig.init(this);
			logTime("init StartupConfig");
		}
		DcSender.init(StartupConfig.getDcUrl(), StartupConfig.getDcUniqueKey());
		Log.i(LOG_TAG, "DcSender init...");
		MainActivityHolder.setPlatformType(PlatformType.platformTypeOf(StartupConfig.getPlatformName()));
		ApplicationHelper.handleBundleVersion(this);
		Log.i(LOG_TAG, "handleBundleVersion...");
		ApplicationHelper.loadLibrary(this, StartupConfig.isExternalLibLoaderEnabled());
		Log.i(LOG_TAG, "loadLibrary...");
		// PLATFORM is read only after setPlatformType above has set it, so the BRIDETRA check depends
		// on that order.
		if (MainActivityHolder.PLATFORM == PlatformType.BRIDETRA) {
			BRIDETRAProxy.getInstance().initApplication(this);
			Log.i(LOG_TAG, "BRIDETRAProxy init...");
		}

		super.onCreate();
		Log.i(LOG_TAG, "MainApplication super.onCreate init...");
	}

}
