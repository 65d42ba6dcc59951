package com.misarel.android.utils;

/**
 * Progress and result of HttpUtil.newDownloadApk.
 */
public interface NewDownloadApkCallback {
    /**
     * current of total bytes are downloaded.
     */
    void onProcess(long current, long total);

    void onSuccess();

    /**
     * The download failed with an HTTP status or one of HttpUtil's own codes.
     */
    void onError(int code);

    /**
     * The server redirected the download to location; the caller may start it again there.
     */
    void onRedirect(String location);
}
