package com.misarel.android;

/**
 * Passes on only the first result, success or failure; later ones are dropped. Safe to call from
 * several threads.
 */
public class ResultOnceCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private boolean done = false;

    public ResultOnceCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
    }

    private synchronized boolean first() {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }

    @Override
    public void onSuccess(T result) {
        if (first() && delegate != null) {
            delegate.onSuccess(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (first() && delegate != null) {
            delegate.onFail(e);
        }
    }
}
