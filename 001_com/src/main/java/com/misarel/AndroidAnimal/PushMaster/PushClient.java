package com.misarel.AndroidAnimal.PushMaster;

import android.content.Context;

/**
 * One push platform (Xiaomi, vivo, ...) as PushMaster drives it. A client reports its token and
 * arrived notifications to the listener set with setMessageListener.
 */
public interface PushClient {

    void registerPush(Context context);

    void unRegisterPush(Context context);

    void setAlias(Context context, String alias);

    void unsetAlias(Context context, String alias);

    void setTags(Context context, String... tags);

    void unsetTags(Context context, String... tags);

    void setAccount(Context context, String account);

    void setMessageListener(PushMessageListener listener);

    /**
     * Stops the client: unregisters it and drops its listener.
     */
    void disable(Context context);

    void enable(Context context);

    /**
     * The platform's name, which PushMaster keys the client by (e.g. "xiaomi_push", "vivo").
     */
    String getName();
}
