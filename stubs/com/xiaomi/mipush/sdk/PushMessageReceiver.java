// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, MiPush; not served; a plain stand-in).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Receives MiPush broadcasts and hands them to the app's subclass: com.xiaomi.mipush.RECEIVE_MESSAGE
 * with a command result ("key_command") or a message ("key_message": a shown one was clicked, a
 * pass-through one arrived), and com.xiaomi.mipush.MESSAGE_ARRIVED with a shown message.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable command = intent.getSerializableExtra("key_command");
        Serializable message = intent.getSerializableExtra("key_message");
        if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction())) {
            if (command instanceof MiPushCommandMessage) {
                MiPushCommandMessage c = (MiPushCommandMessage) command;
                if ("register".equals(c.getCommand())) {
                    onReceiveRegisterResult(context, c);
                }
                onCommandResult(context, c);
            } else if (message instanceof MiPushMessage) {
                MiPushMessage m = (MiPushMessage) message;
                if (m.getPassThrough() == 1) {
                    onReceivePassThroughMessage(context, m);
                } else {
                    onNotificationMessageClicked(context, m);
                }
            }
        } else if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction()) && message instanceof MiPushMessage) {
            onNotificationMessageArrived(context, (MiPushMessage) message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
