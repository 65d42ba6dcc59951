package com.misarel.android.utils;

/**
 * Progress and result of a file (APK/patch) download by HttpUtil or DownloadUtil.
 */
public interface DownloadApkCallback {
    /**
     * DownloadUtil handed the download to the system DownloadManager under this id.
     */
    void onStart(long downloadId);

    /**
     * The size check found the total size to download, in bytes (-1 when unknown).
     */
    void onWaitSize(long total);

    /**
     * current of total bytes are downloaded.
     */
    void onProcess(long current, long total);

    void onSuccess();

    /**
     * The download failed with an HTTP status or one of the callers' own codes (e.g. 1000 the
     * APK lacks assets/StartupConfig.plist, 1001 the rename of the finished file failed, 0 any
     * other failure).
     */
    void onError(int code);
}
