package com.misarel.android.share;

import com.misarel.android.InvokeCallback;

/**
 * A share channel the game calls from Lua (WeChatUtil, GspUtil). Each call returns whether the
 * share was handed on; the outcome arrives later through the callback.
 */
public interface ShareUtil {
    /**
     * Shares a plain text message.
     */
    boolean sendAnimalTextMessage(String text, InvokeCallback callback);

    /**
     * Shares a picture with its text and thumbnail to the channel's scene (e.g. session or
     * timeline).
     */
    boolean sendImageMessage(String text, String thumbPath, String imagePath, int scene, InvokeCallback callback);
}
