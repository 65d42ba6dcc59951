/*
 * Starts QQ wallet payments. QQWalletBuy clears the shared static order state, then posts
 * doPayment to the UI thread. doPayment checks that QQ is installed and supports "pay", saves the
 * callback and trade id in static fields for CallbackActivity to read, fills a PayApi and executes
 * it. Invalid parameters give error -101 on the GL thread; a missing or unsupported QQ shows a
 * toast and cancels on the UI thread.
 */
package com.misarel.android.qq;

import android.content.Context;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.Map;

public class QQWalletPaymentDelegate implements OPPayment {
	private static final String TAG = QQWalletPaymentDelegate.class
			.getSimpleName();
	private String notInstall = "未安装QQ或QQ版本过低";
	private Context mContext;
	/**
	 * These static fields link the payment to CallbackActivity, which reads them when the result
	 * arrives.
	 */
	public static InvokeCallback mPayCallback = null;
	public static String qqOrderId = null;
	public static String qqTradeId = null;
	public static String qqConsumerName = null;
	IOpenApi openApi;

	public QQWalletPaymentDelegate(Context context) {
		mContext = context;
		openApi = OpenApiFactory.getInstance(mContext,
				QQWalletPayConstants.getQQWalletPayAppId());
	}

	public QQWalletPaymentDelegate() {
		this(MainActivityHolder.ACTIVITY);
	}

	/**
	 * Builds an IOpenApi with the current app id on each call and asks it whether QQ is installed.
	 */
	public static boolean IsMqqInstalled() {
		IOpenApi openApi = OpenApiFactory.getInstance(
				MainActivityHolder.ACTIVITY,
				QQWalletPayConstants.getQQWalletPayAppId());
		return openApi.isMobileQQInstalled();
	}

	public static boolean IsMqqSupportPay() {
		IOpenApi openApi = OpenApiFactory.getInstance(
				MainActivityHolder.ACTIVITY,
				QQWalletPayConstants.getQQWalletPayAppId());
		return openApi.isMobileQQSupportApi("pay");
	}

	@Override
	public String getConsumerName() {
		return "qqpayment";
	}

	@Override
	public String generateOrderId() {
		return OrderIdGenerator.genOrderId();
	}

	@Override
	public void buy(String pid, Map<String, Object> params, InvokeCallback callback) {
	}

	private void doPayment(String tokenId, final String tradeId, String pubAcc,
			String nonce, String timeStamp, String bargainorId, String sigType,
			String sig, final InvokeCallback callback) {
		// The static state is saved only after this check passes, so a QQ-missing attempt leaves
		// the fields as QQWalletBuy cleared them.
		if (openApi.isMobileQQInstalled() && openApi.isMobileQQSupportApi("pay")) {
			mPayCallback = callback;
			// The same tradeId serves as both the order id and the trade id of the reported
			// result.
			qqOrderId = tradeId;
			qqTradeId = tradeId;
			qqConsumerName = getConsumerName();
			PayApi api = new PayApi();
			api.appId = QQWalletPayConstants.getQQWalletPayAppId();
			api.serialNumber = tradeId;
			api.callbackScheme = "qwallet" + QQWalletPayConstants.getQQWalletPayAppId();
			api.tokenId = tokenId;
			api.pubAcc = pubAcc;
			api.pubAccHint = "";
			api.nonce = nonce;
			// timeStamp must be a decimal number; parseLong throws NumberFormatException
			// otherwise.
			api.timeStamp = Long.parseLong(timeStamp);
			api.bargainorId = bargainorId;
			api.sig = sig;
			api.sigType = sigType;
			// When the check fails and callback is null, the failure is not reported.
			if (api.checkParams())
				openApi.execApi(api);
			else if (callback != null) {
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						callback.onError(-101, "参数错误");
					}
				});
			}
		} else {
			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainActivityHolder.ACTIVITY, notInstall,
							Toast.LENGTH_LONG).show();
					// callback must be non-null here, and this cancel arrives on the UI thread
					// rather than the GL thread.
					callback.onCancel();
				}
			});
		}
	}

	public void QQWalletBuy(final String tokenId, final String tradeId,
			final String pubAcc, final String nonce, final String timeStamp,
			final String bargainorId, final String sigType, final String sig,
			final InvokeCallback callback) {
		// The previous payment's callback and ids are cleared before the new payment is posted.
		mPayCallback = null;
		qqOrderId = null;
		qqTradeId = null;
		qqConsumerName = null;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				doPayment(tokenId, tradeId, pubAcc, nonce, timeStamp,
						bargainorId, sigType, sig, callback);
			}
		});
	}

}
