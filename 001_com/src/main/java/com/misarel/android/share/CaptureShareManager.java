package com.misarel.android.share;

import com.misarel.android.InvokeCallback;

/**
 * Screenshot sharing. When the player takes a screenshot, MainActivity asks for the event to
 * post; the callback's onSuccess gets the event name, and MainActivity posts it to the game
 * with the picture's path (Cocos2dxRenderer.postNotificationEx(event, path)), so the game can
 * offer to share that picture.
 */
public class CaptureShareManager {
    /** The engine event that carries the screenshot path. */
    public static final String EVENT_CAPTURE_SHARE = "DID_CAPTURE_SHARE";

    private static CaptureShareManager instance;

    private CaptureShareManager() {
    }

    public static synchronized CaptureShareManager getInstance() {
        if (instance == null) {
            instance = new CaptureShareManager();
        }
        return instance;
    }

    /** Hands the share event name to the callback (synchronously, on the caller's thread). */
    public void share(InvokeCallback callback) {
        if (callback != null) {
            callback.onSuccess(EVENT_CAPTURE_SHARE);
        }
    }
}
