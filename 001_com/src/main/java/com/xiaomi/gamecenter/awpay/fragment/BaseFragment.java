/*
 * Base fragment for the pay screens. On creation it copies the order details, the chosen Purchase
 * and the result callback from its arguments Bundle into protected fields for subclasses, then
 * shows a progress dialog the user cannot dismiss.
 */
package com.xiaomi.gamecenter.awpay.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.xiaomi.gamecenter.awpay.PayResultCallback;
import com.xiaomi.gamecenter.awpay.model.CallModel;
import com.xiaomi.gamecenter.awpay.purchase.Purchase;

public class BaseFragment extends Fragment {

	protected String appId;

	protected String appKey;
	
	protected String feeValue;

	protected String chargeCode;
	
	protected String amount;

	protected String extraInfo;
	
	protected String goodsName;

	protected Purchase purchase; // 具体的支付方式

	protected PayResultCallback payResultCallback; // 承载客户端回调
	
	protected ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must not be null, so the fragment needs an arguments Bundle before
		// onCreate; a missing string key leaves its field null.
		Bundle args = getArguments();

		appId = args.getString("_appid");
		appKey = args.getString("_appkey");
		feeValue = args.getString("_feeValue");
		chargeCode = args.getString("_chargeCode");
		amount = args.getString("_amount");
		goodsName = args.getString("_goodsName");
		purchase = (Purchase) args.getSerializable("_purchase");
		// The callback itself is not in the Bundle. A long id stored under _callback is resolved
		// through CallModel.pop, and an absent key yields id 0.
		payResultCallback = CallModel.pop(args.getLong("_callback"));
		
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("正在获取订单信息...");
		// Back presses cannot close it, so it stays up until dismiss is called on progressDialog.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
