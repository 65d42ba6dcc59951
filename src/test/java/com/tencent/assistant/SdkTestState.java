package com.tencent.assistant;

import com.tencent.assistant.oem.superapp.manager.AppStateManager;
import com.tencent.assistant.oem.superapp.report.ReportManager;
import com.tencent.assistant.supersdk.TADownloadSdkManager;
import com.tencent.assistant.utils.UrlRouter;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app-store SDK keeps process-wide singletons; tests share one process, so each test starts
 * from a fresh SDK: singletons dropped, records emptied, no store answering.
 */
public final class SdkTestState {
    private SdkTestState() {
    }

    public static void reset() {
        for (String cls : new String[] {"com.tencent.assistant.supersdk.TADownloadSdkManager",
                "com.tencent.assistant.GlobalManager", "com.tencent.assistant.ServerConfig",
                "com.tencent.assistant.oem.superapp.monitor.MonitorManager",
                "com.tencent.assistant.oem.superapp.monitor.BatteryMonitor",
                "com.tencent.assistant.oem.superapp.event.EventController",
                "com.tencent.assistant.oem.superapp.event.EventDispatcher",
                "com.tencent.assistant.oem.superapp.push.PushManager"}) {
            clearStatic(cls, "instance");
        }
        TADownloadSdkManager.setStoreAvailable(false);
        AppStateManager.getInstance().clear();
        UrlRouter.routed().clear();
        ReportManager.getInstance().reported().clear();
    }

    /** Sets a private static field of the class to null. */
    public static void clearStatic(String className, String field) {
        try {
            ReflectionHelpers.setStaticField(Class.forName(className), field, null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
