// Stand-in for the app-store "superapp" SDK's push settings (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.push;

public class PushSettings {
    private static PushSettings instance = null;

    public static synchronized PushSettings getInstance() {
        if (instance == null) {
            instance = new PushSettings();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
    }
}
