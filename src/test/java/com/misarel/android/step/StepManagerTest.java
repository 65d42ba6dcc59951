/*
 * Drives the step counter through Robolectric in a set order. The game activity starts and the
 * privacy confirmation is clicked. StepManager then refuses to listen while no step-counter sensor
 * exists. Once a fake counter is added, it registers exactly one listener and reports the value
 * from a delivered sensor event. Finally, endListener removes that listener. Availability is
 * checked before and after the sensor is added, so both branches of startListener run against the
 * same SensorManager.
 */
package com.misarel.android.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.misarel.android.R;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The step counter the game reads (StepManager is registered for every platform at start). */
@RunWith(RobolectricTestRunner.class)
public class StepManagerTest {

    @Test
    public void listensToTheStepCounterAndReadsIt() {
        ActivityController<MainActivity> main = Launcher.start(null);
        try {
            // Platform helpers start once the player agreed to the privacy terms.
            main.get().getWindow().getDecorView().findViewById(R.id.footer_confirm_button).performClick();
            // Runs the work the click posted to the main thread, so the helpers are started before
            // the sensor checks.
            ShadowLooper.idleMainLooper();
            SensorManager sensors = (SensorManager) main.get().getSystemService(Context.SENSOR_SERVICE);
            assertFalse(StepManager.getCurDeviceIsCanGetStep());
            StepManager.startListener();
            // With no counter sensor present, the listening flag stays false, so the single
            // listener counted below comes only from the second startListener call.
            assertFalse(StepManager.getIsStartListener());

            Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            shadowOf(sensors).addSensor(counter);
            assertTrue(StepManager.getCurDeviceIsCanGetStep());
            StepManager.startListener();
            assertTrue(StepManager.getIsStartListener());
            assertEquals(1, shadowOf(sensors).getListeners().size());

            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {4321f}).build());
            assertEquals(4321, StepManager.getStepCounter());

            StepManager.endListener();
            assertFalse(StepManager.getIsStartListener());
            assertTrue(shadowOf(sensors).getListeners().isEmpty());
        } finally {
            // Stops listening even when an assertion failed midway, so no listener stays
            // registered with the sensor service for later tests.
            StepManager.endListener();
            main.pause().stop().destroy();
        }
    }
}
