/*
 * Holds process-wide strings for payment notification, pay-token refresh and the invite message.
 * The setters replace them at runtime, and because doInviteFriends reads INVITE_TEXT and
 * APP_DOWNLOAD_URL on each call, a change applies to later invites.
 */
package com.misarel.android.platform.qihoo;

public class QihooConfig {
	public static String NOTIFY_URL = "http://game-server.example/payment/qihoo";
	public static String REFRESH_PAY_TOKEN_URL = "http://game-server.example/payment/refreshQihooPayToken";
	public static String APP_DOWNLOAD_URL = "http://map.m.360.cn/t/GtLH";
	public static String INVITE_TEXT = "正在玩《开心消消乐》，你也一起来玩吧，点这里下载：";

	public static void setNotifyUrl(String url) {
		NOTIFY_URL = url;
	}

	public static void setRefreshPayTokenUrl(String url) {
		REFRESH_PAY_TOKEN_URL = url;
	}

	public static void setAppDownloadUrl(String url) {
		APP_DOWNLOAD_URL = url;
	}

	public static void setInviteText(String text) {
		INVITE_TEXT = text;
	}
}
