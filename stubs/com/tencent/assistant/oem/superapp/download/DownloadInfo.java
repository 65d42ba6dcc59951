// Stand-in for the app-store "superapp" SDK's download record (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.download;

import com.tencent.assistant.oem.superapp.state.DownloadStates.DownloadState;

import java.util.List;

/** One download; the SDK keeps state up to date on the record it was given. */
public class DownloadInfo {
    public static class Report {
        public String channelId;
        public String recommendId;
        public int scene;
        public String sceneCode;
        public String sourceInfo;
    }

    public String ticket;
    public DownloadState state = DownloadState.INIT;
    public long apkId;
    public long appId;
    public List<String> urls;
    public long fileSize;
    public String iconUrl;
    public String appName;
    public String packageName;
    public int versionCode;
    public String versionName;
    public Report report = new Report();
}
