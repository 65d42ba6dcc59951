/*
 * Delivers an asynchronous result of type T, or the exception that ended it.
 */
package com.misarel.android.msa;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFail(Exception e);
}
