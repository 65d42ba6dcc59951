/*
 * Adapts the share-delegate interface to WeChat timeline shares, reading title, text, image, thumb
 * and link from the params map and forwarding them to the WeChatAgent singleton with the timeline
 * flag true. Because of that flag, the agent's version check also requires timeline support, so
 * installs below the supported API level get a toast and a failed callback.
 */
package com.misarel.android.platform.tencent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.ShareDelegate;

import java.util.Map;

public class WeChatTimelineShareDelegate implements ShareDelegate {

	private WeChatAgent weChatAgent;

	public WeChatTimelineShareDelegate() {
		this.weChatAgent = WeChatAgent.getInstance();
	}

	@Override
	public void shareImage(Map<String, String> params , final InvokeCallback callback) {
		if (weChatAgent != null) {
			String title = params.get("title");
			String text = params.get("text");
			String imageUrl = params.get("image");
			String thumbUrl = params.get("thumb");
			// Passing true makes the agent send a remote image by URL or a local one as PNG bytes.
			weChatAgent.shareImage(title, text, imageUrl, thumbUrl, true,callback);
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
	public void shareText(Map<String, String> params , final InvokeCallback callback) {
		if (weChatAgent != null) {
			String title = params.get("title");
			String text = params.get("text");
			// Text shares carry no thumbnail; title and text are forwarded as given.
			weChatAgent.shareTextMessage(title,text, true,callback);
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
	public void shareLink(Map<String, String> params , final InvokeCallback callback) {
		if (weChatAgent != null) {
			String title = params.get("title");
			String text = params.get("text");
			String link = params.get("link");
			String thumb = params.get("thumb");
			weChatAgent.shareLinkMessage(title, text, link, thumb, true,callback);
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
