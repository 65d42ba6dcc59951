package com.misarel.android;

/**
 * Result of an asynchronous Java-side step: a value on success, the cause on failure.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFail(Exception e);
}
