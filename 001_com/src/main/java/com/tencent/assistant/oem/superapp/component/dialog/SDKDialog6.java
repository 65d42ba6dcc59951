/*
 * Builds a single-action dialog with a header row instead of a banner: a 56dp app icon at the
 * top-left with the app name beside it, a 1px divider under the icon, a two-line description, a
 * close button in the top-right corner and a 192dp OK button. Positions chain through ids 6
 * (icon), 7 (divider) and 2 (description): the icon anchors the title, the divider and the
 * description's left edge, and the description anchors the OK button and an empty LinearLayout.
 * Styling and text come from the inherited styleHolder and attributeSetter.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.assistant.widget.image.AsyncImageView;
import com.tencent.assistant.resource.ResourceIds;
import com.tencent.assistant.utils.DefaultImageLoader;
import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.utils.BackgroundSetter;

public class SDKDialog6 extends BaseDialog
{
	private AsyncImageView iconImage;
	private TextView titleView;
	private TextView contentView;
	private XCancelButton closeButton;
	private Button okButton;

	public SDKDialog6(Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView()
	{
		// attributeSetter.appInfo is dereferenced below, so it must be non-null here or this
		// throws NullPointerException.
		RelativeLayout layout = new RelativeLayout(context);
		BackgroundSetter.getInstance().setBackground(layout,
				"dialog_bg.9.png", styleHolder.dialogBgAssets);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setPadding(0, 0, 0, DensityUtil.dipToPx(context, 16));

		// 左上角的应用图标
		iconImage = new AsyncImageView(context);
		// Id 6 anchors the title (RIGHT_OF), the divider (BELOW) and the description (ALIGN_LEFT),
		// so all three move with the icon.
		iconImage.setId(6);
		RelativeLayout.LayoutParams ibw = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 56),
				DensityUtil.dipToPx(context, 56));
		// The bundled default icon is handed to the view before the network URL is requested.
		Bitmap bmp = new DefaultImageLoader(context).load(ResourceIds.DEFAULT_ICON);
		iconImage.setDefaultImage(bmp);
		iconImage.updateImageView(attributeSetter.appInfo.iconUrl,
				AsyncImageView.ImageOptions.NETWORK_IMAGE);
		// The icon has no rules, so it spans 17dp to 73dp down and 15dp to 71dp across, measured
		// from the parent.
		ibw.topMargin = DensityUtil.dipToPx(context, 17);
		ibw.leftMargin = DensityUtil.dipToPx(context, 15);
		layout.addView(iconImage, ibw);

		// 标题
		titleView = new TextView(context);
		titleView.setTextColor(styleHolder.titleColor);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.titleSize);
		titleView.setText(attributeSetter.appInfo.appName);
		titleView.setId(1);
		titleView.setSingleLine();
		// With single-line mode, a long app name ends in an ellipsis instead of wrapping.
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		RelativeLayout.LayoutParams lpt = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// RIGHT_OF 6 plus the 15dp margin starts the title at 15 + 56 + 15 = 86dp from the left;
		// the 36dp top margin counts from the parent's top, since there is no vertical rule.
		lpt.topMargin = DensityUtil.dipToPx(context, 36);
		lpt.leftMargin = DensityUtil.dipToPx(context, 15);
		lpt.rightMargin = DensityUtil.dipToPx(context, 15);
		lpt.addRule(RelativeLayout.RIGHT_OF, 6);
		layout.addView(titleView, lpt);

		// 画线
		ImageView ivA = new ImageView(context);
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		ivA.setImageDrawable(new ColorDrawable(0xffe5e5e5));
		// The divider sits 15dp below the icon's bottom, at 17 + 56 + 15 = 88dp.
		lparams.topMargin = DensityUtil.dipToPx(context, 15);
		lparams.addRule(RelativeLayout.BELOW, 6);
		ivA.setId(7);
		layout.addView(ivA, lparams);

		// 文字内容
		contentView = new TextView(context);
		contentView.setTextColor(styleHolder.contentColor);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.contentSize);
		contentView.setText(attributeSetter.content);
		contentView.setId(2);
		contentView.setLines(2);
		RelativeLayout.LayoutParams lpc = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lpc.topMargin = DensityUtil.dipToPx(context, 30);
		lpc.rightMargin = DensityUtil.dipToPx(context, 15);
		// ALIGN_LEFT 6 matches the description's left edge to the icon's, 15dp from the left,
		// which is why no left margin is set.
		lpc.addRule(RelativeLayout.ALIGN_LEFT, 6);
		lpc.addRule(RelativeLayout.BELOW, 7);
		// If the divider is GONE, alignWithParent places the description 30dp from the parent's
		// top.
		lpc.alignWithParent = true;
		layout.addView(contentView, lpc);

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
		lpll.addRule(RelativeLayout.BELOW, 2);
		// Empty and wrap_content, it measures zero tall, so its 40 + 16 = 56dp of margins end
		// above the OK button's bottom, 40 + 36 = 76dp below the description.
		layout.addView(ll, lpll);

		// 关闭按钮
		closeButton = new XCancelButton(context);
		closeButton.setOnClickListener(new SDKDialog6CloseListener(this));
		RelativeLayout.LayoutParams lpb = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 42),
				DensityUtil.dipToPx(context, 42));
		// The close button sits in the top-right corner, drawn over the header because it is added
		// after it.
		lpb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(closeButton, lpb);

		// 确定按钮
		okButton = new Button(context);
		okButton.setBackgroundDrawable(DrawableManager.getInstance()
				.getDrawable(styleHolder.okBtnBgAssetsLarge));
		okButton.setTextColor(styleHolder.okBtnTxtColor);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.okBtnTxtSize);
		okButton.setText(attributeSetter.okTxt);
		okButton.setSingleLine(true);
		okButton.setOnClickListener(new SDKDialog6OkListener(this));
		RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 192),
				DensityUtil.dipToPx(context, 36));
		// The large asset above goes with this single 192dp button, centred 40dp under the
		// description.
		okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		okButtonParams.addRule(RelativeLayout.BELOW, 2);
		okButtonParams.topMargin = DensityUtil.dipToPx(context, 40);
		layout.addView(okButton, okButtonParams);

		return layout;
	}
}
