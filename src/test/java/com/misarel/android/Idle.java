package com.misarel.android;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper (the engine's GL thread here) until a condition holds. */
public final class Idle {
    private Idle() {
    }

    /** Idles the main looper until done, failing after 10 s. */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        waitFor(what, done, true);
    }

    /**
     * Waits for other threads until done, failing after 10 s, with the main looper held: its queued
     * work does not run, for a state that this work would end before the test could see it.
     */
    public static void untilLooperHeld(String what, BooleanSupplier done) throws InterruptedException {
        waitFor(what, done, false);
    }

    private static void waitFor(String what, BooleanSupplier done, boolean idle) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (idle) {
                ShadowLooper.idleMainLooper();
            }
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }
}
