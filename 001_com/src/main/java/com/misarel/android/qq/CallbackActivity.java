/*
 * Receives the QQ wallet payment result. The intent from onCreate or onNewIntent goes to
 * IOpenApi.handleIntent, which calls onOpenResponse. The result is matched to the static order
 * state that QQWalletPaymentDelegate saved before starting the payment, and the outcome reaches
 * that delegate's callback on the GL thread. The activity finishes itself after each response.
 */
package com.misarel.android.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentResult;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class CallbackActivity extends Activity implements IOpenApiListener {
	IOpenApi openApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openApi = OpenApiFactory
				.getInstance(this, QQWalletPayConstants.getQQWalletPayAppId());
		openApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest result for this reused activity.
		setIntent(intent);
		openApi.handleIntent(intent, this);
	}

	@Override
	public void onOpenResponse(BaseResponse baseResponse) {
		final String message;
		if (baseResponse == null) {
			message = "response is null.";
		} else if (baseResponse instanceof PayResponse) {
			final PayResponse payResponse = (PayResponse) baseResponse;
			// When no payment callback is stored, or the response says WeChat paid, nothing is
			// reported.
			if (QQWalletPaymentDelegate.mPayCallback == null
					|| payResponse.isPayByWeChat()) {
				message = "null";
			} else {
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// retCode 0 is success and builds a PaymentResult from the stored order
						// id, trade id and consumer name. retCode -1 is a cancel, and any other
						// code goes to onError with retCode and retMsg.
						if (payResponse.retCode == 0)
						{
							PaymentResult payResult = PaymentResult
									.createResult(
											QQWalletPaymentDelegate.qqOrderId,
											QQWalletPaymentDelegate.qqTradeId,
											QQWalletPaymentDelegate.qqConsumerName,
											null);
							QQWalletPaymentDelegate.mPayCallback
									.onSuccess(payResult.asMap());
						}
		
						else if (payResponse.retCode == -1)
							QQWalletPaymentDelegate.mPayCallback.onCancel();
						else {
							QQWalletPaymentDelegate.mPayCallback.onError(
									payResponse.retCode, payResponse.retMsg);
						}
					}
				});
				message = "null";
			}
		} else {
			message = "response is not PayResponse.";
		}
		Log.e("tag", message);
		// Reached on every branch, so the activity closes whatever the response was.
		finish();
	}

}
