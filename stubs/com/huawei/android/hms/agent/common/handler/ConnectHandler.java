// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.android.hms.agent.common.handler;

/** Result of connecting to HMS: 0 connected, otherwise an error code. */
public interface ConnectHandler {
    void onConnect(int rst);
}
