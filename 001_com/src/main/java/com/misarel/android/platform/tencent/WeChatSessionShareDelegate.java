/*
 * Adapts the share-delegate interface to WeChat chat-session shares: each method pulls its fields
 * from the params map by the keys title, text, image, thumb and link, and forwards them to the
 * WeChatAgent singleton with the timeline flag false. A missing key simply passes null on.
 */
package com.misarel.android.platform.tencent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.ShareDelegate;

import java.util.Map;

public class WeChatSessionShareDelegate implements
		ShareDelegate {

	/**
	 * Taken from WeChatAgent.getInstance at construction, so creating this delegate also creates
	 * the agent if it does not exist yet.
	 */
	private WeChatAgent weChatAgent;

	public WeChatSessionShareDelegate() {
		this.weChatAgent = WeChatAgent.getInstance();
	}

	@Override
	public void shareImage(Map<String, String> params, final InvokeCallback callback) {
		if (weChatAgent != null) {
			String title = params.get("title");
			String text = params.get("text");
			String imageUrl = params.get("image");
			String thumbUrl = params.get("thumb");
			weChatAgent.shareImage(title, text, imageUrl, thumbUrl, false,callback);
		} else {
			// The null-agent branch reports the error on the GL thread, matching how the agent
			// reports its own failures.
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					callback.onError(0, "weChatAgent not init success");
					
				}
			});
			
		}
	}

	@Override
	public void shareText(Map<String, String> params,final InvokeCallback callback) {
		if (weChatAgent != null) {
			String title = params.get("title");
			String text = params.get("text");
			// Only title and text are read; the text key becomes the message body.
			weChatAgent.shareTextMessage(title,text, false,callback);
		} else {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					callback.onError(0, "weChatAgent not init success");
					
				}
			});
			
		}
		
	}

	@Override
	public void shareLink(Map<String, String> params,
                          final InvokeCallback callback) {
		if (weChatAgent != null) {
			String title = params.get("title");
			String text = params.get("text");
			String link = params.get("link");
			String thumb = params.get("thumb");
			weChatAgent.shareLinkMessage(title, text, link, thumb, false, callback);
		} else {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					callback.onError(0, "weChatAgent not init success");
					
				}
			});
			
		}
		
	}



}
