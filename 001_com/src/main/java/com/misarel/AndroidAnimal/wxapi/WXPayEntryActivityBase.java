/*
 * Receives WeChat Pay results. The IWXAPI built with the payment app id parses each intent and
 * calls onResp. Only pay responses are handled, and only when WechatPaymentDelegate holds a
 * callback. The outcome is posted to the GL thread, and the activity finishes in every case.
 */
package com.misarel.AndroidAnimal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.wechat.WechatPaymentDelegate;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivityBase extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivityBase";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String appId = MainActivityHolder.getWXPaymentAppId();
		api = WXAPIFactory.createWXAPI(this, appId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		// Parses the new intent the same way onCreate parses the first one.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		// Ignored
	}

	@Override
	public void onResp(final BaseResp resp) {
		Log.i(TAG, "onPayFinish, errCode = " + resp.errCode);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			 // With no pending callback the result is dropped, but the activity still finishes.
			 if (WechatPaymentDelegate.mPayCallback != null) {
			 	MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
							// The order, trade and consumer values come from
							// WechatPaymentDelegate's static fields, not from the response; the
							// response supplies only the code.
							PaymentResult result = PaymentResult.createResult(WechatPaymentDelegate.wxOrderId,
									WechatPaymentDelegate.wxTradeId, WechatPaymentDelegate.wxConsumerName, null);
							WechatPaymentDelegate.mPayCallback.onSuccess(result.asMap());
						} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
							WechatPaymentDelegate.mPayCallback.onCancel();
						} else {
							// Any code other than success or cancel is passed on as an error with
							// WeChat's code and text.
							WechatPaymentDelegate.mPayCallback.onError(resp.errCode, resp.errStr);
						}
					}
				});
			}
		}
		finish();
	}
}
