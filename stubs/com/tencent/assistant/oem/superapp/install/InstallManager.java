// Stand-in for the app-store "superapp" SDK's installer (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.install;

import com.tencent.assistant.oem.superapp.download.DownloadInfo;
import com.tencent.assistant.oem.superapp.manager.AppStateManager;

/** Nothing is installed here; the request is recorded and the state stays as it is. */
public class InstallManager {
    private static InstallManager instance = null;

    public static synchronized InstallManager getInstance() {
        if (instance == null) {
            instance = new InstallManager();
        }
        return instance;
    }

    public void install(DownloadInfo info) {
        AppStateManager.getInstance().record("install:" + info.ticket);
    }
}
