/*
 * Connects game-side requests to one Tencent SDK instance created from an app id and the activity
 * held by MainActivityHolder. Calls into Tencent are posted to the Android UI thread, and those
 * that report results pass an anonymous QzoneUiListener whose parseResult shapes the response.
 * QzoneUiListener then delivers success, error or cancel to the InvokeCallback on the GL thread.
 * Most of these calls are preceded by an isLogin check that reports error 100030 immediately when
 * it fails. The constructor publishes the object through the static instance field.
 */
package com.misarel.android.sns.qzone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.ConvertUtil;
import com.tencent.tauth.Tencent;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
@SuppressWarnings("deprecation")
public class QzoneSdk {

	static final String LOG_TAG = "qzone_sdk";

	/**
	 * Each construction overwrites this field, so it refers to the most recently created QzoneSdk.
	 */
	public static QzoneSdk instance = null;

	/**
	 * Field initializers run before the constructor body, so MainActivityHolder.ACTIVITY must
	 * already be set when this class is constructed; if it is null, the constructor fails on
	 * getApplicationContext.
	 */
	private final Cocos2dxActivity act = MainActivityHolder.ACTIVITY;

	private final Tencent tencent;

	public QzoneSdk(final String qzoneAppId) {
		tencent = Tencent.createInstance(qzoneAppId, act.getApplicationContext());
		instance = this;
	}

	/**
	 * Passes activity results to the Tencent instance; this class has no other path for them to
	 * reach Tencent.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		tencent.onActivityResult(requestCode, resultCode, data);
	}

	public void setOpenId(String id){
		tencent.setOpenId(id);
	}

	/**
	 * Together with setOpenId, this supplies two of the three conditions that isLogin checks; the
	 * session check is decided inside Tencent.
	 */
	public void setAccessToken(String token, String expires){
		tencent.setAccessToken(token, expires);
	}

	public void setEvironmentToDebug() {
	}

	private final String getQzoneInvokeScope(){
		// A comma-separated scope list that login passes unchanged; reAuth takes its scope from
		// the caller instead.
		return "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo";
	}

	public void login(final InvokeCallback callback) {
		final String scope = getQzoneInvokeScope();
		// The Tencent call runs on the UI thread, while the listener posts the outcome back to the
		// GL thread, so the callback never runs on the UI thread.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tencent.login(act, scope, new QzoneUiListener(act, callback){

					@Override
					public Object parseResult(JSONObject response) {
						// The whole login response object is converted to a Map for onSuccess.
						return ConvertUtil.JSONObject2Map(response);
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
			}
		});
	}

	public void logout(){
		act.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				tencent.logout(act);
				Log.i(QzoneSdk.LOG_TAG, "qzone logout success");
			}
		});
	}

	public boolean isLogin(){
		// All three conditions must hold. A valid session with no token or open id still counts as
		// not logged in.
		return tencent.isSessionValid() && tencent.getAccessToken() != null && tencent.getOpenId() != null;
	}

	public void invite(final InvokeCallback invokeCallback, final Map<String, String> params) {
		if (!isLogin()) {
			// This error is delivered synchronously on the caller's thread rather than posted to
			// the GL thread, and no Tencent call is made.
			invokeCallback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				// Every entry is copied as a string without filtering. A null params map throws
				// here, on the UI thread, after the login check has passed.
				for (Map.Entry<String, String> entry : params.entrySet()) {
					bundle.putString(entry.getKey(), entry.getValue());
				}
				tencent.invite(act, bundle, new QzoneUiListener(act,invokeCallback) {

					@Override
					public Object parseResult(final JSONObject response) {
						try {
							// If invited_openids is missing or is not an array, the
							// RuntimeException is caught by QzoneUiListener.onComplete and reaches
							// the callback as error -999999 with the JSON message.
							JSONArray ja = response.getJSONArray("invited_openids");
							return ConvertUtil.JSONArray2List(ja);
						} catch (JSONException e) {
							throw new RuntimeException(e.getMessage(),e);
						}
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
		}});
	}

	public void sendStory(final InvokeCallback invokeCallback, final Map<String, String> params) {
		if (!isLogin()) {
			invokeCallback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				// Copies all entries as invite does, but the success value is the whole response
				// as a Map rather than a list of ids.
				for (Map.Entry<String, String> entry : params.entrySet()) {
					bundle.putString(entry.getKey(), entry.getValue());
				}
				tencent.story(act, bundle, new QzoneUiListener(act,invokeCallback) {

					@Override
					public Object parseResult(final JSONObject response) {

						return ConvertUtil.JSONObject2Map(response);
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
			}});
	}

	public void getSimpleUserInfo(final InvokeCallback invokeCallback) {
		if (!isLogin()) {
			invokeCallback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
		}});
	}

	public void addTopic(final InvokeCallback invokeCallback, final Map<String, Object> params){
		if (!isLogin()) {
			invokeCallback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				//必须参数
				bundle.putString(QzoneConstant.REQUEST_KEY_CON, String.valueOf(params.get(QzoneConstant.REQUEST_KEY_CON)));
				//richtype | richval 选填
				if(params.containsKey(QzoneConstant.REQUEST_KEY_RICH_TYPE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_RICH_TYPE, String.valueOf(params.get(QzoneConstant.REQUEST_KEY_RICH_TYPE)));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_RICH_VAL)){
					bundle.putString(QzoneConstant.REQUEST_KEY_RICH_VAL, String.valueOf(params.get(QzoneConstant.REQUEST_KEY_RICH_VAL)));
				}
				//必须参数是json
				bundle.putString(QzoneConstant.REQUEST_KEY_FORMAT, "json");
			}});
	}

	/**
	 * Unlike the other requests, no isLogin check comes first, so this can run without a current
	 * session.
	 */
	public void reAuth(final InvokeCallback invokeCallBack,final String scope) {
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				tencent.reAuth(act, scope, new QzoneUiListener(act,invokeCallBack) {

					@Override
					public Object parseResult(final JSONObject response) {

						// With a null result, onSuccess tells the caller only that the dialog
						// completed.
						return null;
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
		}});
	}

	public void ask(final InvokeCallback callback,final Map<String, String> params) {
		if (!isLogin()) {
			callback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				//可选参数
				if(params.containsKey(QzoneConstant.REQUEST_KEY_EXCLUDE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_EXCLUDE, params.get(QzoneConstant.REQUEST_KEY_EXCLUDE));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_SPECIFIED)){
					bundle.putString(QzoneConstant.REQUEST_KEY_SPECIFIED, params.get(QzoneConstant.REQUEST_KEY_SPECIFIED));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_ONLY)){
					bundle.putString(QzoneConstant.REQUEST_KEY_ONLY, params.get(QzoneConstant.REQUEST_KEY_ONLY));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_SOURCE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_SOURCE, params.get(QzoneConstant.REQUEST_KEY_SOURCE));
				}
				tencent.ask(act, bundle, new QzoneUiListener(act,callback) {

					@Override
					public Object parseResult(final JSONObject response) {

						return null;
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
		}});
	}

	public void gift(final InvokeCallback callback,final Map<String, String> params) {
		if (!isLogin()) {
			callback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Uses the same key filtering as ask, and the success value is likewise null.
				Bundle bundle = new Bundle();
				//可选参数
				if(params.containsKey(QzoneConstant.REQUEST_KEY_EXCLUDE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_EXCLUDE, params.get(QzoneConstant.REQUEST_KEY_EXCLUDE));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_SPECIFIED)){
					bundle.putString(QzoneConstant.REQUEST_KEY_SPECIFIED, params.get(QzoneConstant.REQUEST_KEY_SPECIFIED));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_ONLY)){
					bundle.putString(QzoneConstant.REQUEST_KEY_ONLY, params.get(QzoneConstant.REQUEST_KEY_ONLY));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_SOURCE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_SOURCE, params.get(QzoneConstant.REQUEST_KEY_SOURCE));
				}
				tencent.gift(act, bundle, new QzoneUiListener(act,callback) {

					@Override
					public Object parseResult(final JSONObject response) {

						return null;
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
		}});
	}

	public void challenge(final InvokeCallback callback,final Map<String, String> params) {
		if (!isLogin()) {
			callback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				// challenge and brag forward source alone; any other key in the map is ignored.
				if(params.containsKey(QzoneConstant.REQUEST_KEY_SOURCE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_SOURCE, params.get(QzoneConstant.REQUEST_KEY_SOURCE));
				}
				tencent.challenge(act, bundle, new QzoneUiListener(act,callback) {

					@Override
					public Object parseResult(final JSONObject response) {

						return null;
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
		}});
	}

	public void brag(final InvokeCallback callback,final Map<String, String> params) {
		if (!isLogin()) {
			callback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				if(params.containsKey(QzoneConstant.REQUEST_KEY_SOURCE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_SOURCE, params.get(QzoneConstant.REQUEST_KEY_SOURCE));
				}
				tencent.brag(act, bundle, new QzoneUiListener(act,callback) {

					@Override
					public Object parseResult(final JSONObject response) {

						return null;
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
		}});
	}

	public void shareToQQ(final InvokeCallback callback,final Map<String, String> params) {
		if (!isLogin()) {
			callback.onError(100030,"NEED_TENCENT_AUTH");
			return;
		}
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				// The target URL is put unconditionally, so the Bundle holds null under that key
				// when the caller omits it.
				bundle.putString(QzoneConstant.REQUEST_KEY_QQ_TARGET_URL, params.get(QzoneConstant.REQUEST_KEY_QQ_TARGET_URL));
				if(params.containsKey(QzoneConstant.REQUEST_KEY_QQ_IMAGE_URL)){
					bundle.putString(QzoneConstant.REQUEST_KEY_QQ_IMAGE_URL, params.get(QzoneConstant.REQUEST_KEY_QQ_IMAGE_URL));
				}
				if(params.containsKey(QzoneConstant.REQUEST_KEY_QQ_SITE)){
					bundle.putString(QzoneConstant.REQUEST_KEY_QQ_SITE, params.get(QzoneConstant.REQUEST_KEY_QQ_SITE));
				}
				tencent.shareToQQ(act, bundle, new QzoneUiListener(act,callback) {

					@Override
					public Object parseResult(final JSONObject response) {

						// The share response is discarded, and onSuccess receives null.
						return null;
					}

					@Override
					public void onComplete(Object result) {
						super.onComplete(result);
					}
				});
			}});
	}
}
