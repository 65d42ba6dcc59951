package com.misarel.android.utils;

import android.os.SystemClock;

/**
 * Stopwatch for start-up steps. start() begins timing; each log(step) writes the time since the
 * previous step and since start; stop() writes the total. Lines go through LogUtils.i, so they
 * appear only while logging is enabled. log and stop do nothing unless started.
 */
public class PerformanceWatchUtil {
    private final String tag;
    private long startTime = -1;
    private long lastTime;

    private PerformanceWatchUtil(String tag) {
        this.tag = tag;
    }

    public static PerformanceWatchUtil create(String tag) {
        return new PerformanceWatchUtil(tag);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        lastTime = startTime;
        LogUtils.i(tag, "[watch] start");
    }

    public void log(String step) {
        if (startTime < 0) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        LogUtils.i(tag, "[watch] " + step + ": +" + (now - lastTime) + "ms, total " + (now - startTime) + "ms");
        lastTime = now;
    }

    public void stop() {
        if (startTime < 0) {
            return;
        }
        LogUtils.i(tag, "[watch] stop: total " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        startTime = -1;
    }
}
