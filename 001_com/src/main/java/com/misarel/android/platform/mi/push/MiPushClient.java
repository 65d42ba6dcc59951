package com.misarel.android.platform.mi.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.misarel.AndroidAnimal.PushMaster.PushClient;
import com.misarel.AndroidAnimal.PushMaster.PushMessageListener;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapts Xiaomi push (MiPush) to PushClient. MiPush answers through MiPushMessageReceiver, which
 * passes the registration token and arrived notifications to sMixMessageProvider.
 */
public class MiPushClient implements PushClient {
    private static final String TAG = "MiPushClient";
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    /**
     * The extra under which MiPush hands a clicked notification's message to the activity it
     * opens.
     */
    private static final String KEY_MESSAGE = "key_message";

    /**
     * Static, so the receiver reaches it; disable() clears it.
     */
    public static PushMessageListener sMixMessageProvider;
    private PushMessageListener messageListener;

    @Override
    public void registerPush(Context context) {
        com.xiaomi.mipush.sdk.MiPushClient.registerPush(context, APP_ID, APP_KEY);
    }

    @Override
    public void unRegisterPush(Context context) {
        com.xiaomi.mipush.sdk.MiPushClient.unregisterPush(context);
    }

    @Override
    public void setAlias(Context context, String alias) {
        if (alias == null) {
            return;
        }
        com.xiaomi.mipush.sdk.MiPushClient.setAlias(context, alias, null);
    }

    @Override
    public void unsetAlias(Context context, String alias) {
        com.xiaomi.mipush.sdk.MiPushClient.unsetAlias(context, alias, null);
    }

    @Override
    public void setTags(Context context, String... tags) {
        Log.d(TAG, "setTags is not used with MiPush");
    }

    @Override
    public void unsetTags(Context context, String... tags) {
        Log.d(TAG, "unsetTags is not used with MiPush");
    }

    @Override
    public void setAccount(Context context, String account) {
        com.xiaomi.mipush.sdk.MiPushClient.setUserAccount(context, account, null);
    }

    @Override
    public void setMessageListener(PushMessageListener listener) {
        messageListener = listener;
        sMixMessageProvider = listener;
    }

    @Override
    public void disable(Context context) {
        unRegisterPush(context);
        sMixMessageProvider = null;
    }

    @Override
    public void enable(Context context) {
        if (sMixMessageProvider == null) {
            sMixMessageProvider = messageListener;
        }
        registerPush(context);
    }

    @Override
    public String getName() {
        return "xiaomi_push";
    }

    /**
     * The extra values of the MiPush message an opened notification carries, or null when the
     * intent holds none (PushManager.parseIntentParmas then reads the intent's own extras).
     */
    public static Map<String, String> translate(Intent intent) {
        Serializable message = intent == null ? null : intent.getSerializableExtra(KEY_MESSAGE);
        if (!(message instanceof MiPushMessage)) {
            return null;
        }
        return new HashMap<String, String>(((MiPushMessage) message).getExtra());
    }
}
