/*
 * Checks that DialogUtil's dialogs answer the game through its callback. The confirm alert reports
 * success, and the editor dialog prefills its default text and returns what the player typed. The
 * editor's cancel button reports cancel, and all of these answers arrive on the GL thread. A
 * second test checks that the video view starts its web view screen for a result, with the given
 * content and request code. It also checks that the URL-encoded result handed back reaches the
 * callback decoded.
 */
package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.android.youku.YoukuWebviewActivity;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private static AlertDialog shown() {
        // The dialog is shown by posted main-thread work, so the looper is idled before the latest
        // dialog is read; otherwise an earlier dialog, or none, would be returned.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void alertAndEditorDialogsAnswerThroughTheCallback() throws Exception {
        Calls yes = new Calls();
        DialogUtil.alertDialog("Quit the level?", "Yes", "No", yes);
        AlertDialog alert = shown();
        assertEquals("Quit the level?", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until("yes", () -> yes.has("success"));
        assertEquals("success null", yes.last("success"));

        Calls named = new Calls();
        DialogUtil.dialogWithEditor("Your name", "OK", "Cancel", "player", named);
        AlertDialog editor = shown();
        EditText text = (EditText) shadowOf(editor).getView();
        assertEquals("player", text.getText().toString());
        text.setText("小熊");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until("name", () -> named.has("success"));
        assertEquals("小熊", named.data);

        Calls no = new Calls();
        // A null default text still builds an editor dialog; only its negative button is pressed,
        // so the callback gets a cancel event.
        DialogUtil.dialogWithEditor("Your name", "OK", "Cancel", null, no);
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Idle.until("cancel", () -> no.has("cancel"));
        assertTrue(yes.allOnGlThread && named.allOnGlThread && no.allOnGlThread);
    }

    @Test
    public void youkuViewStartsItsScreenAndHandsBackTheResult() throws Exception {
        Calls calls = new Calls();
        DialogUtil.showYoukuView("XMTY0", calls);
        ShadowActivity game = shadowOf(main.get());
        // The screen has to be started for a result, because only a result delivered back to the
        // game activity can reach the callback.
        ShadowActivity.IntentForResult started = game.getNextStartedActivityForResult();
        assertEquals(YoukuWebviewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("XMTY0", started.intent.getStringExtra("html_content"));
        assertEquals(DialogUtil.YOUKU_PLAYER_REQUEST, started.requestCode);

        // The result is percent-encoded, and the expected success event shows it decoded, e.g.
        // %3A%2F%2F becomes :// and %3F becomes ?.
        game.receiveResult(started.intent, DialogUtil.YOUKU_PLAYER_RESULT,
                new Intent().putExtra("result", "https%3A%2F%2Fv.example%2Fshare%3Fid%3D1"));
        assertEquals("success https://v.example/share?id=1", calls.last("success"));
    }
}
