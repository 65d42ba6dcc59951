/*
 * Test activity that wires two buttons to itself and implements the request delegate by only
 * logging failures and successes. It holds fixed order, service and fee parameters for building
 * requests. It also offers a static helper that reads the device's subscriber id.
 */
package com.unicom.wounipaysms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.unicom.dcLoader.R;
import com.unicom.wounipaysms.delegate.RequestDelegate;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity implements View.OnClickListener,
		RequestDelegate {
	private static String logTag = "MainActivity";
	/**
	 * orderCode equals this base followed by "001".
	 */
	private String sequenceBase = "90234616120120921431100";
	private Button menuButton;
	private Button loginButton;

	private final String serviceCode = "13111105";
	private final String orderCode = "90234616120120921431100001";
	private final String phoneNumber = "18612345678";
	private final String cpCode = "10000000";
	private final String payType = "1";
	private final int resultCode = 0;
	private final String feeCode = "000000000000";
	private final String extraData = "";
	private final String serverUrl = "http://iread.wo.com.cn";
	/**
	 * Formatted once, when the activity is constructed, as a 14-digit local time such as
	 * 20240101123045 for 12:30:45.
	 */
	private final String timestamp = new SimpleDateFormat("yyyyMMddHHmmss")
			.format(new Date());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		menuButton = (Button) findViewById(R.menu.main);
		menuButton.setOnClickListener(this);
		loginButton = (Button) findViewById(com.sina.weibo.sdk.R.string.com_sina_weibo_sdk_login);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void requestFailed(int requestCode, String errorMessage) {
		Log.d(logTag, "innercode: " + requestCode + " message: "
				+ errorMessage);
	}

	@Override
	public void requestSuccessed(Object result) {
		// Calls toString on the result, so the result must not be null.
		Log.d(logTag, "reponse: " + result.toString());
	}

	/**
	 * 返回手机的国际移动用户标识码(International Mobile Subscriber Identity)
	 * 取不到时返回空字符串
	 * 
	 * @return imsi号
	 */
	public static final String getImsi(Context context) {
		// Reading the subscriber id needs the phone-state permission.
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telephonyManager.getSubscriberId();
		return imsi == null ? "" : imsi;
	}
}
