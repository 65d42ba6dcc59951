// Stand-in for the app-store "superapp" SDK's download service (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.download;

import com.tencent.assistant.oem.superapp.manager.AppStateManager;
import com.tencent.assistant.oem.superapp.state.DownloadStates.DownloadState;

/**
 * No download service stands behind the stand-in: a started or continued download fails at once
 * (FAILED), a paused one becomes PAUSED. Every request is recorded in AppStateManager. A download
 * without a ticket gets "packageName_versionCode".
 */
public class DownloadManager {
    private static DownloadManager instance = null;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void startDownload(DownloadInfo info) {
        if (info.ticket == null || info.ticket.length() == 0) {
            info.ticket = info.packageName + "_" + info.versionCode;
        }
        AppStateManager.getInstance().record("start:" + info.ticket);
        AppStateManager.getInstance().setState(info, DownloadState.FAILED);
    }

    public void pauseDownload(String ticket, Object callback) {
        AppStateManager.getInstance().record("pause:" + ticket);
        AppStateManager.getInstance().setState(ticket, DownloadState.PAUSED);
    }

    public void continueDownload(String ticket, Object callback) {
        AppStateManager.getInstance().record("continue:" + ticket);
        AppStateManager.getInstance().setState(ticket, DownloadState.FAILED);
    }
}
