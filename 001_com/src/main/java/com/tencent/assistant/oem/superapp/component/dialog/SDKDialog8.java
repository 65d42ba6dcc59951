/*
 * Builds a text-only form of the same dialog: a two-line message over a cancel/OK button pair in
 * one RelativeLayout, with colors, sizes, texts and the OK callback read from the inherited
 * styleHolder and attributeSetter. The message (id 2) and the invisible center anchor (id 9) are
 * the views the buttons are positioned against.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.utils.BackgroundSetter;

public class SDKDialog8 extends BaseDialog{

	private TextView contentText;
	private Button cancelButton;
	private Button okButton;
	
	public SDKDialog8(Context context) {
		super(context);
	}

	@Override
	protected View createContentView() {
		
		RelativeLayout infoView = new RelativeLayout(context);
		BackgroundSetter.getInstance().setBackground(infoView, "dialog_bg.9.png", styleHolder.dialogBgAssets);
		infoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The 16dp bottom padding is the gap left below the button row.
		infoView.setPadding(0, 0, 0, DensityUtil.dip2px(context, 16.0f));
		
		//createContentView
		this.contentText = new TextView(context);
		contentText.setTextColor(styleHolder.contentColor);
		contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.contentSize);
		contentText.setText(attributeSetter.content);
		contentText.setId(2);
		// Two fixed lines keep the button row at a constant offset, whatever the message length.
		contentText.setLines(2);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.topMargin = DensityUtil.dip2px(context, 30.0f);
		params2.rightMargin = DensityUtil.dip2px(context, 15.0f);
		params2.leftMargin = DensityUtil.dip2px(context, 15.0f);
		// No child here has id 6, so alignWithParent makes this ALIGN_LEFT resolve to the parent's
		// left edge, and the 15dp leftMargin gives the inset; with no BELOW rule the message
		// starts 30dp from the top.
		params2.addRule(RelativeLayout.ALIGN_LEFT, 6);
		params2.alignWithParent = true;
		infoView.addView(contentText,params2);
		
		//create seperate view
		View seperateView = new View(context);
		RelativeLayout.LayoutParams params5;
		params5 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 0.7f),
				DensityUtil.dip2px(context, 0.7f));
		// A transparent 0.7dp view, centered horizontally, that serves only as the split point for
		// the two buttons.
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
				// OK only runs the optional listener and leaves closing the dialog to it; when no
				// listener is set, a tap does nothing.
				if(null != attributeSetter.okBtnClickListener){
					attributeSetter.okBtnClickListener.onClick();
				}
			}
		});
		
		RelativeLayout.LayoutParams params6;
		params6 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 132.0f),
				DensityUtil.dip2px(context, 37.0f));
		// Each button is 132 by 37dp and sits 10dp to one side of the center anchor and 40dp below
		// the message, which gives a centered row about 284.7dp wide.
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
