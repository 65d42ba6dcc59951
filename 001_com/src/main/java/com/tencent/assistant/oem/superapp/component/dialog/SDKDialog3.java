/*
 * Builds a two-action dialog with a centred layout: a 112dp network banner, the app name and a
 * two-line description below it, a 56dp icon centred across the banner's lower edge, and cancel
 * and OK buttons side by side under the text. An invisible view with id 9, pinned to the
 * horizontal centre, splits the button row: cancel is placed LEFT_OF it and OK RIGHT_OF it. Ids 1,
 * 2, 4 and 9 tie the BELOW, LEFT_OF and RIGHT_OF rules together, so an id change must be made in
 * each rule that uses it. Styling and text come from the inherited styleHolder and
 * attributeSetter.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class SDKDialog3 extends BaseDialog
{
	private AsyncImageView iconImage;
	private TextView titleView;
	private TextView contentView;
	private AsyncImageView bannerImage;
	private Button cancelButton;
	private Button okButton;

	public SDKDialog3(Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView()
	{
		// attributeSetter.banner and attributeSetter.appInfo are dereferenced below, so both must
		// be non-null here or this throws NullPointerException.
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
		// Id 4 is what the title's BELOW rule points at.
		bannerImage.setId(4);
		bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		bannerImage.updateImageView(attributeSetter.banner.url,
				AsyncImageView.ImageOptions.NETWORK_IMAGE);
		layout.addView(bannerImage, mlp);

		// 标题
		titleView = new TextView(context);
		titleView.setTextColor(styleHolder.titleColor);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.titleSize);
		titleView.setText(attributeSetter.appInfo.appName);
		titleView.setId(1);
		titleView.setSingleLine();
		// Gravity.CENTER centres the text inside the view, while the CENTER_HORIZONTAL rule added
		// below centres the view itself within the dialog.
		titleView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lpt = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 58dp under the 112dp banner puts the title at 170dp, 30dp below the icon's bottom at 84
		// + 56 = 140dp.
		lpt.topMargin = DensityUtil.dipToPx(context, 58);
		lpt.leftMargin = DensityUtil.dipToPx(context, 15);
		lpt.rightMargin = DensityUtil.dipToPx(context, 15);
		lpt.addRule(RelativeLayout.BELOW, 4);
		lpt.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// If the banner is GONE, alignWithParent places the title 58dp from the parent's top
		// instead of below the banner.
		lpt.alignWithParent = true;
		layout.addView(titleView, lpt);

		// 商品的简介
		contentView = new TextView(context);
		contentView.setTextColor(styleHolder.contentColor);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.contentSize);
		contentView.setText(attributeSetter.content);
		contentView.setId(2);
		contentView.setLines(2);
		// Because of setLines(2), a one-line description is also centred vertically in the
		// two-line box. The view has no horizontal centring rule, so the box starts 15dp from the
		// left and the text is centred only within the box's own wrap_content width.
		contentView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lpc = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lpc.topMargin = DensityUtil.dipToPx(context, 30);
		lpc.leftMargin = DensityUtil.dipToPx(context, 15);
		lpc.rightMargin = DensityUtil.dipToPx(context, 15);
		lpc.addRule(RelativeLayout.BELOW, 1);
		lpc.alignWithParent = true;
		layout.addView(contentView, lpc);

		// 居中的小图标
		iconImage = new AsyncImageView(context);
		RelativeLayout.LayoutParams ibw = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 56),
				DensityUtil.dipToPx(context, 56));
		// The bundled default icon is handed to the view before the network URL is requested.
		Bitmap bmp = new DefaultImageLoader(context).load(ResourceIds.DEFAULT_ICON);
		iconImage.setDefaultImage(bmp);
		iconImage.updateImageView(attributeSetter.appInfo.iconUrl,
				AsyncImageView.ImageOptions.NETWORK_IMAGE);
		// The icon spans 84dp to 140dp from the top, across the banner's 112dp bottom edge, and it
		// is drawn above the banner because it is added later.
		ibw.topMargin = DensityUtil.dipToPx(context, 84);
		ibw.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(iconImage, ibw);
		// 居中的透明锚点，两个按钮分列左右
		View splitLine = new View(context);
		// The anchor gives only a horizontal reference: it has no vertical rule and sits at the
		// top, and the buttons take their vertical place from BELOW 2. Its zero-alpha colour keeps
		// it invisible.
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
		cancelButton.setOnClickListener(new SDKDialog3CancelListener(this));
		RelativeLayout.LayoutParams cancelButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 132),
				DensityUtil.dipToPx(context, 37));
		// LEFT_OF 9 puts this button's right edge at the anchor's left edge, and the 10dp right
		// margin opens the gap; with OK mirrored, the row is about 132 + 10 + 0.7 + 10 + 132 =
		// 284.7dp, centred on the anchor.
		cancelButtonParams.addRule(RelativeLayout.LEFT_OF, 9);
		cancelButtonParams.topMargin = DensityUtil.dipToPx(context, 40);
		cancelButtonParams.rightMargin = DensityUtil.dipToPx(context, 10);
		cancelButtonParams.addRule(RelativeLayout.BELOW, 2);
		// With alignWithParent, a GONE anchor makes LEFT_OF and BELOW fall back to the parent's
		// edges.
		cancelButtonParams.alignWithParent = true;
		layout.addView(cancelButton, cancelButtonParams);

		// 确定按钮
		okButton = new Button(context);
		// The mid background asset goes with the 132dp width used by both buttons in this row.
		okButton.setBackgroundDrawable(DrawableManager.getInstance()
				.getDrawable(styleHolder.okBtnBgAssetsMid));
		okButton.setTextColor(styleHolder.okBtnTxtColor);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				styleHolder.okBtnTxtSize);
		okButton.setText(attributeSetter.okTxt);
		okButton.setSingleLine(true);
		okButton.setOnClickListener(new SDKDialog3OkListener(this));
		RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dipToPx(context, 132),
				DensityUtil.dipToPx(context, 37));
		// Mirrors the cancel rules: the left edge sits 10dp past the anchor's right edge, 40dp
		// under the description.
		okButtonParams.addRule(RelativeLayout.RIGHT_OF, 9);
		okButtonParams.topMargin = DensityUtil.dipToPx(context, 40);
		okButtonParams.leftMargin = DensityUtil.dipToPx(context, 10);
		okButtonParams.addRule(RelativeLayout.BELOW, 2);
		okButtonParams.alignWithParent = true;
		layout.addView(okButton, okButtonParams);

		return layout;
	}
}
