/*
 * Handles WeChat OpenSDK traffic that reaches the app as intents to this activity. This covers
 * login, share, mini-program and subscribe-message results, plus messages WeChat sends into the
 * app. On the 360 platforms with the matching share type, the intent is passed by reflection to a
 * dispatcher class instead. Otherwise the IWXAPI built in onCreate parses each intent and calls
 * onReq or onResp. Those methods pass results on to shared helpers or the GL thread, then finish
 * the activity.
 */
package com.misarel.AndroidAnimal.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.utils.WXEntryHelper;
import com.misarel.android.wechat.WechatAuthProxy;
import com.misarel.hellolua.aps.ShareType;
import com.misarel.hellolua.aps.proxy.APSShareProxy;
import com.misarel.hellolua.share.WeChatUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

public class WXEntryActivityBase extends Activity implements IWXAPIEventHandler {
	private static final String TAG = WXEntryActivityBase.class.getSimpleName();

	private IWXAPI mWXApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both the platform and the active share type must match; any other combination goes to
		// WeChat handling.
		if ((MainActivityHolder.PLATFORM == PlatformType.QIHOO360
				|| MainActivityHolder.PLATFORM == PlatformType.QIHOO360_WS)
				&& APSShareProxy.getInstance().getShareType() == ShareType.QIHOO.getType()) {
			// hand the intent to the 360 SDK through reflection
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			requestWindowFeature(Window.FEATURE_PROGRESS);
			Intent intent = getIntent();
			intent.putExtra("function_code", 533);
			try {
				Class MATRIX = Class.forName("com.qihoo.gamecenter.sdk.matrix.Matrix");
				Class IDispatcherCallback = Class.forName("com.qihoo.gamecenter.sdk.common.IDispatcherCallback");
				Method method = MATRIX.getMethod("execute", Context.class, Intent.class, IDispatcherCallback);
				// No callback is passed, so no result returns to this activity; it finishes right
				// after the dispatch.
				method.invoke(MATRIX, this, intent, null);
				finish();
			} catch (Exception e) {
				// On failure the activity is left open and is not finished.
				Log.e("WXEntryActivity for 360", "invoke failed", e);
			}
		} else {
			// Uses the share app id. handleIntent parses the intent and calls onReq or onResp on
			// this activity.
			mWXApi = WXAPIFactory.createWXAPI(this, MainActivityHolder.getWXShareAppId());
			mWXApi.handleIntent(getIntent(), this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent in step with the newest intent before it is parsed.
		setIntent(intent);
		mWXApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		// Only type 4 requests are inspected, but every request, whatever its type, ends with
		// finish below.
		if (baseReq.getType() == 4) {
			boolean canOpen = false;
			Uri deepUri = null;
			try {
				// The casts expect a message carrying a WXAppExtendObject. A wrong type or a null
				// field throws into the catch, and the app is then launched without a deep link.
				ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
				WXMediaMessage msg = req.message;
				WXAppExtendObject ext = (WXAppExtendObject) msg.mediaObject;
				StringBuffer sb = new StringBuffer();
				sb.append("description: ").append(msg.description).append("\n").append("extInfo: ").append(ext.extInfo)
						.append("\n").append("filePath: ").append(ext.filePath);
				Log.d(TAG, sb.toString());
				String tmp = "" + ext.extInfo;
				canOpen = tmp.startsWith("happyanimal3://");
				if (canOpen) {
					deepUri = Uri.parse(tmp);
				}
			} catch (Exception e) {
				canOpen = false;
			}
			try {
				// A missing class throws into the catch before either branch, so nothing is
				// started, not even a deep link.
				Class clazz = Class.forName("com.misarel.hellolua.MainActivity");
				Intent startIntent;
				if (canOpen) {
					// This intent names no component, so the system resolves it by its URI.
					startIntent = new Intent();
					startIntent.setData(deepUri);
					startIntent.setAction(Intent.ACTION_VIEW);
				} else {
					startIntent = new Intent(this, clazz);
				}
				if (MainActivityHolder.ACTIVITY != null) {
					// Set only while the game activity exists; setFlags replaces any flags already
					// on the intent.
					startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				startActivity(startIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		finish();
	}

	@Override
	public void onResp(final BaseResp baseResp) {
		System.out.println("launchurl onResp = " + baseResp.transaction + ", " + baseResp.getType());
		// With the game activity alive, results go to its helpers. Without it, only a successful
		// login code is kept.
		if (MainActivityHolder.ACTIVITY != null) {
			if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
				// WeChatUtil gets the login response first; WechatAuthProxy sees it only when
				// WeChatUtil returns false.
				if (!WeChatUtil.INSTANCE.onAuthResp(baseResp))
					WechatAuthProxy.get().onResp(baseResp);
			} else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX
					&& WeChatUtil.mShareCallback != null) {
				// The share outcome is delivered on the GL thread as success with the transaction,
				// cancel, or an error with WeChat's code and text.
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
							WeChatUtil.mShareCallback.onSuccess(baseResp.transaction);
						} else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
							WeChatUtil.mShareCallback.onCancel();
						} else {
							WeChatUtil.mShareCallback.onError(baseResp.errCode, baseResp.errStr);
						}
					}
				});
			} else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
				WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
				String extra = launchMiniProResp.extMsg;
				System.out.println("launchurl onResp COMMAND_LAUNCH_WX_MINIPROGRAM = " + extra);
				// Brings the app's own launch activity back to the front after the mini program
				// returns.
				startActivity(
						getPackageManager().getLaunchIntentForPackage(getPackageName()));

			} else if (baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
				WeChatUtil.INSTANCE.onSubscribeMessageResponse(baseResp);
				startActivity(
						getPackageManager().getLaunchIntentForPackage(getPackageName()));
			} else {
				System.out.println("launchurl onResp other = " + baseResp.getType());
			}
		} else {
			if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
				SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
				if (authResp.errCode == BaseResp.ErrCode.ERR_OK) {
					// Failed or cancelled logins are dropped here.
					WXEntryHelper.saveAuthCode(this, authResp.state, authResp.code);
				}
			}
		}
		// Every response closes this activity, whatever its type.
		finish();
	}
}
