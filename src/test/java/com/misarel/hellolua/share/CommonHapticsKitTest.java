/*
 * Checks that CommonHapticsKit drives the system Vibrator: setUp starts the activity, confirms
 * SensorService holds that same Vibrator object and wraps it in a Robolectric shadow, and the test
 * then reads back the duration, pattern, repeat index and cancel state the kit left on it.
 */
package com.misarel.hellolua.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CommonHapticsKitTest {
    private ActivityController<MainActivity> main;
    private ShadowVibrator vibrator;

    @Before
    public void setUp() {
        main = Launcher.start(null);
        Vibrator system = (Vibrator) main.get().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // If SensorService held another object, the shadow would record none of the kit's calls.
        assertSame("SensorService holds the system vibrator", system, SensorService.getInstance().getVibrator());
        vibrator = shadowOf(system);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void vibrateOnceWaveAndCancelDriveTheVibrator() {
        CommonHapticsKit kit = CommonHapticsKit.getInstance();
        kit.vibrateOnce(300, 128);
        // Only the 300 ms duration is read back; the amplitude 128 is not checked.
        assertEquals(300, vibrator.getMilliseconds());
        assertTrue(vibrator.isVibrating());

        long[] timings = {0, 100, 50, 200};
        int[] amplitudes = {0, 255, 0, 80};
        kit.vibrateWave(timings, amplitudes, 1);
        assertArrayEquals(timings, vibrator.getPattern());
        // The shadow keeps the timings array as given and the repeat index 1.
        assertEquals(1, vibrator.getRepeat());

        kit.cancel();
        assertTrue(vibrator.isCancelled());
        assertFalse(vibrator.isVibrating());
    }
}
