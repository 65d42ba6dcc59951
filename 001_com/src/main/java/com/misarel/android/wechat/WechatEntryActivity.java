/*
 * Activity that registers as a WeChat SDK event handler but ignores both incoming requests and
 * responses.
 */
package com.misarel.android.wechat;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/*--------------
 * 微信活动入口
 *--------------*/
public class WechatEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	public void onReq(BaseReq arg0) {
	}
	@Override
	public void onResp(BaseResp arg0) {
	}
}
