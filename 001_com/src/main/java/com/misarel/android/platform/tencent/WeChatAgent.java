/*
 * Wraps the WeChat SDK for sharing text, links and images to a chat session or to the timeline. A
 * single lazily created instance builds its IWXAPI on the UI thread using the app id from
 * PlatformHelper. Every share first checks that WeChat is installed and, for timeline shares, that
 * its supported API level is high enough, reporting failure on the GL thread otherwise. Images
 * come from an http(s) URL or a local path, are decoded to bitmaps and scaled to a 140 by 100
 * thumbnail. The callback of the latest accepted share is kept in the static mShareCallback.
 */
package com.misarel.android.platform.tencent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.platform.PlatformHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WeChatAgent {
	private static final int THUMB_WIDTH = 140;
	private static final int THUMB_HEIGHT = 100;

	private static final String TAG = WeChatAgent.class.getSimpleName();
	/**
	 * Created on the first getInstance call and reused afterward, using
	 * MainActivityHolder.ACTIVITY as the context.
	 */
	private static WeChatAgent instance = null;
	/**
	 * Assigned only when the constructor's UI-thread task runs, so it is null between construction
	 * and that task; every public share method dereferences it.
	 */
	private IWXAPI mWXApi;
	private Context mContext;
	
	/**
	 * Shared across all callers: each share that passes the version check overwrites it with its
	 * own callback, so only the latest one is kept.
	 */
	public static InvokeCallback mShareCallback;

	public static WeChatAgent getInstance() {
		if (instance == null) {
			instance = new WeChatAgent(MainActivityHolder.ACTIVITY);
		}
		return instance;
	}

	private WeChatAgent(final Context context) {
		this.mContext = context;
		
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mWXApi = WeChatAgent.createWXApi(context);
				mWXApi.registerApp(PlatformHelper.getWXAppId()); 
			}
		});
	}

	/**
	 * Builds a separate API object for the given context and registers the platform app id on it
	 * before returning.
	 */
	public static IWXAPI createWXApi(Context context) {
		IWXAPI wxapi = WXAPIFactory.createWXAPI(context, PlatformHelper.getWXAppId(), false);
		wxapi.registerApp(PlatformHelper.getWXAppId());
		return wxapi;
	}

	/**
	 * Lets the SDK parse an intent delivered back to the activity and dispatch it to the given
	 * handler.
	 */
	public void onNewIntent(Intent intent, IWXAPIEventHandler handler) {
		mWXApi.handleIntent(intent, handler);
	}

	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	public boolean isSupportTimeline() {
		return mWXApi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
	}

	public void shareImage(final String title, final String description,
			final String picUrl, final String thumbUrl, final boolean isTimeline, final InvokeCallback callback) {
		// The version check shows its own toast; the callback then gets a generic failed error on
		// the GL thread.
		if (!checkWXVersion(isTimeline)) {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					callback.onError(0,"failed");
					
				}
				
			});
			return;
		}
		
		mShareCallback = callback;

		// Decoding, which may download over the network, and the send both run on the GL thread,
		// off the caller's thread.
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				if (isTimeline) {
					shareImageToTimeLine(title, description, picUrl, thumbUrl, callback);
				} else {
					shareImageToSession(title, description, picUrl, thumbUrl, callback);
				}
			}
		});
	}

	/**
	 * True only if WeChat is installed and, for timeline requests, supports timeline; each failing
	 * case posts its own long toast on the UI thread.
	 */
	private boolean checkWXVersion(boolean timelineEnable) {
		boolean result = false;
		if (!mWXApi.isWXAppInstalled()) {
			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext, R.string.animal_tip_weixin_not_install, Toast.LENGTH_LONG).show();
					
				}
			});
		} else if (timelineEnable && !isSupportTimeline()) {
			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, R.string.animal_tip_timeline_not_support, Toast.LENGTH_LONG).show();
				}
			});
		} else {
			result = true;
		}

		return result;
	}

	private void shareImageToSession(String title, String description, String picUrl, String thumbUrl, InvokeCallback callback) {
		Bitmap bitmap = null;
		Log.d(TAG, "shareToSession:" + picUrl);
		// The thumbnail is taken from thumbUrl when given, otherwise from the full picture.
		if (thumbUrl != null) {
			bitmap = decodePicture(thumbUrl);
		} else {
			bitmap = decodePicture(picUrl);
		}
		if (bitmap == null) {
			callback.onError(0,"picture decode failed:picUrl=" + picUrl + ",thumbUrl=" + thumbUrl);
			return;
		}
		// Scaling ignores the aspect ratio: a 640 by 480 source becomes exactly 140 by 100.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, THUMB_HEIGHT, true);
		bitmap.recycle();
		// The session message carries an app-extend object holding the app name, with the image
		// only as its thumbnail; picUrl itself is not attached.
		WXAppExtendObject appData = new WXAppExtendObject();  
		appData.extInfo = mContext.getResources().getString(R.string.animal_app_name);
		WXMediaMessage msg = new WXMediaMessage();
		msg.title = title;
		msg.description = description;
		msg.setThumbImage(thumbBmp);
		msg.mediaObject = appData;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.scene = SendMessageToWX.Req.WXSceneSession;
		req.transaction = createTransaction("image");
		req.message = msg;

		mWXApi.sendReq(req);
	}

	private boolean isRemoteResource(String picUrl) {
		return picUrl.matches("^http(s|)://.*$");
	}

	private Bitmap decodePicture(String picUrl) {
		Bitmap bitmap = null;
		if (picUrl == null || picUrl.trim().length() == 0) {
			return null;
		}
		if (isRemoteResource(picUrl)) {
			try {
				URL url = new URL(picUrl);
				InputStream is = url.openStream();
				try {
					bitmap = BitmapFactory.decodeStream(is);
				} finally {
					is.close();
				}
			} catch (IOException e) {
				// Any I/O failure is only logged and null is returned; BitmapFactory also returns
				// null for data it cannot decode.
				Log.e(TAG, "get remote picture failed:" + picUrl);
			}
		} else {
			File file = new File(picUrl);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(picUrl);
			}
		}
		return bitmap;
	}

	private void shareImageToTimeLine(String title, String description,
			String picUrl, String thumbUrl, InvokeCallback callback) {
		Log.d(TAG, "shareToTimeLine:" + "picUrl=" + picUrl + ",thumbUrl=" + thumbUrl);
		WXMediaMessage msg = new WXMediaMessage();
		Bitmap bitmap = null;
		WXImageObject imageObject = new WXImageObject();
		// Remote pictures are sent by URL with a scaled thumbnail; local pictures are sent as PNG
		// bytes and get no thumbnail.
		if (isRemoteResource(picUrl)) {
			if (thumbUrl != null) {
				bitmap = decodePicture(thumbUrl);
			} else {
				bitmap = decodePicture(picUrl);
			}
			if (bitmap == null) {
				callback.onError(0,"picture decode failed:" + picUrl);
				return;
			}
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, THUMB_HEIGHT, true);
			msg.setThumbImage(thumbBmp);
			imageObject.imageUrl = picUrl;
		} else {
			bitmap = decodePicture(picUrl);
			if (bitmap == null) {
				callback.onError(0,"picture decode failed:" + picUrl);
				return;
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			imageObject.imageData = baos.toByteArray();
			try {
				baos.close();
			} catch (IOException e) {
			}
		}
		// Frees the decoded source bitmap on both paths; the remote path's scaled thumbnail is a
		// separate bitmap and stays attached to the message.
		bitmap.recycle();
		msg.title = title;
		msg.description = description;
		msg.mediaObject = imageObject;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransaction("image");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		mWXApi.sendReq(req);
	}
	
	public void shareLinkMessage(String title, String description,
			String webUrl, String thumbUrl, boolean isTimeline,final InvokeCallback callback) {
		if (!checkWXVersion(isTimeline)) {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					callback.onError(0,"failed");
					
				}
				
			});
			return;
		}

		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = webUrl;

		WXMediaMessage msg = new WXMediaMessage();
		msg.title = title;
		msg.description = description;
		msg.mediaObject = webpageObject;
		// The thumbnail is optional: a missing or undecodable thumbUrl just leaves the link
		// message without one.
		Bitmap thumbData = decodePicture(thumbUrl);
		if (thumbData != null) {
			Bitmap thumbImage = Bitmap.createScaledBitmap(thumbData, THUMB_WIDTH, THUMB_HEIGHT,
					true);
			msg.setThumbImage(thumbImage);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransaction("webpage");
		req.message = msg;
		// Timeline only when requested and supported, otherwise the session scene.
		if (isTimeline && isSupportTimeline()) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}

		mShareCallback = callback;

		mWXApi.sendReq(req);
	}

	public void shareTextMessage(String title,String description, boolean isTimeline, final InvokeCallback callback) {
		if (!checkWXVersion(isTimeline)) {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					callback.onError(0, "failed");
					
				}
			});
			return;
		}
		
		WXTextObject textObject = new WXTextObject();
		textObject.text = description;
		
		WXMediaMessage msg = new WXMediaMessage();
		msg.title = title;
		msg.mediaObject = textObject;
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransaction("text");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		
		mShareCallback = callback;

		mWXApi.sendReq(req);
		
	}

	private String createTransaction(String type) {
		// Example: type image at current millis 12345 gives image_12345; a null type gives just
		// the digits. Same type in the same millisecond repeats the id.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: (type + "_" + String.valueOf(System.currentTimeMillis()));
	}

}
