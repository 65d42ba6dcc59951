package com.misarel.android.utils;

/**
 * Result of an asynchronous HTTP request made through HttpUtil.
 */
public interface HttpCallback {
    /**
     * The server answered with a success status; body is the response text.
     */
    void onSuccess(String body);

    /**
     * The request failed. code is the HTTP status, or 0 when no response came; detail is the
     * response body or the exception trace.
     */
    void onError(int code, String message, String detail);
}
