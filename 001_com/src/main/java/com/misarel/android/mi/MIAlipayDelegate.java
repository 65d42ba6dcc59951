/*
 * Connects the app's PaymentDelegate contract to the HyAwPay Alipay SDK. The constructor
 * initialises the SDK with credentials chosen by MainActivityHolder.PLATFORM. buy wraps the trade
 * id and params in an AnimalOrder and passes it to miAlipay on the UI thread. miAlipay stops with
 * a toast and onCancel when the Alipay app is missing; otherwise it stores the caller's callback
 * in _callback, builds a WithNamePurchase and starts payment. SDK results are forwarded to
 * _callback on the GL thread, so that field is the state shared between a request and its
 * asynchronous result.
 */
package com.misarel.android.mi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.platform.model.GoodsMeta;
import com.xiaomi.gamecenter.awpay.HyAwPay;
import com.xiaomi.gamecenter.awpay.PayResultCallback;
import com.xiaomi.gamecenter.awpay.purchase.WithNamePurchase;

import java.util.Map;

public class MIAlipayDelegate implements PaymentDelegate
{  
	/**
	 * Sent as the purchase's cpUserInfo and recorded as the channel in success results.
	 */
	private static final String CHANNEL_ID = "mialipay";
	/**
	 * Callback of the current payment; each miAlipay call that gets past the install check
	 * replaces it, and onSuccess clears it.
	 */
	InvokeCallback _callback = null;
	
	public MIAlipayDelegate(Context context)
	{
		
		// Platforms other than MIPAD and MI skip init entirely.
		if(MainActivityHolder.PLATFORM == PlatformType.MIPAD){
			HyAwPay.init(context, "YOUR_MIPAD_APP_ID", "YOUR_MIPAD_APP_KEY");
		}else if(MainActivityHolder.PLATFORM == PlatformType.MI){
			HyAwPay.init(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
		}
	}
	
	public MIAlipayDelegate()
	{
		// Requires MainActivityHolder.ACTIVITY to be set before construction.
		this(MainActivityHolder.ACTIVITY);
	}
	
	@Override
	public String generateOrderId()
	{
		return OrderIdGenerator.genOrderId();
	}
	
	@Override
	public void buy(String tradeId, Map<String, Object> params,
			InvokeCallback callback)
	{
		// Anonymous subclass whose getKeyOfPayCode returns null for the pay-code key.
		AnimalOrder order = new AnimalOrder(tradeId, params) {
			
			@Override
			protected String getKeyOfPayCode() {
				return null;
			}
		};
		
		final AnimalOrder DEFAULT_ORDER = order;
		final InvokeCallback CALLBACK = callback;
		
		// The SDK call and the toast run on the UI thread; results arrive later on the GL thread.
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable()
		{			
			@Override
			public void run() {
				miAlipay(DEFAULT_ORDER, CALLBACK);	
			}
		});
		
		
	}
	

	public boolean isAlipayInstalled(){
		boolean isAlipayInstalled = false;
		try {  
			// getPackageInfo throws NameNotFoundException when the package is absent; that case is
			// logged and reported as false. An installed but disabled app also yields false.
			PackageInfo alipayPackInfo =  MainActivityHolder.ACTIVITY.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_SIGNATURES);  
			if(alipayPackInfo !=null && alipayPackInfo.applicationInfo != null && alipayPackInfo.applicationInfo.enabled){  
				isAlipayInstalled = true;
			}  
		} catch (PackageManager.NameNotFoundException e) {  
			Log.e("Mi alipay", e.getMessage());
		}
		return isAlipayInstalled;
	}
		
	
	
	public void miAlipay(final AnimalOrder order, final InvokeCallback callback){
		
		if(!isAlipayInstalled()){
			
			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(MainActivityHolder.ACTIVITY, "未安装支付宝", Toast.LENGTH_LONG).show();
				}
			});
			// A missing app is reported to the caller as a cancel, not an error, and _callback is
			// left as it was.
			if(callback != null)callback.onCancel();
			return;
			
		}
	
		_callback = callback;
		
		GoodsMeta goodsMeta = order.getGoodsMeta();
		WithNamePurchase  aliPayPurchase = new WithNamePurchase();
		// The fee is sent in fen as a decimal string; for example, 600 fen becomes "600", which is
		// 6 yuan.
		aliPayPurchase.setFeeValue(Integer.toString(goodsMeta.getMoneyInFen()));
		aliPayPurchase.setCpOrderId(order.getTradeId());
		aliPayPurchase.setCpUserInfo(CHANNEL_ID);
		aliPayPurchase.setPurchaseName(goodsMeta.getProductName());
		
		HyAwPay.getInstance().aliPay(MainActivityHolder.ACTIVITY, aliPayPurchase, new PayResultCallback() {
			
			
			@Override
			public void onError(final int code, final String msg) {
				// Passes the SDK's code and message through unchanged.
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						if(_callback != null){
							_callback.onError(code, msg);
						}
					}
				});
				
				
			}
			
			@Override
			public void onSuccess(String cpOrderId) {
				
				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						// The order's trade id fills both id arguments, and the cpOrderId the SDK
						// returns is not used.
						PaymentResult payResult = PaymentResult.createResult(order.getTradeId(), order.getTradeId(), 
								CHANNEL_ID, null);
						
						if(_callback != null){
							_callback.onSuccess(payResult.asMap());
						}
						
						// Cleared after delivery; because of the null check above, later results
						// are dropped until miAlipay stores a new callback.
						_callback = null;

						
					}
				});
			}
		});
		
	}
}
