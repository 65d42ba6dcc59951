/*
 * Builds the QR-scan screen by inflating the scan layout into this frame, wiring the close button
 * to cancel the scan through the manager, showing two tip strings and looping a scan-line
 * animation. The preview surface reports its lifecycle back to this view, and once the surface has
 * a size the manager is asked to start the camera preview on its holder. Every touch on this view
 * is consumed.
 */
package com.misarel.android.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misarel.android.R;
import com.misarel.android.qrcode.QRCodeManager;
import com.misarel.android.utils.SafeAreaUtil;

public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback {
	private Button mCloseButton;
	private Camera mCamera;
	private SurfaceHolder mHolder;
	private QRCodeManager mManager;
	private SurfaceView view;

	public CameraPreview(Context context, QRCodeManager manager, String tip1, String tip2) {
		super(context);

		this.mManager = manager;
		View.inflate(context, R.layout.qr_scan, this);

		this.view = (SurfaceView) findViewById(R.id.capture_preview);
		// Media-overlay ordering keeps this surface above a regular surface view in the window
		// while it stays behind the window's own views.
		this.view.setZOrderMediaOverlay(true);

		RelativeLayout title_container = (RelativeLayout) findViewById(R.id.title_container);
		title_container.setPadding(0, SafeAreaUtil.getNativeViewEdgeInsets().getTop(), 0, 0); // 适配刘海屏

		this.mCloseButton = (Button) findViewById(R.id.button1);
		this.mCloseButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mManager.readQRCancel();
			}
		});
		this.mHolder = this.view.getHolder();
		this.mHolder.addCallback(this);
		// Camera preview needed push buffers before Android 3.0; later versions set the type
		// themselves and ignore this call.
		this.mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		TextView qr_text_tip1 = (TextView) findViewById(R.id.qr_text_tip1);
		TextView qr_text_tip2 = (TextView) findViewById(R.id.qr_text_tip2);

		qr_text_tip1.setText(tip1);
		qr_text_tip2.setText(tip2);

		ImageView qr_scan_line = (ImageView) findViewById(R.id.capture_scan_line);
		qr_scan_line.setDrawingCacheEnabled(true);
		// The line stays fixed on X and slides on Y from the parent's top (0) to its full height
		// (1.0).
		TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f); // 边框绿线

		animation.setDuration(3000);
		// A count of -1 is Animation.INFINITE, so with RESTART the line jumps back to the top
		// every 3000 ms.
		animation.setRepeatCount(-1);
		animation.setRepeatMode(Animation.RESTART);
		animation.setInterpolator(new LinearInterpolator());
		qr_scan_line.startAnimation(animation);
	}

	/**
	 * This runs after creation and again on every size or format change, so startPreview can be
	 * called more than once for the same holder.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		this.mManager.startPreview(this.mHolder);
	}

	public void surfaceCreated(SurfaceHolder holder) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Returning true keeps touches from reaching views beneath the scanner.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
