/*
 * Builds a modal dialog whose content view is a RelativeLayout holding an inflated contact-us
 * layout plus a close icon at its top-right corner. The constructor configures the window:
 * transparent background, animation style and centred gravity. onCreate inflates the layout,
 * creates the icon, positions both through initViewPositon and wires the two buttons. Touches
 * outside the window are ignored, and clicking the icon calls dismiss. showDialog constructs and
 * shows the dialog in one step.
 */
package com.atlassian.jconnect.droid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.atlassian.jconnect.droid.util.ResourceUtil;

/**
 * 
 * Widget class for jConnect dialog.
 * 
 */
public class ContactUsDialog extends Dialog {
	/**
	 * Inflated contact-us layout; initViewPositon needs it to be set before it runs.
	 */
	private LinearLayout linearLayout;

	private Context mContext;
	/**
	 * Root content view holding linearLayout and the close icon.
	 */
	private RelativeLayout relativeLayout;
	private ImageView mCrossImage;

	public ContactUsDialog(Context context) {
		super(context);

		setCanceledOnTouchOutside(false);
		mContext = context;

		Window window = getWindow();
		// Transparent window background, so only the content views are drawn and not the default
		// dialog frame.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setWindowAnimations(ResourceUtil.getStyleId(mContext,
				"dialogWindowAnim"));
		WindowManager.LayoutParams wl = window.getAttributes();
		// Set the dialog alignment status is located in the center and
		// transparency
		wl.gravity = Gravity.CENTER;
		// Alpha 1.0 keeps the window fully opaque; any translucency comes only from the content's
		// own background colour.
		wl.alpha = 1.0f;
		window.setAttributes(wl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		relativeLayout = new RelativeLayout(getContext());

		linearLayout = (LinearLayout) LayoutInflater.from(getContext())
				.inflate(
						ResourceUtil.getLayoutId(getContext(),
								"jconnect_droid_contact_us"), null);

		// ARGB value: alpha 0x80 makes the content background black at about half opacity.
		linearLayout.setBackgroundColor(0x80000000);

		// Order matters: initViewPositon reads the icon's drawable width, so the icon must exist
		// first, and setContentView then shows the assembled root.
		createCrossImage();
		initViewPositon();
		setContentView(relativeLayout);

		// Both buttons are looked up by resource name inside the inflated layout, so the layout
		// must define these ids or findViewById returns null.
		Button btn1 = (Button) linearLayout
				.findViewById(ResourceUtil.getId(getContext(),
						"jconnect_droid_contactus_send"));

		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		Button btn2 = (Button) linearLayout
				.findViewById(ResourceUtil.getId(getContext(),
						"jconnect_droid_contactus_inbox"));

		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

	}

	private void createCrossImage() {
		mCrossImage = new ImageView(getContext());
		mCrossImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

		// Uses the platform's built-in delete icon, whose intrinsic width sizes every margin in
		// initViewPositon.
		Drawable crossDrawable = getContext().getResources().getDrawable(
				android.R.drawable.ic_delete);
		mCrossImage.setImageDrawable(crossDrawable);

	}

	/**
	 * The additional width of the dialog is to allow for showing the 'cross
	 * button' out of the dialog
	 */
	@SuppressWarnings("deprecation")
	public void initViewPositon() {
		// Relies on onCreate having created linearLayout and mCrossImage. Example: a 48 px icon
		// gives the content side margins of 72 and a top margin of 24. The icon sits at the top
		// right with a 48 px right margin, so it spans 0–48 from the top and 48–96 from the right,
		// with its centre on the content's top and right edges.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		int crossWidth = mCrossImage.getDrawable().getIntrinsicWidth();
		int margin = crossWidth + (crossWidth / 2);
		int topMargin = crossWidth / 2;
		layoutParams.setMargins(margin, topMargin, margin, 0);
		linearLayout.setLayoutParams(layoutParams);
		relativeLayout.addView(linearLayout);

		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the icon to the parent's top-right corner; it is added after linearLayout, so it
		// draws on top.
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		layoutParams2.setMargins(0, 0, crossWidth, 0);
		mCrossImage.setLayoutParams(layoutParams2);
		relativeLayout.addView(mCrossImage);

	}

	public static void showDialog(Context c) {

		ContactUsDialog contactUsDialog = new ContactUsDialog(c);
		contactUsDialog.show();
}
}
