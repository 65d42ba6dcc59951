/*
 * Wraps the Unipay plug-in payment API behind one shared instance. init must run before pay,
 * because it takes the activity from MainActivityHolder, registers the service callback and binds
 * the service. pay then stores the caller's InvokeCallback and starts a purchase. Results come
 * back through the stub callback, which posts them to the Cocos2d-x GL thread and turns them into
 * onSuccess, onCancel or onError on the stored callback. onStop unbinds the service.
 */
package com.misarel.android.sns.tencent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TencentPaymentProxy {
	private static final String TAG = TencentPaymentProxy.class.getName();
	
	private static TencentPaymentProxy instance;
    private Cocos2dxActivity act;

	//腾讯支付
	private UnipayPlugAPI unipayAPI;
	/**
	 * Holds only the callback from the latest pay call, so a second pay made before the first
	 * result arrives replaces it, and the earlier caller gets no result.
	 */
	private InvokeCallback callback;
	
	public static TencentPaymentProxy getInstance() {
		if (instance == null) {
			synchronized (TencentPaymentProxy.class) {
				instance = new TencentPaymentProxy();
			}
		}
		return instance;
	}
	
	private TencentPaymentProxy(){
		
	}
	
	public void init() {
        act = MainActivityHolder.ACTIVITY;
		unipayAPI = new UnipayPlugAPI(act);
        unipayAPI.setCallBack(unipayStubCallBack);
        unipayAPI.bindUnipayService();
	}

	private IUnipayServiceCallBack.Stub unipayStubCallBack = new IUnipayServiceCallBack.Stub() {
        @Override
        public void UnipayCallBack(final int resultCode, final int payChannel, final int payState, final int providerState, final int saveNum, final String resultMsg,
                final String extendInfo) throws RemoteException {
            Log.i(TAG, "UnipayPlugAPI:UnipayCallBack[resultCode {" + resultCode + "}, payChannel {" + payChannel
                    + "}, payState {" + payState + "}, providerState {" + providerState + "}.");
			// A result that arrives before any pay call has stored a callback is logged and
			// dropped.
			if (callback == null) {
				Log.e(TAG, "call back is null");
				return;
			}
			act.runOnGLThread(new Runnable(){
				@Override
				public void run() {
					// A resultCode of 0 with a payState of 0 reports success, with every field
					// turned into a string in a map. A payState of 1, or a resultCode of 2, counts
					// as a cancel. Any other payState or resultCode goes to onError with that
					// value as the error code.
					if(resultCode==0){
						if(payState==0){
		                	Map<String, String> result = new HashMap<String, String>();
		                	result.put("resultCode", "" +resultCode);
		                	result.put("payChannel", "" +payChannel);
		                	result.put("payState", "" +payState);
		                	result.put("providerState", "" +providerState);
		                	result.put("saveNum", "" +saveNum);
		                	result.put("extendInfo", extendInfo);
		                	callback.onSuccess(result);               	
		                } else if(payState==1){                	
		                	callback.onCancel();
		                } else{
		                	callback.onError(payState, resultMsg);
		                }
					}else if (resultCode == 2) {
						callback.onCancel();
					} else{
						callback.onError(resultCode, resultMsg);
					}
				}
			});
        }

        @Override
        public void UnipayNeedLogin() throws RemoteException {
            Log.i(TAG, "UnipayNeedLogin.");
            act.runOnGLThread(new Runnable(){
				@Override
				public void run() {
					if (callback != null) {
	                	callback.onError(100030, "UnipayNeedLogin.");
	                }
				}
			});
        }
    };

	public void pay(String openId, String payToken,  String tokenUrl, final InvokeCallback callback) {
		unipayAPI.setEnv("release");
		unipayAPI.setOfferId("YOUR_QQ_APP_ID");
        unipayAPI.setLogEnable(true);
        
        this.callback = callback;
        // The tencent_yuanbao drawable is re-encoded as a PNG at quality 100, and those bytes go
        // to SaveGoods as the app resource data.
        Bitmap bmp = BitmapFactory.decodeResource(act.getResources(), R.drawable.tencent_yuanbao);
        ByteArrayOutputStream bmpos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bmpos);
        byte[] appResData = bmpos.toByteArray();
        String remark = "";
        try{
			unipayAPI.SaveGoods(openId, payToken, "openid", "kp_actoken", "1", 
		    "openmobile_android-2001-android", "pfkey", tokenUrl, appResData, remark);
        } catch (final RemoteException e) {
        	// A RemoteException from SaveGoods is reported on the GL thread through the callback
        	// given to this call, with error code 0.
        	MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					callback.onError(0, e.getMessage());
					
				}
			});
			
		}
		
	}

	public void onStop() {
		// Allows onStop to run before init, when there is not yet an API object to unbind.
		if (unipayAPI != null) {
			unipayAPI.unbindUnipayService();
		}
	}
}
