/*
 * Wraps a small icon button in a padded RelativeLayout, so the container receives the clicks and
 * offers a larger touch area than the icon.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;

public class XCancelButton extends RelativeLayout{

	private Button iconButton;
	
	public XCancelButton(Context context) {
		super(context);
		
		//create button
		iconButton = new Button(context);
		iconButton.setBackgroundDrawable(DrawableManager.getInstance().getDrawable("icon_x.png"));
		// The icon is neither clickable nor focusable, so touches fall through to this container,
		// where SDKDialog9 sets the click listener.
		iconButton.setClickable(false);
		iconButton.setFocusable(false);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 12f), 
				DensityUtil.dip2px(context, 12f)
				);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		int verPadding = DensityUtil.dip2px(context, 10);
		int horPadding = DensityUtil.dip2px(context, 20);
		// The order is left 20, top 10, right 10, bottom 20dp; in a 42dp container that leaves
		// exactly 12 by 12dp for the icon in the top-right corner.
		this.setPadding(horPadding, verPadding, verPadding, horPadding);
		super.addView(iconButton,params);
	}
	
}
