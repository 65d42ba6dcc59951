/*
 * Builds the content view for a single-action dialog: a RelativeLayout on a nine-patch background
 * holding a 112dp network banner, the app name and a two-line description below it, a 56dp app
 * icon, a close button in the top-right corner and one wide OK button. Text, colours, sizes and
 * image URLs come from the inherited styleHolder and attributeSetter. Views find each other
 * through the numeric ids 1, 2 and 4, so changing an id means changing every BELOW rule that names
 * it. Both buttons get a listener object built with this dialog.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.assistant.widget.image.AsyncImageView;
import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.utils.BackgroundSetter;

public class SDKDialog2 extends BaseDialog
{
	/**
	 * Kept as fields so the views built in createContentView stay reachable from this instance
	 * after the method returns.
	 */
	private AsyncImageView iconImage;
	private TextView titleView;
	private TextView contentView;
	private AsyncImageView bannerImage;
	private XCancelButton closeButton;
	private Button okButton;

	public SDKDialog2(Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView()
	{
		// attributeSetter.banner and attributeSetter.appInfo are dereferenced below, so both must
		// be non-null when this runs or it throws NullPointerException.
		RelativeLayout layout = new RelativeLayout(context);
		BackgroundSetter.getInstance().setBackground(layout,
				"dialog_bg.9.png", styleHolder.dialogBgAssets);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The 16dp bottom padding is added under the lowest child, which with the sizes below is
		// the OK button.
		layout.setPadding(0, 0, 0, DensityUtil.dipToPx(context, 16));

		// 头部大图
		bannerImage = new AsyncImageView(context);
		RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.dipToPx(context, 112));
		// Id 4 is the anchor for the title's BELOW rule; the banner has no position rule of its
		// own, so it sits at the top and spans the full width.
		bannerImage.setId(4);
		bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		bannerImage.updateImageView(attributeSetter.banner.url,
				AsyncImageView.ImageOptions.NETWORK_IMAGE);
		layout.addView(bannerImage, mlp);

		// 文字内容
		titleView = new TextView(context);
		titleView.setTextColor(styleHolder.titleColor);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.titleSize);
		titleView.setText(attributeSetter.appInfo.appName);
		titleView.setId(1);
		titleView.setSingleLine();
		RelativeLayout.LayoutParams lpt = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// With the banner taking the top 112dp, this 58dp margin puts the title at 170dp, below
		// the icon, which ends at 84 + 56 = 140dp.
		lpt.topMargin = DensityUtil.dipToPx(context, 58);
		lpt.leftMargin = DensityUtil.dipToPx(context, 15);
		lpt.rightMargin = DensityUtil.dipToPx(context, 15);
		lpt.addRule(RelativeLayout.BELOW, 4);
		// If the banner is GONE, alignWithParent makes BELOW fall back to the parent's top, so the
		// title would sit 58dp from the top instead.
		lpt.alignWithParent = true;
		layout.addView(titleView, lpt);

		// 商品的简介
		contentView = new TextView(context);
		contentView.setTextColor(styleHolder.contentColor);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.contentSize);
		contentView.setText(attributeSetter.content);
		contentView.setId(2);
		// setLines(2) fixes the height at two lines whatever the text length, so everything placed
		// BELOW id 2 keeps the same vertical position.
		contentView.setLines(2);
		RelativeLayout.LayoutParams lpc = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lpc.topMargin = DensityUtil.dipToPx(context, 30);
		lpc.leftMargin = DensityUtil.dipToPx(context, 15);
		lpc.rightMargin = DensityUtil.dipToPx(context, 15);
		lpc.addRule(RelativeLayout.BELOW, 1);
		lpc.alignWithParent = true;
		layout.addView(contentView, lpc);

		// 左侧的小图标
		iconImage = new AsyncImageView(context);
		RelativeLayout.LayoutParams ibw = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 56),
				DensityUtil.dipToPx(context, 56));
		iconImage.updateImageView(attributeSetter.appInfo.iconUrl,
				AsyncImageView.ImageOptions.NETWORK_IMAGE);
		// The icon has no anchor rules, so these margins are measured from the parent's top-left:
		// it covers 84dp to 140dp vertically, across the banner's 112dp lower edge, and it is
		// drawn over the banner because it is added after it.
		ibw.topMargin = DensityUtil.dipToPx(context, 84);
		ibw.leftMargin = DensityUtil.dipToPx(context, 15);
		layout.addView(iconImage, ibw);

		// 横向的空 LinearLayout
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams lpll = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lpll.leftMargin = DensityUtil.dipToPx(context, 15);
		lpll.rightMargin = DensityUtil.dipToPx(context, 15);
		lpll.topMargin = DensityUtil.dipToPx(context, 40);
		lpll.bottomMargin = DensityUtil.dipToPx(context, 16);
		// An empty wrap_content LinearLayout measures zero tall, so its margins reach 40 + 16 =
		// 56dp below the description, short of the OK button's 40 + 36 = 76dp; the button sets the
		// dialog's height.
		lpll.addRule(RelativeLayout.BELOW, 2);
		layout.addView(ll, lpll);

		// 关闭按钮
		closeButton = new XCancelButton(context);
		closeButton.setOnClickListener(new SDKDialog2CloseListener(this));
		RelativeLayout.LayoutParams lpb = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 42),
				DensityUtil.dipToPx(context, 42));
		// Only a horizontal rule is set, so the 42dp button sits in the top-right corner over the
		// banner; because it is added after the banner, it is drawn and receives touches above it.
		lpb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(closeButton, lpb);

		// 确定按钮
		okButton = new Button(context);
		// The large background asset goes with this single 192dp button; the two-button layouts
		// use the mid asset for their 132dp buttons.
		okButton.setBackgroundDrawable(DrawableManager.getInstance()
				.getDrawable(styleHolder.okBtnBgAssetsLarge));
		okButton.setTextColor(styleHolder.okBtnTxtColor);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.okBtnTxtSize);
		okButton.setText(attributeSetter.okTxt);
		okButton.setSingleLine(true);
		okButton.setOnClickListener(new SDKDialog2OkListener(this));
		RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 192),
				DensityUtil.dipToPx(context, 36));
		okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		okButtonParams.addRule(RelativeLayout.BELOW, 2);
		okButtonParams.topMargin = DensityUtil.dipToPx(context, 40);
		layout.addView(okButton, okButtonParams);

		return layout;
	}

}
