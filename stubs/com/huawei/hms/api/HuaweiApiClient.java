// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.hms.api;

import android.content.Context;

/** The connection to HMS that HMSAgent.connect made. */
public class HuaweiApiClient {
    private final Context context;
    private final boolean connected;

    public HuaweiApiClient(Context context, boolean connected) {
        this.context = context;
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public Context getContext() {
        return context;
    }
}
