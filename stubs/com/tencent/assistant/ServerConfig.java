// Stand-in for the app-store "superapp" SDK's server setting (the SDK core is not served by any registry).
package com.tencent.assistant;

/** Which of the SDK's servers is used: 0 release (the default), 1 test, 2 debug. */
public class ServerConfig {
    private static ServerConfig instance = null;
    private int serverType = 0;

    public static synchronized ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
