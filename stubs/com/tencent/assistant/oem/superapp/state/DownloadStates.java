// Stand-in for the app-store "superapp" SDK's download states (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.state;

public class DownloadStates {
    public enum DownloadState {
        INIT, QUEUING, DOWNLOADING, PAUSED, FAILED, DOWNLOADED, INSTALLED, REDOWNLOAD
    }
}
