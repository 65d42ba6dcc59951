/*
 * Exercises the device checks made before an operator payment: airplane mode, SIM presence and
 * screen lock. Each check reads settings or system services that Robolectric lets the test change.
 * A failing airplane or SIM check also shows an alert, whose message is compared with the matching
 * string resource; a passing check shows none. The checker is a process-wide singleton, so setUp
 * clears it and the record of shown dialogs before each test.
 */
package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The checks the game makes before it offers an SMS / operator payment. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateCheckerTest {
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        main = Launcher.start(null);
        activity = main.get();
        // Clearing the static field makes getInstance build a fresh checker instead of reusing one
        // left by an earlier test.
        ReflectionHelpers.setStaticField(DeviceStateChecker.class, "instance", null); // one checker per game process
        ShadowAlertDialog.reset(); // forget the dialogs of the start (the test certificate's warning)
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null both when no alert was ever made and when the latest one is already
        // dismissed. A passing check after a dismissed warning therefore still reads as no
        // message.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void payPreChecks() {
        DeviceStateChecker checker = DeviceStateChecker.getInstance();
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        assertFalse(checker.isAirPlaneModeOn());
        assertNull(shownMessage());

        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        assertTrue(checker.isAirPlaneModeOn());
        assertEquals(activity.getString(com.misarel.android.R.string.animal_tip_pay_change_airplane_mode), shownMessage());
        // Dismissing the airplane-mode warning lets the following null checks tell whether the SIM
        // check showed a new alert.
        ShadowDialog.getLatestDialog().dismiss();

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(checker.isAnySimCardAlready());
        assertNull(shownMessage());
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(checker.isAnySimCardAlready());
        assertEquals(activity.getString(com.misarel.android.R.string.animal_tip_check_sim_state), shownMessage());

        KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(checker.isScreenLocked());
        shadowOf(keyguard).setinRestrictedInputMode(true);
        assertTrue(checker.isScreenLocked());
    }
}
