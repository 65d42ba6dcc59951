package com.misarel.AndroidAnimal.PushMaster;

import android.content.Context;

/**
 * Hears what a push client reports: its registration token, and notifications that arrived.
 */
public interface PushMessageListener {

    void onToken(Context context, PushMessage message);

    void onNotificationMessageArrived(Context context, PushMessage message);
}
