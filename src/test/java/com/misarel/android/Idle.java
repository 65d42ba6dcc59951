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
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }
}
