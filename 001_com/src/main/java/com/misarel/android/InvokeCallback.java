package com.misarel.android;

/**
 * Result callback handed from the game (usually a Lua proxy) to a Java feature. An operation
 * reports through exactly one of the three methods per result.
 */
public interface InvokeCallback {
    /**
     * The operation succeeded. The data depends on the operation: null, a String, a Map, a List,
     * a JSONObject, a Boolean and so on.
     */
    void onSuccess(Object data);

    /**
     * The user cancelled the operation.
     */
    void onCancel();

    /**
     * The operation failed with a feature-specific code and message.
     */
    void onError(int code, String message);
}
