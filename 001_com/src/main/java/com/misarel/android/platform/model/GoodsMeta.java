/*
 * Plain data holder for one purchasable item: an integer goods ID, a general pay code, separate DK
 * goods ID and pay codes, a display name and description, and a price in three forms. Each field
 * is set and read through its own getter and setter with no checks, so nothing keeps money,
 * moneyInFen and dkMDOPrice in step with one another.
 */
package com.misarel.android.platform.model;

public class GoodsMeta{

	private String dkGoodsId;  //DK商品id
	private String dkMDOPaycode;  //DK MDO计费代码
	private String dkMMPaycode; //DK MM计费代码
	private String dkGBPaycode; //DK GB计费代码
	private String payCode; // 计费代码
	private int goodsId;  //商品id
	
	private String productName;
	private String productDes;
	private double money; //商品元为单位
	/**
	 * Stored separately from money and never derived from it: a 6-yuan item needs both
	 * setMoney(6.0) and setMoneyInFen(600).
	 */
	private int moneyInFen; //商品分为单位
	private double dkMDOPrice;//小数人民币为单位
	
	
	
	public int getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	/**
	 * Writes dkGoodsId, a String, which is a separate field from the int goodsId.
	 */
	public void setDKGoodsId(String goodsId){
		dkGoodsId = goodsId;
	}
	public String getDKGoodsId(){
		return dkGoodsId;
	}
	public void setDKMDOPaycode(String code){
		dkMDOPaycode = code;
	}
	public String getDKMDOPaycode(){
		return dkMDOPaycode;
	}
	public void setDKMMPaycode(String code){
		dkMMPaycode = code;
	}
	public String getDKMMPaycode(){
		return dkMMPaycode;
	}
	public void setDKGBPaycode(String code){
		dkGBPaycode = code;
	}
	public String getDKGBPaycode(){
		return dkGBPaycode;
	}
	
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductDes() {
		return productDes;
	}
	public void setProductDes(String productDes) {
		this.productDes = productDes;
	}
	public int getMoneyInFen() {
		return moneyInFen;
	}
	public void setMoneyInFen(int moneyInFen) {
		this.moneyInFen = moneyInFen;
	}
	public double getDKMDOPrice() {
		return dkMDOPrice;
	}
	public void setDKMDOPrice(double dkMDOPrice) {
		this.dkMDOPrice = dkMDOPrice;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	
	
	public String getPayCode() {
		return payCode;
	}
	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
}
