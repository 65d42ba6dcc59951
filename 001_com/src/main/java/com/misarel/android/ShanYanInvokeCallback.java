/*
 * Receives an operation's outcome as success with data, cancellation, or an error code and
 * message.
 */
package com.misarel.android;

public interface ShanYanInvokeCallback {
    void onSuccess(Object data);

    void onCancel();

    void onError(int errorCode, String error);
}
