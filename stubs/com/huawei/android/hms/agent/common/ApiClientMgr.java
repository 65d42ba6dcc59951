// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.android.hms.agent.common;

import com.huawei.hms.api.HuaweiApiClient;

/** Holds the client of the last HMSAgent.connect (null before). */
public enum ApiClientMgr {
    INST;

    private volatile HuaweiApiClient client;

    public HuaweiApiClient getApiClient() {
        return client;
    }

    public void setApiClient(HuaweiApiClient client) {
        this.client = client;
    }
}
