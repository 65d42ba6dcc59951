package com.misarel.gsp.android.base.log;

import android.util.Log;

import com.misarel.gsp.android.utils.LogUtils;

/**
 * Named logger of the GSP library. Debug and info lines follow the GSP log switch
 * (LogUtils.setOpen, off by default); errors are always logged.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String name) {
        return new Logger(name == null ? "GSP" : name);
    }

    public void d(String msg) {
        if (LogUtils.isOpen()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void i(String msg) {
        if (LogUtils.isOpen()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public void e(String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
