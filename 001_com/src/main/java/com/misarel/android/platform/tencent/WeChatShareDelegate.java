/*
 * Stands in for WeChat sharing by reading the share fields from the data map under fixed keys and
 * then writing an error-level log line tagged with the class name. None of the methods call the
 * callback or use the toMoment flag. The data map must be non-null, or each method throws
 * NullPointerException on its first lookup.
 */
package com.misarel.android.platform.tencent;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.platform.ShareDelegate;

import java.util.List;
import java.util.Map;

public class WeChatShareDelegate implements ShareDelegate {
    /**
     * The log tag is the fully qualified class name, so these error lines can be filtered by
     * class.
     */
    private static final String TAG = WeChatShareDelegate.class.getName();

    @Override
    public void shareText(boolean toMoment, Map<String, String> data, final InvokeCallback callback) {
        String title = data.get("title");
        String description = data.get("text");
        //　TODO　分享接口
        Log.e(TAG, "wechat share not implemented 4");
    }

    @Override
    public void shareImage(boolean toMoment, Map<String, String> data, final InvokeCallback callback) {

        String title = data.get("title");
        String description = data.get("text");
        // "image" holds the image location as a string, and "thumb" holds the thumbnail.
        String uri = data.get("image");
        String thumb = data.get("thumb");
        //　TODO　分享接口
        Log.e(TAG, "wechat share not implemented 3");
    }

    @Override
    public void shareLink(final boolean toMoment,final Map<String, String> data, final InvokeCallback callback) {
        String title = data.get("title");
        String description = data.get("text");
        // Link shares read "link" where image shares read "image". The other three keys are the
        // same.
        String link = data.get("link");
        String thumb = data.get("thumb");
        //　TODO　分享接口
        Log.e(TAG, "wechat share not implemented 5");
    }

    @Override
    public void sendInviteMessage(List<String> openIds, Map<String, String> data, final InvokeCallback callback) {
        String title = data.get("title");
        String description = data.get("text");
        String link = data.get("link");
        String thumb = data.get("thumb");
        Log.e(TAG, "wechat share not implemented 2");
        //　TODO　分享接口
    }
}
