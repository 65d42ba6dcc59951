/*
 * Process-wide singleton that forwards log strings to the SuperAppDebugCallback the app layer
 * registered. It also exposes debug hooks that hand off to device identity, the global server type
 * and push settings.
 */
package com.tencent.assistant.oem.superapp.debug;

import com.tencent.assistant.GlobalManager;
import com.tencent.assistant.DeviceIdentity;
import com.tencent.assistant.oem.superapp.push.PushSettings;

/**
 * 
 * 调试管理器。
 * 收到Log打印请求之后通知应用层。
 *
 */
public class DebugManager{

    protected static DebugManager instance = null;
    private SuperAppDebugCallback debugCallback;

    private DebugManager() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public synchronized static DebugManager getInstance() {

        if (null == instance) {
                instance = new DebugManager();
        }
        return instance;
    }

    public void setDebugCallback(SuperAppDebugCallback callback) {
        synchronized (this) {
            debugCallback = callback;
        }
    }

    /**
     * Does nothing when no callback has been set.
     */
    public void printUILog(String log) {
            if (null != debugCallback) {
                    debugCallback.SuperAppPrintLog(log);
            }
    }

    public String getMid() {
            return DeviceIdentity.getMid();
    }

    public void setServerType(int serverType) {
            GlobalManager.self().setServerType(serverType);
    }   

    public void setAutoPushInstall(boolean isAutoPush) {
            PushSettings.getInstance().setEnabled(isAutoPush);
    } 
}
