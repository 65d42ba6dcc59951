/*
 * Handles purchases through the SDK's offline unified pay. buy wraps the parameters in an
 * AnimalOrder and moves to the UI thread. If the shared proxy has no in-game login yet, it first
 * logs in with isInGameLogin true. doPayment then fills MiBuyInfoOffline with the trade id, pay
 * code and amount, and maps the SDK's result code to success, cancel or error on the GL thread.
 */
package com.misarel.android.platform.xiaomi;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.utils.LogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.Map;

public class MiGamePaymentDelegate implements PaymentDelegate{

	/**
	 * Channel tag put into every successful PaymentResult.
	 */
	private static final String CHANNEL_ID="mi";
	
	private MiGameProxy proxy;
	
	public MiGamePaymentDelegate() {
		proxy = MiGameProxy.getInstance();// - ensures MiCommplatform is initialized
		LogUtils.i("MiGamePaymentDelegate", "init~~~~~~~~~~~");
	}
	
	@Override
	public String generateOrderId() {
		return OrderIdGenerator.genOrderId();
	}

	@Override
	public void buy(String tradeId, Map<String, Object> params,
			InvokeCallback callback) {
		// The anonymous subclass only supplies the key name, "miPayCode", under which this
		// channel's pay code is read from the order parameters.
		final AnimalOrder order = new AnimalOrder(tradeId, params) {
			@Override
			protected String getKeyOfPayCode() {
				return "miPayCode";
			}
		};
		
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				buy(order,callback);
			}
		});
	}
	
	private void doPayment(final AnimalOrder order,
			final InvokeCallback callback) {
		MiBuyInfoOffline infoOffline = new MiBuyInfoOffline();
		infoOffline.setCpOrderId(order.getTradeId());
		GoodsMeta goodsMeta = order.getGoodsMeta();
		String payCode = goodsMeta.getPayCode();
		infoOffline.setProductCode(payCode);
		// The amount string is parsed with Integer.valueOf. A non-numeric or empty amount throws
		// NumberFormatException before the SDK is called, and no callback fires.
		int amount = Integer.valueOf(order.getAmount());
		
		infoOffline.setCount(amount);
				
		MiCommplatform.getInstance().miUniPayOffline(MainActivityHolder.ACTIVITY, infoOffline, new OnPayProcessListener() {
				  public void finishPayProcess(int code) {
					  switch (code) {
		                  case 0:  //pay success
		                	  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										// The trade id fills both id fields of the result, and the
										// extra value is null.
										PaymentResult result = PaymentResult.createResult(order.getTradeId(), order.getTradeId(), CHANNEL_ID, null);
										callback.onSuccess(result.asMap());
									}
								});
		                      break;
		                  // -18004 is the only code treated as a cancel. Any other non-zero code
		                  // is passed through unchanged to onError with the text "pay failed".
		                  case -18004:  //cancel
		                	  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onCancel();
									}
		                	  });
		                      break;
		                  default://pay failed
		                	  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onError(code, "pay failed");
									}
		                	  });
		                      break;
					  }
				  }
		});		
	}
	
	private void buy (final AnimalOrder order,
			final InvokeCallback callback) {
		// isInGameLogin is true after any successful proxy login, whether from this class or from
		// an account login.
		if (proxy.isInGameLogin()) {
			doPayment(order, callback);
		} else {
			InvokeCallback loginCallback = new InvokeCallback() {
				@Override
				public void onSuccess(Object value) {
					// After login, payment continues directly on the login listener's thread; it
					// is not re-posted to the UI thread.
					doPayment(order, callback);
				}
				
				@Override
				public void onError(int errorCode, String errExtra) {
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							callback.onError(errorCode, errExtra);
						}
					});
				}
	
				@Override
				public void onCancel() {
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							callback.onCancel();
						}
					});
				}
			};
			// Passing true keeps a purchase login from setting authorLogin, so it does not make
			// isLogin true on MITALK.
			proxy.login(true, loginCallback);
		}
	}

}
