package com.misarel.android.sns.qzone;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * Turns IUiListener results into InvokeCallback calls. Every outcome reaches the callback on the
 * GL thread.
 */
@Deprecated 
@SuppressWarnings("deprecation")
public abstract class QzoneUiListener implements IUiListener {

	private final Cocos2dxActivity act;

	private final InvokeCallback callback;

	public QzoneUiListener(final Cocos2dxActivity act,final InvokeCallback callback) {
		super();
		this.act = act;
		this.callback = callback;
	}

	@Override
	public void onComplete(final Object response){
		Log.d(QzoneSdk.LOG_TAG, "qzone ui api invoke result: " + response);
		try{
			// The subclass parses the response before the result is posted, so the catch covers a
			// parse failure as well as a failure to post the runnable. An exception thrown by
			// onSuccess happens later, on the GL thread, outside it.
			final Object result = parseResult((JSONObject) response);
			act.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess(result);
				}});
		}catch(Exception ex){
			act.runOnGLThread(new Runnable(){
				@Override
				public void run() {
			 
					// This fixed code marks a failure while parsing or posting, as distinct from
					// errors reported by the Tencent UI.
					callback.onError(-999999, ex.getMessage());
					Log.e(QzoneSdk.LOG_TAG, String.valueOf(ex.getMessage()), ex);
				}});
		}
	}

	@Override
	public void onError(final UiError e) {

		Log.e(QzoneSdk.LOG_TAG,
				"qzone ui api invoke error, code:" + e.errorCode + ", msg:"
						+ e.errorMessage + ", detail:" + e.errorDetail);
		act.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				// errorDetail is only logged. The callback receives just the code and the message.
				callback.onError(e.errorCode, e.errorMessage);
			}});
	}

	@Override
	public void onCancel() {
		Log.d(QzoneSdk.LOG_TAG, "invoke cancel");
		act.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				callback.onCancel();
			}});
	}

	public abstract Object parseResult(JSONObject response);

}
