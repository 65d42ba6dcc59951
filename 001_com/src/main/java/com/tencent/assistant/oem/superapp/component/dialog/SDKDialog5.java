/*
 * Builds the plainest single-action dialog: a centred two-line description on a nine-patch
 * background, a close button in the top-right corner and one 192dp OK button under the text. There
 * is no banner, title or icon, so the description is placed only by its margins, and the OK button
 * is anchored to it through id 2. Text and styling come from the inherited styleHolder and
 * attributeSetter.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.utils.BackgroundSetter;

public class SDKDialog5 extends BaseDialog
{
	private TextView contentView;
	private XCancelButton closeButton;
	private Button okButton;

	public SDKDialog5(Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView()
	{
		RelativeLayout layout = new RelativeLayout(context);
		BackgroundSetter.getInstance().setBackground(layout,
				"dialog_bg.9.png", styleHolder.dialogBgAssets);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setPadding(0, 0, 0, DensityUtil.dipToPx(context, 16));

		// 商品的简介
		contentView = new TextView(context);
		contentView.setTextColor(styleHolder.contentColor);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.contentSize);
		contentView.setText(attributeSetter.content);
		contentView.setId(2);
		// Fixing the height at two lines keeps the OK button's position independent of the text
		// length.
		contentView.setLines(2);
		contentView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lpc = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// No vertical rule is set, so this 40dp is measured from the parent's top.
		lpc.topMargin = DensityUtil.dipToPx(context, 40);
		lpc.leftMargin = DensityUtil.dipToPx(context, 15);
		lpc.rightMargin = DensityUtil.dipToPx(context, 15);
		lpc.alignWithParent = true;
		layout.addView(contentView, lpc);

		// 关闭按钮
		closeButton = new XCancelButton(context);
		closeButton.setOnClickListener(new SDKDialog5CloseListener(this));
		RelativeLayout.LayoutParams lpb = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 42),
				DensityUtil.dipToPx(context, 42));
		// The button sits in the top-right corner; because it is added after the description, it
		// draws and takes touches above it.
		lpb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(closeButton, lpb);

		// 确定按钮
		okButton = new Button(context);
		// The large asset goes with this single 192dp-wide button.
		okButton.setBackgroundDrawable(DrawableManager.getInstance()
				.getDrawable(styleHolder.okBtnBgAssetsLarge));
		okButton.setTextColor(styleHolder.okBtnTxtColor);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.okBtnTxtSize);
		okButton.setText(attributeSetter.okTxt);
		okButton.setSingleLine(true);
		okButton.setOnClickListener(new SDKDialog5OkListener(this));
		RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 192),
				DensityUtil.dipToPx(context, 36));
		okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		okButtonParams.addRule(RelativeLayout.BELOW, 2);
		// The dialog's height comes out as 40dp + two text lines + 40 + 36 + 16dp of bottom
		// padding, since this button is the lowest child.
		okButtonParams.topMargin = DensityUtil.dipToPx(context, 40);
		layout.addView(okButton, okButtonParams);

		return layout;
	}
}
