/*
 * Tests the dialog helpers that the script layer calls: DisplayUtil's one-button, two-button and
 * input dialogs, and CommonAlertDialog's network-status dialog. Each test builds a dialog, idles
 * the main looper so it appears, reads it back from ShadowDialog and presses a button. Every
 * callback answer passes through note, which asserts that it runs on the GL thread. press checks
 * that the click itself records nothing and only then idles the looper, so answers must arrive
 * later as posted work. The net-status tests also watch the "pre_package_info" preferences to
 * follow the "don't remind me" flag.
 */
package com.misarel.hellolua.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LuaDialogsTest {
    private ActivityController<MainActivity> main;
    /**
     * Kept in arrival order, so a test can assert that typed text is delivered before the button
     * answer.
     */
    private final List<String> answers = new ArrayList<>();

    /** The script's callback; each answer notes whether it ran on the GL thread. */
    private final IDialogCallback script = new IDialogCallback() {
        @Override
        public void onButton1Click() {
            note("button1");
        }

        @Override
        public void onButton2Click() {
            note("button2");
        }

        @Override
        public void onCancel() {
            note("cancel");
        }

        @Override
        public void onTextInput(String text) {
            note("text:" + text);
        }
    };

    private final ITrafficAlertDialogCallback traffic = new ITrafficAlertDialogCallback() {
        @Override
        public void onButton1Click(boolean result) {
            note("button1:" + result);
        }

        @Override
        public void onButton2Click(boolean result) {
            note("button2:" + result);
        }
    };

    private void note(String answer) {
        // Fails the test when an answer is delivered on any thread other than the one
        // Cocos2dxRenderer reports as its GL thread.
        assertEquals("on the GL thread", Cocos2dxRenderer.getGLThreadId(), Thread.currentThread().getId());
        answers.add(answer);
    }

    @Before
    public void setUp() {
        main = Launcher.start(null);
        // Clears dialogs left over from the launch, so getLatestDialog can only return the one the
        // test builds.
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * Dialogs are shown through posted work, so the looper is drained before the latest dialog is
     * fetched.
     */
    private static AlertDialog shown() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int which) {
        // Recorded before the click so the next assertion proves the click added no answer by
        // itself.
        int before = answers.size();
        dialog.getButton(which).performClick();
        assertEquals("answers come later, on the GL thread", before, answers.size());
        // Runs the posted answer, which note then records on the GL thread check.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void oneButtonDialogAnswersButtonOrCancel() {
        DisplayUtil.build1ButtonDialog("Update", "A new version is out", "OK", script);
        AlertDialog dialog = shown();
        ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(dialog);
        assertEquals("Update", shadow.getTitle().toString());
        assertEquals("A new version is out", shadow.getMessage().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("button1"), answers);

        answers.clear();
        DisplayUtil.build1ButtonDialog("Update", "again", "OK", script);
        // Cancelling the dialog instead of pressing a button yields the "cancel" answer, which
        // also arrives only after the looper runs.
        shown().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel"), answers);
    }

    @Test
    public void twoButtonDialogAnswersTheSecondButton() {
        DisplayUtil.build2ButtonDialog("Quit?", "Leave the farm", "Stay", "Leave", script);
        press(shown(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("button2"), answers);
    }

    @Test
    public void inputDialogHandsTheTypedTextBeforeTheButton() {
        DisplayUtil.buildInputDialog("Name", "Name your farm", "Farm", "OK", "Cancel", script);
        AlertDialog dialog = shown();
        // The dialog's custom view is the EditText, prefilled with the default text passed as the
        // third argument.
        EditText input = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        assertEquals("Farm", input.getText().toString());
        input.setText("Sunny Farm");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The typed text is delivered before button1, so a script can read the text before it
        // reacts to the button.
        assertEquals(List.of("text:Sunny Farm", "button1"), answers);
    }

    @Test
    public void netStatusDialogRemembersDontRemindAgain() {
        // These are the same preferences the net-status dialog writes its reminder key into.
        SharedPreferences prefs = main.get().getSharedPreferences("pre_package_info", Context.MODE_PRIVATE);
        CommonAlertDialog.buildNetStatusDialog("Mobile data", "Download 30 MB?", "Don't remind me", "wifi_tip",
                "Download", "Later", traffic, null, null);
        AlertDialog dialog = shown();
        CheckBox check = (CheckBox) org.robolectric.Shadows.shadowOf(dialog).getView();
        // The box starts ticked, and the key is stored as true while the dialog is still showing,
        // before any button is pressed.
        assertTrue("starts ticked", check.isChecked());
        assertTrue(prefs.getBoolean("wifi_tip", false));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("button1:true"), answers);

        // Ticked: the next call answers at once without a dialog.
        answers.clear();
        // Reset so that the null check below proves the second call showed no dialog at all.
        ShadowDialog.reset();
        CommonAlertDialog.buildNetStatusDialog("Mobile data", "Download 30 MB?", "Don't remind me", "wifi_tip",
                "Download", "Later", traffic, null, null);
        ShadowLooper.idleMainLooper();
        assertEquals(null, ShadowDialog.getLatestDialog());
        // With the key stored as true, the call answers button1 with true directly, without any
        // dialog.
        assertEquals(List.of("button1:true"), answers);
    }

    @Test
    public void netStatusDialogUntickedOrDeclinedAsksAgain() {
        SharedPreferences prefs = main.get().getSharedPreferences("pre_package_info", Context.MODE_PRIVATE);
        CommonAlertDialog.buildNetStatusDialog("t", "m", "tip", "wifi_tip", "Go", "No", traffic, null, null);
        AlertDialog dialog = shown();
        ((CheckBox) org.robolectric.Shadows.shadowOf(dialog).getView()).setChecked(false);
        assertFalse(prefs.getBoolean("wifi_tip", true));
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        CommonAlertDialog.buildNetStatusDialog("t", "m", "tip", "wifi_tip", "Go", "No", traffic, null, null);
        dialog = shown();
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Declining removes the key entirely rather than storing false, so a later call will show
        // the dialog again.
        assertFalse("declining forgets the tick", prefs.contains("wifi_tip"));
        assertEquals(List.of("button1:true", "button2:true"), answers);
    }
}
