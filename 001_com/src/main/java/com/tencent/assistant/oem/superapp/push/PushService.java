/*
 * Handles taps on push notifications that arrive as start intents. For push_type 1 it does one of
 * three things: queues an in-app download, opens a tmast link in an installed app, or rewrites the
 * url to a detail page. It then reports the click. For any type, a non-empty url left at the end
 * is passed to UrlRouter. shouldDownloadInApp chooses between download and detail page and needs
 * both app info and Wi-Fi.
 */
package com.tencent.assistant.oem.superapp.push;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.assistant.net.NetworkUtils;
import com.tencent.assistant.utils.Logger;
import com.tencent.assistant.utils.PackageUtils;
import com.tencent.assistant.utils.TimeUtils;
import com.tencent.assistant.utils.UrlRouter;
import com.tencent.assistant.oem.superapp.download.DownloadInfo;
import com.tencent.assistant.oem.superapp.download.DownloadManager;
import com.tencent.assistant.oem.superapp.report.ReportManager;
import com.tencent.assistant.oem.superapp.report.model.DefaultClickListener;
import com.tencent.assistant.oem.superapp.report.model.ReportEvent;
import com.tencent.assistant.oem.superapp.model.SimpleAppInfo;
import com.tencent.assistant.supersdk.TADownloadSdkManager;

import java.util.ArrayList;

/**
 * 推送上报、打开
 * 
 */
public class PushService extends Service {

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@SuppressWarnings("static-access")
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	    TADownloadSdkManager.getInstance().setContext(getApplicationContext());
		if (intent != null) {
			Bundle extras = intent.getExtras();
			String url = extras.getString("url");
			int notificationId = extras.getInt("notification_id");
			// push_type defaults to 0, which skips the whole branch and only routes the url;
			// notification_id becomes the reported click position.
			int actionType = extras.getInt("push_type",0);

			if (actionType == 1) {
				SimpleAppInfo simpleAppInfo = null;
				Parcelable parcel = extras.getParcelable("app_info");
				// The app-info path is taken only when no url was sent; a sent url falls through
				// to the scheme checks.
				if (parcel != null && TextUtils.isEmpty(url)) {

					simpleAppInfo = (SimpleAppInfo) parcel;

					// On Wi-Fi the app is downloaded directly; otherwise url is set to the detail
					// page so the routing step below opens it.
					if (this.shouldDownloadInApp(simpleAppInfo)){
						DownloadInfo downloadInfo = new DownloadInfo();
						downloadInfo.apkId = simpleAppInfo.apkId;
						downloadInfo.appId = simpleAppInfo.appId;
						downloadInfo.urls = new ArrayList<String>();
						downloadInfo.urls.add(simpleAppInfo.apkUrl);
						downloadInfo.fileSize = simpleAppInfo.fileSize;
						downloadInfo.iconUrl = simpleAppInfo.iconUrl;
						downloadInfo.appName = simpleAppInfo.appName;
						downloadInfo.packageName = simpleAppInfo.packageName;
						downloadInfo.versionCode = simpleAppInfo.versionCode;
						downloadInfo.versionName = simpleAppInfo.versionName;
						downloadInfo.report.channelId = simpleAppInfo.channelId;
						downloadInfo.report.recommendId = simpleAppInfo.recommendId;
						downloadInfo.report.scene = PushManager.getScene();
						downloadInfo.report.sceneCode = "900";
						// For source a and dataAnalysisId b this yields a||||b.
						downloadInfo.report.sourceInfo = simpleAppInfo.source + "||||"
								+ simpleAppInfo.dataAnalysisId;
						
						DownloadManager.getInstance().startDownload(downloadInfo);
					} else {
						url = buildDetailUrl(simpleAppInfo);
					}
				} else if (url != null && "tmast".equals(Uri.parse(url).getScheme())){
					if (PackageUtils.isPackageInstalled("com.tencent.android.qqdownloader")) {
						Intent yybIntent = new Intent(Intent.ACTION_VIEW);
						yybIntent.setData(Uri.parse(url));
						yybIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						this.startActivity(yybIntent);
					} else {
						url = getDetailUrl() + "#appId=" + 5848;
					}
				} else {
					url = url + "#scene=300";
				}
				// shouldDownloadInApp is evaluated again here; with null app info it is false, so
				// the click is reported as 300.
				reportPush(notificationId, simpleAppInfo, shouldDownloadInApp(simpleAppInfo));
			} 
			if (!TextUtils.isEmpty(url)) {
				UrlRouter.route(url);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Builds the click record from the app info when present, or else from an empty listener. The
	 * notification id becomes the position, and 900 or 300 is used as both scene id and report
	 * type.
	 */
	private void reportPush(int notificationId, SimpleAppInfo simpleAppInfo, boolean shouldDownloadInApp){
		DefaultClickListener defaultClickInfo = new DefaultClickListener();

		if (simpleAppInfo != null) {
			defaultClickInfo = DefaultClickListener.of(simpleAppInfo);
		}
		defaultClickInfo.position = notificationId;
		defaultClickInfo.scene = PushManager.getScene();
		defaultClickInfo.sceneId = String.valueOf(shouldDownloadInApp ? 900 : 300);

		ReportEvent reportEvent = ReportEvent.of(defaultClickInfo);
		reportEvent.timestamp = TimeUtils.format(System.currentTimeMillis());
		reportEvent.reportType = shouldDownloadInApp ? 900 : 300;

		Logger.d("SuperAppLog", ">>PushService >> reportOperationsPush");
		ReportManager.getInstance().report(reportEvent);
	}

	private String buildDetailUrl(SimpleAppInfo simpleAppInfo) {
		StringBuilder sb= new StringBuilder();
		// For appId 12 the result starts detail.htm#appId=12&scene= followed by PushManager's
		// scene and the other fields, all inside the fragment.
		sb.append(getDetailUrl())
		    .append("#")
		    .append("appId=").append(simpleAppInfo.appId)
		    .append("&scene=").append(PushManager.getScene())
		    .append("&recommendId=").append(simpleAppInfo.recommendId)
                    .append("&source=").append(simpleAppInfo.source)
                    .append("&channelId=").append(simpleAppInfo.channelId);
		return sb.toString();
	}

	private String getDetailUrl() {
		return "http://superapp.example/open/superapp_pre/detail.htm";
	}

	private boolean shouldDownloadInApp(SimpleAppInfo simpleAppInfo) {
	    return simpleAppInfo != null && NetworkUtils.isWifi();
	}
}
