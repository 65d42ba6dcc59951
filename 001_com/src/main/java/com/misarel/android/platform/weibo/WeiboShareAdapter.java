/*
 * Maps the platform's generic share calls onto WeiboShareDelegate. Image and text shares both go
 * through wbShareImage, link shares through wbShareWebpage, and invites are rejected. The
 * showDialog argument and the titles for image and text are not used.
 */
package com.misarel.android.platform.weibo;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.ShareDelegate;

import java.util.List;
import java.util.Map;

public class WeiboShareAdapter implements ShareDelegate {

	@Override
	public void sendInviteMessage(List<String> friendIds,
			Map<String, String> data, final InvokeCallback callback) {
		// -4: 不支持
		if (callback != null) {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Reports -4 on the GL thread.
				callback.onError(-4, "ERR_NOTSUPPORT");
			}
		   });
      }
		
	}
	@Override
	public void shareImage(final boolean showDialog,
			final Map<String, String> data, final InvokeCallback callback) {
		final String title = data.get("title");
		final String text = data.get("text");
		final String filepath = data.get("image");
		WeiboShareDelegate.getInstance().wbShareImage(text, filepath, callback);
		
	}
	
	@Override
	public void shareText(final boolean showDialog,
			final Map<String, String> data, final InvokeCallback callback) {
		final String text = data.get("text");
		final String title = data.get("title");
		// A null image path leaves only the text flag set, so the image-loading step is skipped
		// and the share starts at once.
		WeiboShareDelegate.getInstance().wbShareImage(text, null, callback);
	}
	@Override
	public void shareLink(final boolean showDialog,
			final Map<String, String> data, final InvokeCallback callback) {
		final String title = data.get("title");
		final String text = data.get("text");
		String link = data.get("link");
		String filepath = data.get("thumb");
		
		// The thumb path is passed as both the image path and the web image path, so a non-null
		// thumb also sets hasImage. The description is empty.
		WeiboShareDelegate.getInstance().wbShareWebpage(text, filepath, link, filepath, title, "", callback);
	}
 
}
