/*
 * Runs the WeChat login flow: it sends a SendAuth request through the SDK (or launches a QR-code
 * activity), posts the returned code to the backend's "wechatToken" endpoint, and separately
 * fetches a user profile from an access token and openId. One shared instance holds the callback
 * of the latest login request, and onResp or onAuthFinish reports to it. Each network call races a
 * Timer against a worker thread, and a shared flag decides which one reports. A login send must
 * come before its response, because the response is checked against the stored state and reports
 * through loginCb.
 */
package com.misarel.android.wechat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.utils.HttpUtils;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatAuthProxy {
	private static final String TAG = "WechatAuthProxy";
	
	/**
	 * Created on first use inside get(), under the class lock.
	 */
	private static WechatAuthProxy instance;
	
	/**
	 * Supplies the random part of each request state.
	 */
	private static final SecureRandom STATE_RANDOM = new SecureRandom();
	
	private IWXAPI api;
	/**
	 * Set by the login timer when it fires. Login worker threads check it so that nothing is
	 * reported after a timeout. Both login send methods reset it.
	 */
	private boolean timeout=false;
	
	/**
	 * Same role as timeout, but for getUserProfile and its own timer.
	 */
	private boolean utimeout=false;
	
	/**
	 * Callback of the most recent login request; each new request overwrites it.
	 */
	private InvokeCallback loginCb;
	/**
	 * State sent with the last sendAuthRequest; onResp ignores responses whose state differs.
	 */
	private String reqState=null;
	
	/**
	 * Seconds, turned into a timer delay in milliseconds, e.g. 5.0f gives (int)(5.0f*1000) = 5000
	 * ms.
	 */
	private float loginTimeout=5.0f;
	private float userInfoTimeout=5.0f;
	
	/**
	 * api is created later on the UI thread, so it stays null until that task runs;
	 * isWXAppInstalled returns false meanwhile.
	 */
	private WechatAuthProxy(){
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				api=createWXApi(MainActivityHolder.ACTIVITY);
			}
		});
	}
	
	public static WechatAuthProxy get(){
		synchronized (WechatAuthProxy.class) {
			if(instance==null){
				instance=new WechatAuthProxy();
			}
			
			return instance;
		}
	}
	
	public boolean isWXAppInstalled(){
		if(api!=null){
			return api.isWXAppInstalled();
		}
		
		return false;
	}
	
	public void setTimeout(boolean t){
		synchronized (this) {
			this.timeout=t;	
		}
		
	}
	
	public boolean isTimeout(){
		synchronized (this) {
			return this.timeout;	
		}
		
	}
	
	public void setUTimeout(boolean t){
		synchronized (this) {
			this.utimeout=t;	
		}
		
	}
	
	public boolean isUTimeout(){
		synchronized (this) {
			return this.utimeout;	
		}
		
	}
	
	public float getLoginTimeout() {
		return loginTimeout;
	}

	public void setLoginTimeout(float loginTimeout) {
		this.loginTimeout = loginTimeout;
	}

	public float getUserInfoTimeout() {
		return userInfoTimeout;
	}

	public void setUserInfoTimeout(float userInfoTimeout) {
		this.userInfoTimeout = userInfoTimeout;
	}

	/**
	 * Registers the app id with the SDK before the api is used.
	 */
	private IWXAPI createWXApi(Context ctx){
		String appId=MainActivityHolder.getWXAuthorizeAppId();
		IWXAPI tapi=WXAPIFactory.createWXAPI(ctx, appId);
    	tapi.registerApp(appId);
    	
    	return tapi;
	}
	
	/**
	 * Relies on api having been created by the UI-thread task queued in the constructor.
	 */
	public void sendAuthRequest(InvokeCallback callback){
		this.loginCb=callback;
		
		setTimeout(false);
		
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// State is "animal" + current epoch millis + two random longs in hex, so each request gets
		// a fresh value that onResp can match.
		req.state = reqState="animal"+String.valueOf((new Date()).getTime() )+Long.toHexString(STATE_RANDOM.nextLong())+Long.toHexString(STATE_RANDOM.nextLong());
		
		api.sendReq(req);
	}
	
	/**
	 * The cast assumes every response delivered here is an auth response.
	 */
	public void onResp(final BaseResp baseResp){
		final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
		
		// A missing or mismatched state, or any non-OK code, ends the flow here: user cancel maps
		// to onCancel and anything else to a generic error.
		if (	(resp.state == null) ||
				(resp.state.equals(reqState) == false) ||
				(resp.errCode != BaseResp.ErrCode.ERR_OK) ) {
			
			if(loginCb!=null){
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						if( resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ){
							loginCb.onCancel();
						}else{
							loginCb.onError(-1, "Login Error,no request!");
						}
					}
				});
				
			}
			
			return;
		}
		
		final String url=GspMetaHive.getInstance().getDynamicHost()+"wechatToken";
		final Map<String,String> params=new HashMap<String, String>();
		params.put("code", resp.code);
		params.put("appId", MainActivityHolder.getWXAuthorizeAppId());
		
		// If the POST has not finished after loginTimeout, this reports a timeout error and sets
		// the flag that silences the worker.
		final Timer timer=new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				setTimeout(true);
				
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						if(loginCb!=null){
							loginCb.onError(-1, "Login Error,timeout!");
						}
						
					}
				});
			}
		}, (int)(loginTimeout*1000));
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The timer may already have fired before this thread started.
				if(isTimeout()){
					return;
				}
				
				final String ret;
				try {
					ret = HttpUtils.stringFromPost(url, params, false);
					// Cancel first, then recheck: if the timer fired during the POST, its error
					// was already reported, so the result is dropped to avoid a second callback.
					timer.cancel();
					if(isTimeout()){
						return;
					}
				} catch (final Exception e) {
					timer.cancel();
					if(isTimeout()){
						return;
					}
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							if(loginCb!=null){
								loginCb.onError(-1, e.toString());
							}
							
						}
					});
					
					return;
				} 
				
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						// A null body from the POST becomes a generic login error.
						if(ret!=null){
							if(loginCb!=null){
								loginCb.onSuccess(ret);
							}
						}else{
							if(loginCb!=null){
								loginCb.onError(-1, "Login Error!");
							}
						}
					}
				});
				
			}
		}).start();
    	
	}
	
	/**
	 * Posts cb.onError with code -1 and msg on the GL thread, skipping a null cb.
	 */
	private void onUserProfileError(final InvokeCallback cb,final int code,final String msg){
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if(cb!=null){
					cb.onError(-1, msg);
				}
				
			}
		});
	}
	
	/**
	 * Uses the same timer-versus-worker pattern as login, with the utimeout flag. A null token or
	 * openId is reported at once on the caller's thread, with no timer started.
	 */
	public void getUserProfile(final InvokeCallback callback,final String token,final String openId){
		setUTimeout(false);
		
		if(token==null || openId==null){
			if(callback!=null){
				callback.onError(-1, "getUserProfile Error,openId!"+openId+",token="+token);
			}
			return;
		}
		
		final Timer timer=new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				setUTimeout(true);
				
				onUserProfileError(callback,-1,"getUserProfile Error,timeout!");
				
			}
		}, (int)(userInfoTimeout*1000));
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(isUTimeout()){
					return;
				}
				
				String sb=null;
				
				try {
					// Network errors are only logged here; sb stays null and leads to the generic
					// error at the end.
					sb = HttpUtils.utf8StringFromUrl(String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", token,openId));
				} catch (Exception e1) {
					Log.e(TAG, "getUserProfile error,"+e1.getMessage());
				}
				timer.cancel();
				if(isUTimeout()){
					return;
				}
				
				if(sb!=null){
					try {
						JSONObject json=new JSONObject(String.valueOf(sb));
						
						// Starts with openId, nick and headUrl, then copies every JSON key as a
						// string, so raw fields such as nickname also appear. A missing nickname
						// or headimgurl throws JSONException and yields the json error.
						Map<String,Object> r=new HashMap<String, Object>();
						{
							r.put("openId", openId);
							r.put("nick", json.getString("nickname"));
							r.put("headUrl", json.getString("headimgurl"));
							
							@SuppressWarnings("unchecked")
							Iterator<String> keys=json.keys();
							while(keys.hasNext()){
								String key=keys.next();
								r.put(key, json.getString(key));
							}
						}
						
						final Map<String, Object> ret=r;
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								if(callback!=null){
									callback.onSuccess(ret);
								}
							}
						});
						
						return;
						
					} catch (JSONException e) {
						onUserProfileError(callback,-1,"getUserProfile error, json error!");
						return;
					}
				}
				
				onUserProfileError(callback,-1,"getUserProfile error!");
				
			}
		}).start();
		
		
	}
	
	/**
	 * QR login stores the callback and resets the timeout flag, then opens QRCodeLoginActivity
	 * with the signature, nonce and timestamp extras. The result comes back through onAuthFinish.
	 */
	public void sendAuthRequestQr(InvokeCallback callback,String signature,String noncestr,String timestamp){
		this.loginCb=callback;
		
		setTimeout(false);
		
		Intent i=new Intent(MainActivityHolder.ACTIVITY,QRCodeLoginActivity.class);
		i.putExtra("signature", signature);
		i.putExtra("noncestr", noncestr);
		i.putExtra("timestamp", timestamp);
		
		MainActivityHolder.ACTIVITY.startActivity(i);
		
	}
	
	/**
	 * Finishes QR login. OK runs the same code exchange as onResp, cancel maps to onCancel, and
	 * other codes to a generic error. There is no state check on this path.
	 */
	public void onAuthFinish(OAuthErrCode errCode,String code){
		if(errCode==OAuthErrCode.WechatAuth_Err_OK){
			final String url=GspMetaHive.getInstance().getDynamicHost()+"wechatToken";
			final Map<String,String> params=new HashMap<String, String>();
			params.put("code", code);
			params.put("appId", MainActivityHolder.getWXAuthorizeAppId());
			
			final Timer timer=new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					setTimeout(true);
					
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {					
						@Override
						public void run() {
							if(loginCb!=null){
								loginCb.onError(-1, "Login Error,timeout!");
							}
							
						}
					});
				}
			}, (int)(loginTimeout*1000));
			
			new Thread(new Runnable() {
				@Override
				public void run() {
					if(isTimeout()){
						return;
					}
					
					final String ret;
					try {
						ret = HttpUtils.stringFromPost(url, params, false);
						timer.cancel();
						if(isTimeout()){
							return;
						}
					} catch (final Exception e) {
						timer.cancel();
						if(isTimeout()){
							return;
						}
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								if(loginCb!=null){
									loginCb.onError(-1, e.toString());
								}
								
							}
						});
						
						return;
					} 
					
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {					
						@Override
						public void run() {
							if(ret!=null){
								if(loginCb!=null){
									loginCb.onSuccess(ret);
								}
							}else{
								if(loginCb!=null){
									loginCb.onError(-1, "Login Error!");
								}
							}
						}
					});
					
				}
			}).start();
			
		}else{
			// Computed outside the Runnable so the posted task reads a final local.
			final boolean cancel=errCode==OAuthErrCode.WechatAuth_Err_Cancel;
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if(loginCb!=null){
						if(cancel){
							loginCb.onCancel();
						}else{
							loginCb.onError(-1, "Login Error!");
						}
					}
				}
			});
		}
	}

}
