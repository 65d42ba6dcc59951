/*
 * Turns Tencent request-listener callbacks into InvokeCallback calls that run on the Cocos2dx GL
 * thread. A response whose "ret" is 0 is shaped by the subclass's parseResult and passed to
 * onSuccess. A nonzero ret and every exception callback go through onError, which logs the failure
 * and posts a numeric code and a message.
 */
package com.misarel.android.sns.qzone;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.tencent.tauth.IRequestListener;
import com.tencent.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated 
@SuppressWarnings("deprecation")
public abstract class QzoneRequestListener implements IRequestListener{


	private final Cocos2dxActivity act;

	private final InvokeCallback callback;

	public QzoneRequestListener(final Cocos2dxActivity act,
			final InvokeCallback callback) {
		super();
		this.act = act;
		this.callback = callback;
	}

	@Override
	public void onComplete(JSONObject response) {
		Log.d(QzoneSdk.LOG_TAG, "qzone request api invoke result: " + response);
		final int ret;
		try {
			// getInt throws JSONException when "ret" is absent or cannot be read as an int; that
			// path logs and returns, so the callback gets neither onSuccess nor onError.
			ret = response.getInt("ret");
		} catch (JSONException e) {
			Log.e(QzoneSdk.LOG_TAG, "qzone request api response format error: "
					+ response, e);
			return;
		}
		if (0 == ret) {
			// parseResult runs on the calling thread before anything is posted, so only its value
			// crosses to the GL thread; an exception thrown from it is not caught here.
			final Object result = parseResult(response);
			act.runOnGLThread(new Runnable(){
				@Override
				public void run() {
					callback.onSuccess(result);
				}
			});
		} else {
			Log.e(QzoneSdk.LOG_TAG, "qzone request api response error: "
					+ response);
			// The server's ret becomes the error code with no throwable, so the callback gets an
			// empty message; for example ret 100030 arrives as onError(100030, "").
			onError(ret, null);
		}
	}

	/**
	 * Also the target of every exception callback below, so all failures reach
	 * InvokeCallback.onError through this one method.
	 */
	public void onError(final int code,final Throwable t) {
		if (null != t) {
			Log.e(QzoneSdk.LOG_TAG, "qzone request api error, code:" + code
					+ ", msg:" + t.getMessage(), t);
		} else {
			Log.e(QzoneSdk.LOG_TAG, "qzone request api error, code:" + code);
		}
		act.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				callback.onError(code, null != t?t.getMessage():"");
			}});
	}

	public abstract Object parseResult(JSONObject response);

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException arg0) {
		// Connect timeout, socket timeout, I/O, malformed URL and network unavailable all report
		// -30001, so the callback cannot tell them apart by code.
		onError(-30001, arg0);
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException arg0) {
		onError(-30001, arg0);
	}

	@Override
	public void onIOException(IOException arg0) {
		onError(-30001, arg0);
	}

	@Override
	public void onMalformedURLException(MalformedURLException arg0) {
		onError(-30001, arg0);
	}

	@Override
	public void onNetworkUnavailableException(
			HttpUtils.NetworkUnavailableException arg0) {
		onError(-30001, arg0);
	}

	@Override
	public void onHttpStatusException(HttpUtils.HttpStatusException arg0) {
		// HTTP status, unknown and JSON failures each get their own code, unlike the shared -30001
		// transport group.
		onError(-800010, arg0);
	}

	@Override
	public void onJSONException(JSONException arg0) {
		onError(-800030, arg0);
	}

	@Override
	public void onUnknowException(Exception arg0) {
		onError(-800020, arg0);
	}

}
