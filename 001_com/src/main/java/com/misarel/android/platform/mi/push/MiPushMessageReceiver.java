/*
 * Receives push SDK callbacks and forwards two of them to the static provider in MiPushClient. An
 * arriving notification is copied into a PushMessage tagged "xiaomi_push". A "register" result
 * with code 0 sends its first command argument as the token. The notification path returns early
 * when the provider is null, and the register path skips the call in that case. The pass-through,
 * click and command callbacks forward nothing.
 */
package com.misarel.android.platform.mi.push;

import android.content.Context;

import com.misarel.AndroidAnimal.PushMaster.PushMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "MiPushMessageReceiver";

    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        if (MiPushClient.sMixMessageProvider == null) {
            return;
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (MiPushClient.sMixMessageProvider == null) {
            return;
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        if (MiPushClient.sMixMessageProvider == null) {
            return;
        }

        // Fields are copied one to one from the SDK message; no token is set on this path.
        String content = message.getContent();

        PushMessage pushMessage = new PushMessage();
        pushMessage.setPlatform("xiaomi_push");
        pushMessage.setContent(content);
        pushMessage.setTitle(message.getTitle());
        pushMessage.setDescription(message.getDescription());
        pushMessage.setAlias(message.getAlias());
        pushMessage.setPassThrough(message.getPassThrough());
        pushMessage.setExtra(message.getExtra());

        MiPushClient.sMixMessageProvider.onNotificationMessageArrived(context, pushMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The id is the first command argument, or null when the list is null or empty, and a null
        // id is still forwarded if the code is 0.
        String regId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;

        if ("register".equals(command)) {
            // Only result code 0 is treated as success; other codes are dropped without notice.
            if (message.getResultCode() == 0L) {
                mRegId = regId;

               PushMessage pushMessage = new PushMessage();
                pushMessage.setPlatform("xiaomi_push");
                pushMessage.setToken(regId);
                if (MiPushClient.sMixMessageProvider != null) {
                    MiPushClient.sMixMessageProvider.onToken(context, pushMessage);
                }
            }
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }

    public String arrayToString(String[] array) {
        // Each element is followed by a space after a leading space, so {"a","b"} gives " a b "
        // and an empty array gives " ".
        String str = " ";
        for (int i = 0, length = array.length; i < length; i++) {
            str = str + array[i] + " ";
        }
        return str;
    }
}
