/*
 * Builds a two-action dialog with no title or icon: a 112dp network banner, a centred two-line
 * description right below it, and cancel and OK buttons on either side of an invisible centre
 * anchor (id 9) under the text. The description hangs off the banner through id 4, and both
 * buttons hang off the description through id 2, so those ids must stay in step with the rules.
 * Text, colours, sizes and assets are read from the inherited styleHolder and attributeSetter, and
 * each button gets a listener built with this dialog.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.assistant.widget.image.AsyncImageView;
import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.utils.BackgroundSetter;

public class SDKDialog4 extends BaseDialog
{
	private TextView contentView;
	private AsyncImageView bannerImage;
	private Button cancelButton;
	private Button okButton;

	public SDKDialog4(Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView()
	{
		// attributeSetter.banner is dereferenced below, so it must be non-null here or this throws
		// NullPointerException.
		RelativeLayout layout = new RelativeLayout(context);
		BackgroundSetter.getInstance().setBackground(layout,
				"dialog_bg.9.png", styleHolder.dialogBgAssets);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setPadding(0, 0, 0, DensityUtil.dipToPx(context, 16));

		// 头部大图
		bannerImage = new AsyncImageView(context);
		RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.dipToPx(context, 112));
		// Id 4 is what the description's BELOW rule points at.
		bannerImage.setId(4);
		bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		bannerImage.updateImageView(attributeSetter.banner.url,
				AsyncImageView.ImageOptions.NETWORK_IMAGE);
		layout.addView(bannerImage, mlp);

		// 商品的简介
		contentView = new TextView(context);
		contentView.setTextColor(styleHolder.contentColor);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.contentSize);
		contentView.setText(attributeSetter.content);
		contentView.setId(2);
		contentView.setLines(2);
		// With setLines(2), Gravity.CENTER also centres a one-line description vertically in the
		// two-line box, so the buttons below stay in the same place.
		contentView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lpc = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// With the banner in the top 112dp, the description starts at 112 + 30 = 142dp.
		lpc.topMargin = DensityUtil.dipToPx(context, 30);
		lpc.leftMargin = DensityUtil.dipToPx(context, 15);
		lpc.rightMargin = DensityUtil.dipToPx(context, 15);
		lpc.addRule(RelativeLayout.BELOW, 4);
		// If the banner is GONE, alignWithParent drops the description to 30dp from the parent's
		// top.
		lpc.alignWithParent = true;
		layout.addView(contentView, lpc);

		// 居中的透明锚点，两个按钮分列左右
		View splitLine = new View(context);
		// The anchor gives only a horizontal reference; the buttons get their vertical position
		// from BELOW 2, not from this view.
		RelativeLayout.LayoutParams splitLineParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 0.7f),
				DensityUtil.dipToPx(context, 0.7f));
		splitLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		splitLine.setBackgroundColor(0x00000000);
		splitLine.setId(9);
		layout.addView(splitLine, splitLineParams);

		// 取消按钮
		cancelButton = new Button(context);
		cancelButton.setBackgroundDrawable(DrawableManager.getInstance()
				.getDrawable(styleHolder.cancelBtnBgAssets));
		cancelButton.setTextColor(styleHolder.cancelBtnTxtColor);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.cancelBtnTxtSize);
		cancelButton.setText(attributeSetter.cancelTxt);
		cancelButton.setSingleLine(true);
		cancelButton.setOnClickListener(new SDKDialog4CancelListener(this));
		RelativeLayout.LayoutParams cancelButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 132),
				DensityUtil.dipToPx(context, 37));
		// Right edge at the anchor's left edge, with a 10dp gap; mirrored by OK, the row is about
		// 132 + 10 + 0.7 + 10 + 132 = 284.7dp wide.
		cancelButtonParams.addRule(RelativeLayout.LEFT_OF, 9);
		cancelButtonParams.topMargin = DensityUtil.dipToPx(context, 40);
		cancelButtonParams.rightMargin = DensityUtil.dipToPx(context, 10);
		cancelButtonParams.addRule(RelativeLayout.BELOW, 2);
		cancelButtonParams.alignWithParent = true;
		layout.addView(cancelButton, cancelButtonParams);

		// 确定按钮
		okButton = new Button(context);
		// The mid asset goes with the 132dp width used for both buttons here.
		okButton.setBackgroundDrawable(DrawableManager.getInstance()
				.getDrawable(styleHolder.okBtnBgAssetsMid));
		okButton.setTextColor(styleHolder.okBtnTxtColor);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.okBtnTxtSize);
		okButton.setText(attributeSetter.okTxt);
		okButton.setSingleLine(true);
		okButton.setOnClickListener(new SDKDialog4OkListener(this));
		RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 132),
				DensityUtil.dipToPx(context, 37));
		// Mirrors the cancel rules on the anchor's right side.
		okButtonParams.addRule(RelativeLayout.RIGHT_OF, 9);
		okButtonParams.topMargin = DensityUtil.dipToPx(context, 40);
		okButtonParams.leftMargin = DensityUtil.dipToPx(context, 10);
		okButtonParams.addRule(RelativeLayout.BELOW, 2);
		okButtonParams.alignWithParent = true;
		layout.addView(okButton, okButtonParams);

		return layout;
	}
}
