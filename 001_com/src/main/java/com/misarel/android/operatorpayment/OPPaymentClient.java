/*
 * Routes carrier-billed purchases to one OPPayment handler, which init picks once from the SIM's
 * network operator. init must run before buy. Until a handler is chosen, or when the operator is
 * neither of the two supported ones, buy shows a toast on the UI thread and reports an error on
 * the GL thread instead of paying. A chosen handler is held in a static field and invoked on the
 * UI thread.
 */
package com.misarel.android.operatorpayment;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.MetaInfo.NetOperatorType;
import com.misarel.android.operatorpayment.iap.IAPPayment;
import com.misarel.android.operatorpayment.uni.UniPayment;

import java.util.Map;

/**
 * 话费支付接口。
 * 
 * @deprecated
 */
@Deprecated
public class OPPaymentClient {
	/**
	 * All access goes through the static methods, so no instances are made.
	 */
	private OPPaymentClient() {
	}

	private static final String TAG = OPPaymentClient.class.getName();
	/**
	 * Set only by init, and left null for unsupported operators; buy uses null as its signal to
	 * take the error path.
	 */
	private static OPPayment payment;

	/**
	 * 初始化SDK
	 */
	public static void init(Context context) {
		NetOperatorType type = MetaInfo.getNetOperatorType();
		if (type == NetOperatorType.CHINA_MOBILE) {
			payment = new IAPPayment(context);
		} else if (type == NetOperatorType.CHINA_UNICOM) {
			payment = new UniPayment(context, MetaInfo.getUuid());
		} else {
			Log.d(TAG, "payment init error.not support operator:" + type.name());
		}
	}

	public static void buy(final Map<String, String> params,
			final InvokeCallback callback) {
		if (payment == null) {
			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The operator is read again when the toast runs, so the text tells a missing
					// SIM apart from an unsupported carrier.
					if (MetaInfo.getNetOperatorType() == NetOperatorType.NO_SIM) {
						Toast.makeText(MainActivityHolder.ACTIVITY, "没有找到SIM卡，无法支付~",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(MainActivityHolder.ACTIVITY, "暂不支持当前运营商~",
								Toast.LENGTH_LONG).show();
					}
				}
			});
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					// The error code is the literal 0, and the message names the operator as read
					// when this runs on the GL thread.
					callback.onError(0,
							"not support netOperator:"
									+ MetaInfo.getNetOperatorType().name());
				}
			});
			return;
		}

		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				payment.buy(params, callback);
			}
		});
	}
}
