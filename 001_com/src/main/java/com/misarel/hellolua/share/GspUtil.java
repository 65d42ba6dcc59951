/*
 * An enum with no constants implementing ShareUtil; both share methods return false without using
 * their arguments or calling the callback.
 */
package com.misarel.hellolua.share;

import com.misarel.android.InvokeCallback;
import com.misarel.android.share.ShareUtil;

public enum GspUtil implements ShareUtil {
    ;

    @Override
    public boolean sendImageMessage(String content, String path, String extra, int arg, final InvokeCallback callback) {
        return false;
    }

    @Override
    public boolean sendAnimalTextMessage(String shareData, final InvokeCallback callback) {
        return false;
    }
}
