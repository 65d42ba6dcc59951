/*
 * Builds a payment confirmation dialog entirely in code from the request bean's pay index, subject
 * and price. initDes turns the pay index into a title and an HTML message. init then sizes the
 * window, lays out the title, a divider line, the message and two buttons, and sets the content
 * view. This all happens inside the constructor, so the dialog is ready to show once it is built.
 * Button clicks and touches go to listener objects given this dialog and index 0 for confirm or 1
 * for cancel.
 */
package com.unicom.wounipaysms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.wounipaysms.beans.RequestParameterBy3rdBean;

import unnamed.DialogClickListener;
import unnamed.DialogTouchListener;
import unnamed.ResourceLoader;

/**
 * The window uses the platform dialog theme, with its title bar hidden, and closes when the user
 * touches outside it.
 */
public class ConfirmPayDialog extends Dialog {
	private RequestParameterBy3rdBean mRequestParameterBy3rdBean;
	private String title;
	private String message;
	public Context mContext;
	private TextView mTextView;
	
	public ConfirmPayDialog(Context context,RequestParameterBy3rdBean mRequestParameterBy3rdBean) {
		super(context, android.R.style.Theme_Dialog);
		
		this.mRequestParameterBy3rdBean=mRequestParameterBy3rdBean;
		this.mContext=context;
		
		this.init();
	}
	
	public ConfirmPayDialog(Context context,RequestParameterBy3rdBean mRequestParameterBy3rdBean,ConfirmPayDialogListener listener) {
		super(context, android.R.style.Theme_Dialog);
		
		this.mRequestParameterBy3rdBean=mRequestParameterBy3rdBean;
		this.mContext=context;
		
		// Only this constructor sets the listener; after the two-argument constructor it stays
		// null.
		this.listener=listener;
		
		this.init();
	}

	private void init(){
		
		// Must run before the views are built, because the title and message views read the fields
		// it fills.
		this.initDes();
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		
		WindowManager.LayoutParams windowParams = this.getWindow().getAttributes();
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and
		// fits its content height.
		windowParams.width = -1;
		windowParams.height = -2;
		windowParams.gravity = Gravity.CENTER;
		this.getWindow().setAttributes(windowParams);
		this.getWindow().setBackgroundDrawable(ResourceLoader.loadNinePatchDrawable(mContext,			
				"drawable/message_box_bg.9.png"));
		setCanceledOnTouchOutside(true);

		
		// The content is 80% of the screen width, for example 864 px on a screen 1080 px wide. The
		// same params are reused for the button row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) (dm.widthPixels * 0.8f), LinearLayout.LayoutParams.WRAP_CONTENT);
		
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);

		LinearLayout onCreateDialog = new LinearLayout(mContext);
		onCreateDialog.setLayoutParams(layoutParams);
		onCreateDialog.setGravity(Gravity.CENTER_HORIZONTAL);
		onCreateDialog.setOrientation(LinearLayout.VERTICAL);
		onCreateDialog.setPadding(20, 20, 20, 20);

		LinearLayout titleLayout = new LinearLayout(mContext);
		titleLayout.setPadding(0, 0, 0, 5);
		titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		TextView titleTextview = new TextView(mContext);
		titleTextview.setText(this.title);
		titleTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
		titleTextview.setTextColor(Color.DKGRAY);
		titleLayout.addView(titleTextview);

		mTextView = new TextView(mContext);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		// Line spacing adds 1.35 px and multiplies the height by 1.2.
		mTextView.setLineSpacing(1.35f, 1.2f);
		mTextView.setTextColor(Color.DKGRAY);
		mTextView.setPadding(0, 10, 0, 5);
		
		// The message is parsed as HTML, so the br and font tags from initDes show as line breaks
		// and grey text.
		mTextView.setText(
				Html.fromHtml(
						this.message
						));
		
		ImageView lineImageView = new ImageView(mContext);
		lineImageView.setLayoutParams(layoutParams1);
		lineImageView.setBackgroundDrawable(ResourceLoader.loadDrawable(mContext,
				"drawable/message_line_bg.png", "message_line_bg.png"));
		LinearLayout buttonLayout = new LinearLayout(mContext);
		buttonLayout.setLayoutParams(layoutParams);
		buttonLayout.setPadding(0, 10, 0, 10);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (titleTextview.getTextSize() * 2), 1.0f); // 两个按钮等分
		params.leftMargin = 10;
		params.rightMargin = 10;

		Button okBtn = new Button(mContext);// 确认
		okBtn.setLayoutParams(params);
		okBtn.setText("确  定");

		Button cancleBtn = new Button(mContext);// 取消
		okBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
		okBtn.setPadding(10, 10, 10, 10);
		okBtn.setBackgroundDrawable(ResourceLoader.loadNinePatchDrawable(mContext,
				"drawable/message_btn_bg.9.png"));
		okBtn.setTextColor(0xffffffff);
		okBtn.setOnClickListener(new DialogClickListener(this, 0));
		okBtn.setOnTouchListener(new DialogTouchListener(this, 0));

		cancleBtn.setLayoutParams(params);
		cancleBtn.setText("取 消");
		cancleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
		cancleBtn.setPadding(10, 10, 10, 10);
		cancleBtn.setBackgroundDrawable(ResourceLoader.loadNinePatchDrawable(mContext,
				"drawable/message_btn_gray_bg.9.png"));
		cancleBtn.setTextColor(0xffffffff);
		cancleBtn.setOnClickListener(new DialogClickListener(this, 1));
		cancleBtn.setOnTouchListener(new DialogTouchListener(this, 1));

		buttonLayout.addView(okBtn);
		buttonLayout.addView(cancleBtn);

		onCreateDialog.addView(titleLayout);
		onCreateDialog.addView(lineImageView);
		onCreateDialog.addView(mTextView);
		onCreateDialog.addView(buttonLayout);
		this.setContentView(onCreateDialog);		
	}
	
	
	private void initDes(){
		int orderType= mRequestParameterBy3rdBean.getPayIndex();
		// Consume price is in hundredths of a yuan, e.g. "150" becomes "1.5". It is not parsed for
		// the unsubscribe index, which shows no price.
		String price=orderType==2?null:String.valueOf((double)(Double.parseDouble(mRequestParameterBy3rdBean.getConsumePrice())/100));
		
		// Index 0 is the Alipay wording, 1 SMS, 2 the monthly unsubscribe, and 3 Wo Pay. Any other
		// index leaves title and message unset.
		switch (orderType) {
		case 0:
			//支付宝
			this.title="确认支付";
			this.message="您将订购"+mRequestParameterBy3rdBean.getSubject()
					+"<br>价格："+price+"元"+"<br>支付方式：支付宝"
					+"<br><font color=#999999>(点击确定将从您的支付宝中扣除"+price+"元)</font>";
			break;
		case 1:
			//短信
			this.title="确认支付";
			this.message="您将订购"+mRequestParameterBy3rdBean.getSubject()
					+"<br>价格："+price+"元"+"<br>支付方式：短信支付"
					+"<br><font color=#999999>(点击确定将从您的话费中扣除"+price+"元)</font>";
			break;
		case 2:
			//退订包月
			this.title="包月退订";
			this.message="您确定退出"+mRequestParameterBy3rdBean.getSubject()+"么";
			break;
		case 3:
			//沃支付
			this.title="确认支付";
			this.message="您将订购"+mRequestParameterBy3rdBean.getSubject()
					+"<br>价格："+price+"元"+"<br>支付方式：沃支付"
					+"<br><font color=#999999>(点击确定将从您的沃支付中扣除"+price+"元)</font>";
			break;
		}
		
	}
	
	public void setContent(String str){
		// Replaces the HTML message with plain text. mTextView always exists here because both
		// constructors build the views.
		mTextView.setText(str);
	}
	
	
	
	/**
	 * Public and declared here, so callers can also set or replace it after the dialog is built.
	 */
	public ConfirmPayDialogListener listener;

	public static interface ConfirmPayDialogListener {
		public void ok();
		public void cancel();
	}

}
