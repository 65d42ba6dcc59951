package com.misarel.android;

import android.os.SystemClock;

/**
 * Lets one attempt through per interval: require() is true for the first call and then again only
 * once the interval (in milliseconds) has passed since the last attempt it let through.
 */
public class RateLimiter {
    private final long intervalMs;
    private boolean used = false;
    private long lastMs = 0;

    public RateLimiter(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * @return true if an attempt is allowed now (and counts it), false if it comes too soon
     */
    public synchronized boolean require() {
        long now = SystemClock.elapsedRealtime();
        if (used && now - lastMs < intervalMs) {
            return false;
        }
        used = true;
        lastMs = now;
        return true;
    }
}
