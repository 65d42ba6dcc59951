/*
 * Starts WeChat payments with a PayReq built from server-supplied prepay fields, and can open a
 * URL in the WeChat webview. WXbuy is the entry point: it clears the public static pending-payment
 * fields and runs doPayment on the UI thread. doPayment checks the app and then fills those fields
 * with the trade id and callback. The interface's buy has an empty body, and reInitWeChat can
 * switch to a different payment app id.
 */
package com.misarel.android.wechat;

import android.content.Context;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WechatPaymentDelegate  implements OPPayment {
	private static final String TAG = "misarel.android.wechat.WechatPaymentDelegate";
    /**
     * Shown in a Toast when the app is missing or too old to pay.
     */
    private String notInstall = "未安装微信或微信版本过低";
    private Context mContext;
    private IWXAPI api;
    
    /**
     * Static, so shared by all instances and readable by other classes; doPayment sets these and
     * WXbuy clears them.
     */
    public static String wxTradeId;
    public static String wxConsumerName;
    public static String wxOrderId;
    public static InvokeCallback mPayCallback;
    
    public WechatPaymentDelegate(){
    	this(MainActivityHolder.ACTIVITY);
    }
    
    public WechatPaymentDelegate(Context ctx){
    	mContext=ctx;
    	
    	api = createWXApi();
    	
    }
    
    private IWXAPI createWXApi(){
    	// The false argument turns off the SDK's signature check for this api.
    	IWXAPI tapi=WXAPIFactory.createWXAPI(mContext, MainActivityHolder.getWXPaymentAppId(), false);
    	tapi.registerApp(MainActivityHolder.getWXPaymentAppId());
    	
    	return tapi;
    }
    
    /**
     * Unregisters and detaches the old api, stores the new app id, then builds a new api from it.
     * This runs on the UI thread under the class lock.
     */
    public void reInitWeChat(final String aid){
    	MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (WechatPaymentDelegate.class) {
					if(api!=null){
						api.unregisterApp();
						api.detach();
					}
					
					MainActivityHolder.setWXPaymentAppId(aid);
					
					api=createWXApi();
					
				}
			}
		});
    	
    }

	private void doPayment(   
			final String tradeId,
			final String partnerId,
			final String prepayId,
			final String nonceStr,
			final String timeStamp,
            final String sign,
            final InvokeCallback callback) {        
        // Not installed or below the required API level: toast and onCancel, and no request is
        // sent.
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < 0x22000001) {
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivityHolder.ACTIVITY, notInstall, Toast.LENGTH_LONG).show();
                    callback.onCancel();
                }
            });
            
            return;
        }
        
        // The trade id is stored as both the trade id and the order id.
        wxTradeId = tradeId;
        wxOrderId = tradeId;
        wxConsumerName = getConsumerName();
        mPayCallback = callback;
        
        PayReq req = new PayReq();
        req.appId = MainActivityHolder.getWXPaymentAppId();
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // Fixed package value the SDK's app-pay request uses with the sign.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;

        api.sendReq(req);
    }
	@Override
	public void buy(final String orderId, final Map<String, Object> orderParams, final InvokeCallback callback) {
	}
	
	public void WXbuy(        
            final String tradeId,
            final String partnerId,
            final String prepayId,
            final String nonceStr,
            final String timeStamp,
            final String sign,
            final InvokeCallback callback) {         
		// Cleared first, so a payment that stops at the install check leaves no values from an
		// earlier payment.
		wxTradeId = null;
		wxOrderId = null;
		wxConsumerName = null;
		mPayCallback = null;
		
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				doPayment( tradeId, partnerId, prepayId, nonceStr, timeStamp, sign, callback);
			}
		});
		
	}
	
	@Override
	public String getConsumerName() {
		return "wechat";
	}


	@Override
	public String generateOrderId(int goodsId) {
		return OrderIdGenerator.genOrderId(goodsId);
	}

	@Override
	public int getError() {
		return 0;
	}
	
	/**
	 * Returns -1 with no api, -2 if the app is not installed, and -3 for an empty or null url. It
	 * returns 0 once the request is queued on the UI thread, which says nothing about whether
	 * sending succeeded.
	 */
	public int openWebview(final String url) {
		if(api==null){
			return -1;
		}
		
        if(api.isWXAppInstalled() == false){
			return -2;
		}
        
        if (url == null || url.length() == 0) {
			return -3;
		}
        
        final OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				api.sendReq(req);
			}
		});
        
        
        return 0;
    }
}
