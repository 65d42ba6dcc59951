/*
 * Builds the content view of a dialog with an app icon and name, a thin divider, a two-line
 * message and a cancel/OK button pair, all in one RelativeLayout. The inherited context,
 * styleHolder and attributeSetter supply colors, sizes, background assets, texts and the OK
 * callback, so they must be filled in before createContentView runs. Children are tied together
 * through the literal ids 6, 1, 7, 2 and 9, which the layout rules reference, so changing an id
 * means changing every rule that names it.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.assistant.widget.image.AsyncImageView;
import com.tencent.assistant.resource.ResourceIds;
import com.tencent.assistant.utils.DefaultImageLoader;
import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.utils.BackgroundSetter;

public class SDKDialog7 extends BaseDialog{

	private AsyncImageView iconView;
	private TextView titleText;
	private TextView contentText;
	private Button cancelButton;
	private Button okButton;
	
	public SDKDialog7(Context context) {
		super(context);
	}

	@Override
	protected View createContentView() {
		
		RelativeLayout infoView = new RelativeLayout(context);
		BackgroundSetter.getInstance().setBackground(infoView, "dialog_bg.9.png", styleHolder.dialogBgAssets);
		infoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The 16dp bottom padding is the gap left below the button row.
		infoView.setPadding(0, 0, 0, DensityUtil.dip2px(context, 16.0f));
		
		//createIconView
		this.iconView = new AsyncImageView(context);
		// Id 6 is the anchor for the title (RIGHT_OF), the divider (BELOW) and the message
		// (ALIGN_LEFT).
		this.iconView.setId(6);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 56.0f), DensityUtil.dip2px(context, 56.0f));
		// The default bitmap is set before updateImageView is given the icon URL.
		Bitmap defaultIcon = new DefaultImageLoader(context).loadBitmap(ResourceIds.DEFAULT_ICON);
		iconView.setDefaultImage(defaultIcon);
		String iconUrl = attributeSetter.appInfo.iconUrl;
		iconView.updateImageView(iconUrl, AsyncImageView.ImageOptions.NORMAL);
		// With a 17dp top margin and a 56dp height, the icon spans 17 to 73dp from the top, which
		// fixes where the divider lands.
		params.topMargin = DensityUtil.dip2px(context, 17.0f);
		params.leftMargin = DensityUtil.dip2px(context, 15.0f);
		infoView.addView(iconView,params);
		
		//createTitleView
		this.titleText = new TextView(context);
		this.titleText.setTextColor(styleHolder.titleColor);
		this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.titleSize);
		//设置游戏名称
		this.titleText.setText(attributeSetter.appInfo.appName);
		this.titleText.setId(1);
		// One line with an end ellipsis, so a long app name is cut short instead of wrapping.
		this.titleText.setSingleLine();
		this.titleText.setEllipsize(TruncateAt.END);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.topMargin = DensityUtil.dip2px(context, 36.0f);
		params1.leftMargin = DensityUtil.dip2px(context, 15.0f);
		params1.rightMargin = DensityUtil.dip2px(context, 15.0f);
		params1.addRule(RelativeLayout.RIGHT_OF, 6);
		infoView.addView(titleText,params1);
		
		//create seperate line
		ImageView line = new ImageView(context);
		// The height is a raw 1, which is one pixel at any density, unlike the dp-converted sizes
		// elsewhere.
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				1
				);
		
		line.setImageDrawable(new ColorDrawable(0xffe5e5e5));
		// This puts the divider 15dp below the icon, about 88dp from the top (17 + 56 + 15).
		params4.topMargin = DensityUtil.dip2px(context, 15.0f);
		params4.addRule(RelativeLayout.BELOW, 6);
		line.setId(7);
		infoView.addView(line,params4);
		
		//createContentView
		this.contentText = new TextView(context);
		contentText.setTextColor(styleHolder.contentColor);
		contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.contentSize);
		contentText.setText(attributeSetter.content);
		contentText.setId(2);
		// setLines(2) reserves exactly two lines, so the button row sits at the same height
		// whether the message is short or long.
		contentText.setLines(2);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.topMargin = DensityUtil.dip2px(context, 30.0f);
		params2.rightMargin = DensityUtil.dip2px(context, 15.0f);
		// Aligning to the icon's left edge puts the message 15dp in without a margin of its own;
		// alignWithParent makes RelativeLayout fall back to the parent edge if the anchor is
		// missing or GONE.
		params2.addRule(RelativeLayout.ALIGN_LEFT, 6);
		params2.addRule(RelativeLayout.BELOW, 7);
		params2.alignWithParent = true;
		infoView.addView(contentText,params2);
		
		//create seperate view
		View seperateView = new View(context);
		RelativeLayout.LayoutParams params5;
		params5 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 0.7f),
				DensityUtil.dip2px(context, 0.7f));
		params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
		seperateView.setBackgroundColor(Color.TRANSPARENT);
		seperateView.setId(9);
		infoView.addView(seperateView,params5);
		
		//createCancelButton
		cancelButton = new Button(context);
		cancelButton.setBackgroundDrawable(DrawableManager.getInstance().getDrawable(styleHolder.cancelBtnBgAssets));
		cancelButton.setTextColor(styleHolder.cancelBtnTxtColor);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.cancelBtnTxtSize);
		cancelButton.setText(attributeSetter.cancelTxt);
		cancelButton.setSingleLine(true);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		
		
		okButton = new Button(context);
		okButton.setBackgroundDrawable(DrawableManager.getInstance().getDrawable(styleHolder.okBtnBgAssetsMid));
		okButton.setTextColor(styleHolder.okBtnTxtColor);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.okBtnTxtSize);
		okButton.setText(attributeSetter.okTxt);
		okButton.setSingleLine(true);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This only forwards to the optional okBtnClickListener and does not call
				// cancel(), so closing after OK is up to that listener.
				if(null != attributeSetter.okBtnClickListener){
					attributeSetter.okBtnClickListener.onClick();
				}
				
			}
		});
		
		RelativeLayout.LayoutParams params6;
		params6 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 132.0f),
				DensityUtil.dip2px(context, 37.0f));
		// Cancel ends 10dp left of the center anchor and OK starts 10dp right of it, so the row is
		// 132 + 10 + 0.7 + 10 + 132, about 284.7dp wide and centered; both buttons sit 40dp below
		// the message (id 2).
		params6.addRule(RelativeLayout.LEFT_OF, 9);
		params6.topMargin = DensityUtil.dip2px(context, 40.0f);
		params6.rightMargin = DensityUtil.dip2px(context, 10.0f);
		params6.addRule(RelativeLayout.BELOW, 2);
		params6.alignWithParent = true;
		infoView.addView(cancelButton,params6);
		
		params6 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 132.0f),
				DensityUtil.dip2px(context, 37.0f));
		params6.addRule(RelativeLayout.RIGHT_OF, 9);
		params6.topMargin = DensityUtil.dip2px(context, 40.0f);
		params6.leftMargin = DensityUtil.dip2px(context, 10.0f);
		params6.addRule(RelativeLayout.BELOW, 2);
		params6.alignWithParent = true;
		infoView.addView(okButton,params6);
		
		return infoView;
	}
	
}
