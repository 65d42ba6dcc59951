package com.misarel.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.misarel.android.MainActivityHolder;

import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Screen on/off and unlock, registered by MainActivity while it is resumed. Each change is
 * passed to the game as an engine notification on the GL thread: "DID_SCREEN_ON",
 * "DID_SCREEN_OFF" or "DID_USER_PRESENT" (unlocked).
 */
public class ScreenStateChangeBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenStateReceiver";

    public static final String EVENT_SCREEN_ON = "DID_SCREEN_ON";
    public static final String EVENT_SCREEN_OFF = "DID_SCREEN_OFF";
    public static final String EVENT_USER_PRESENT = "DID_USER_PRESENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        final String event;
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            event = EVENT_SCREEN_ON;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            event = EVENT_SCREEN_OFF;
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            event = EVENT_USER_PRESENT;
        } else {
            return;
        }
        Log.d(TAG, "screen state: " + event);
        if (MainActivityHolder.ACTIVITY == null) {
            return;
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxRenderer.postNotification(event);
            }
        });
    }
}
