/*
 * Forwards purchases to the shared TencentOpenSdk instance, which the constructor fetches on the
 * UI thread. buy passes parameters and callback through unchanged and makes no thread switch of
 * its own.
 */
package com.misarel.android.platform.tencent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.sns.tencent.TencentOpenSdk;

import java.util.Map;

public class TencentPaymentDelegate implements PaymentDelegate {

	private TencentOpenSdk openSdk;

	public TencentPaymentDelegate() {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				openSdk = TencentOpenSdk.getInstance();
			}
		});
	}

	@Override
	public void buy(Map<String, String> params, InvokeCallback callback) {
		openSdk.buy(params, callback);
	}
}
