/*
 * Builds a banner dialog: a full-width image loaded from attributeSetter.banner.url, a close
 * control in the top-right corner and one wide OK button centered below the image, all in one
 * RelativeLayout. The close control calls the inherited cancel(), while OK only forwards to the
 * optional okBtnClickListener.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.tencent.assistant.widget.image.AsyncImageView;
import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.utils.BackgroundSetter;

public class SDKDialog9 extends BaseDialog{

	private AsyncImageView bannerImage;
	private Button okButton;
	private XCancelButton closeButton;
	
	public SDKDialog9(Context context) {
		super(context);
	}

	@Override
	protected View createContentView() {
		
		RelativeLayout infoView = new RelativeLayout(context);
		BackgroundSetter.getInstance().setBackground(infoView, "dialog_bg.9.png", styleHolder.dialogBgAssets);
		infoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		infoView.setPadding(0, 0, 0, DensityUtil.dip2px(context, 16.0f));
		
		//create banner image
		bannerImage = new AsyncImageView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				DensityUtil.dip2px(context, 112.0f)
				);
		
		bannerImage.setId(4);
		// FIT_XY stretches the image to the full width and the 112dp height, ignoring its aspect
		// ratio.
		bannerImage.setScaleType(ScaleType.FIT_XY);
		bannerImage.updateImageView(attributeSetter.banner.url, AsyncImageView.ImageOptions.NORMAL);
		infoView.addView(bannerImage,params);
		
		//create close button
		closeButton = new XCancelButton(context);
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		// The 42dp square gives a large touch area around the 12dp icon, and XCancelButton's
		// padding fills the rest exactly.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 42f), 
				DensityUtil.dip2px(context, 42f)
				);
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		infoView.addView(closeButton,params1);
		
		okButton = new Button(context);
		okButton.setBackgroundDrawable(DrawableManager.getInstance().getDrawable(styleHolder.okBtnBgAssetsLarge));
		okButton.setTextColor(styleHolder.okBtnTxtColor);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.okBtnTxtSize);
		okButton.setText(attributeSetter.okTxt);
		okButton.setSingleLine(true);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When no listener is set, tapping OK does nothing, and the dialog stays open
				// either way.
				if(null != attributeSetter.okBtnClickListener){
					attributeSetter.okBtnClickListener.onClick();
				}
			}
		});
		
		RelativeLayout.LayoutParams params6;
		params6 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 192.0f),
				DensityUtil.dip2px(context, 36.0f));
		params6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The button is anchored below the banner through its id (4) with a 30dp gap, and is 192
		// by 36dp on the large OK background.
		params6.addRule(RelativeLayout.BELOW,bannerImage.getId());
		params6.topMargin = DensityUtil.dip2px(context, 30);
		infoView.addView(okButton,params6);
		
		return infoView;
	}
}
