/*
 * Holds the integer result codes and one action string used by the pay flow, plus a table from
 * some of those codes to messages shown to the user. The WX_ and ALI_ codes run from 123 to 141
 * with PAY_CALL at 110, and the CODE_ values run from 802 to 809. Every member is static and is
 * filled when the class first loads, so nothing needs to be constructed.
 */
package com.xiaomi.gamecenter.awpay.config;

import java.util.HashMap;
import java.util.Map;

public class ResultCode {

	public static final int WX_PAY_SUCCESS = 124; //微信支付成功
	public static final int WX_ORDER_CREATE = 123; //微信创建订单成功
	public static final int WX_PAY_CANCEL = 125; //微信支付取消
	
	public static final int WX_SIGN_GO = 133; //微信签约跳转
	public static final int WX_SIGN_CALL = 132; //微信签约启动
	public static final int WX_SIGN_CANCEL = 134; //微信取消签约

	public static final int WX_SIGN_PAY_SUCCESS = 136; //微信签约成功
	public static final int WX_SIGN_PAY = 135; //微信签约支付
	
	public static final int ALI_PAY_SUCCESS = 130; //支付宝支付成功
	public static final int ALI_ORDER_CREATE = 129; //支付宝创建订单成功
	public static final int ALI_PAY_CANCEL = 131; //支付宝支付取消
	
	public static final int ALI_SIGN_CALL = 137; //支付宝签约启动
	public static final int ALI_SIGN_GO = 138; //支付宝签约跳转
	public static final int ALI_SIGN_CANCEL = 139; //支付宝取消签约
	public static final int ALI_SIGN_PAY = 140; //支付宝签约支付
	public static final int ALI_SIGN_PAY_SUCCESS = 141; //支付宝签约成功
	
	public static final int PAY_CALL = 110; 
	
	// 获取session出错
	public static final int CODE_GETSSION_ERROR = 804;

	// wap支付成功
	public static final int CODE_WAP_SUCCESS = 802;

	// wap支付失败
	public static final int CODE_WAP_FAIL = 803;

	// 客户端支付失败
	public static final int CODE_QUERYORDER_FAIL = 807;

	// 客户端未安装
	public static final int CODE_CLIENT_NOT_INSTALL = 809;

	// 创建订单失败
	public static final int CODE_ORDERCREATE_ERROR = 805;

	// 游戏用户已经购买此商品
	public static final int CODE_ORDERCREATE_HASBUY = 806;
	
	//网络错误
	public static final int CODE_NETWORK_ERROR = 808;
	
	public static final String ACTION_OPERATOR_PAY = "awpay";
	
	/**
	 * Filled once by the static block below and public, so callers read it directly; get returns
	 * null for any code without an entry, such as WX_PAY_SUCCESS (124).
	 */
	public static Map<Integer, String> errorMap = new HashMap<Integer, String>();
	
	static {
		errorMap.put(CODE_GETSSION_ERROR, "获取session出错");
		errorMap.put(CODE_WAP_SUCCESS, "支付成功");
		errorMap.put(CODE_WAP_FAIL, "支付失败");
		// Shares its text with CODE_WAP_FAIL, so 803 and 807 both map to the same message.
		errorMap.put(CODE_QUERYORDER_FAIL, "支付失败");
		errorMap.put(CODE_CLIENT_NOT_INSTALL, "没有安装客户端");
		errorMap.put(CODE_ORDERCREATE_ERROR, "创建订单错误");
		errorMap.put(CODE_ORDERCREATE_HASBUY, "用户已购买");
		errorMap.put(CODE_NETWORK_ERROR, "网络错误");
		// WX_SIGN_CANCEL (134) is the only code below 800 given a message; the other WX_ and ALI_
		// codes have no entry.
		errorMap.put(WX_SIGN_CANCEL, "取消支付");
	}
}
