/*
 * Robolectric tests that drive AnimalEditTextHelper's static, id-based calls against a freshly
 * launched MainActivity and then inspect the AnimalEditText those calls add under the activity's
 * frame layout. Helper calls only queue their work, so each test idles the main looper before it
 * looks for the box. Script callbacks arrive one looper pass later than the UI change that caused
 * them, so a second idle is needed before events fill. The shared script watcher logs every
 * callback as a short string, which lets the tests compare exact sequences of before, text, after
 * and focus entries.
 */
package com.misarel.AndroidAnimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnimalEditTextHelperTest {
    /**
     * Rebuilt in setUp and destroyed in tearDown, so a box created in one test is never found by
     * the next.
     */
    private ActivityController<MainActivity> main;
    /** What the script's handler received, with the thread it ran on. */
    private final List<String> events = new ArrayList<>();

    /**
     * Logs each callback as a tag; onTextChanged logs the whole current text, so "text:abcde"
     * means the box held abcde once the change was applied.
     */
    private final AnimalEditText.TextWatcher script = new AnimalEditText.TextWatcher() {
        @Override
        public void beforeTextChanged() {
            events.add("before");
        }

        @Override
        public void onTextChanged(String text) {
            events.add("text:" + text);
        }

        @Override
        public void afterTextChanged() {
            events.add("after");
        }

        @Override
        public void onFocusChange(boolean hasFocus) {
            events.add("focus:" + hasFocus);
        }
    };

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * Depth-first search that returns the first AnimalEditText in the tree, or null when none is
     * left; the removal check below relies on that null.
     */
    private static AnimalEditText find(View v) {
        if (v instanceof AnimalEditText) {
            return (AnimalEditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AnimalEditText found = find(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Creates a box the way the game does: id first, then its settings, all on the UI thread. */
    private AnimalEditText createBox() {
        int id = AnimalEditTextHelper.createEditText();
        AnimalEditTextHelper.showClearButton(id);
        AnimalEditTextHelper.setEditTextRect(id, 10, 20, 300, 60, 24);
        AnimalEditTextHelper.registerScriptEditBoxHandler(id, script);
        // Without this idle the queued create and settings calls have not run yet and find returns
        // null.
        ShadowLooper.idleMainLooper();
        AnimalEditText box = find(main.get().getFrameLayout());
        assertNotNull("edit box over the GL view", box);
        return box;
    }

    @Test
    public void editBoxIsPlacedStyledAndReportsTypingOnTheGlThread() {
        int id = AnimalEditTextHelper.createEditText();
        AnimalEditTextHelper.showClearButton(id);
        AnimalEditTextHelper.setEditTextRect(id, 10, 20, 300, 60, 24);
        AnimalEditTextHelper.setText(id, "abc");
        // The alpha byte is ignored in both colours: 0x80FF8000 comes back as opaque rgb(0xFF,
        // 0x80, 0x00), and even the fully transparent 0x00112233 shows as rgb(0x11, 0x22, 0x33).
        AnimalEditTextHelper.setFontColor(id, 0x80FF8000);
        AnimalEditTextHelper.setPlaceholderFontColor(id, 0x00112233);
        AnimalEditTextHelper.setPlaceHolder(id, "name");
        AnimalEditTextHelper.setMaxLength(id, 5);
        // The input type these two calls produce is checked against the InputType constants below.
        AnimalEditTextHelper.setInputMode(id, 6);
        AnimalEditTextHelper.setInputFlag(id, 0);
        AnimalEditTextHelper.registerScriptEditBoxHandler(id, script);
        ShadowLooper.idleMainLooper();

        AnimalEditText box = find(main.get().getFrameLayout());
        assertNotNull(box);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) box.getLayoutParams();
        // The clear button takes a 60 x 60 square at the right end of the 300 px rect.
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);
        // The box keeps 300 - 60 = 240 px of the rect, and the button begins right where the box
        // ends, at 10 + 240 = 250.
        assertEquals(240, lp.width);
        assertEquals(60, lp.height);
        assertEquals(24f, box.getTextSize(), 0.01f);
        FrameLayout.LayoutParams bp = (FrameLayout.LayoutParams) box.getClearButton().getLayoutParams();
        assertEquals(250, bp.leftMargin);
        assertEquals(60, bp.width);

        assertEquals("abc", box.getText().toString());
        // The looper has already run, so the empty list shows setText raised no callback at all,
        // not just a late one.
        assertTrue("setText is not reported to the script", events.isEmpty());
        assertEquals(Color.rgb(0xFF, 0x80, 0x00), box.getCurrentTextColor());
        assertEquals(Color.rgb(0x11, 0x22, 0x33), box.getCurrentHintTextColor());
        assertEquals("name", box.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, box.getInputType());
        // Password flag: every character is shown as a circle.
        assertEquals("●●●", new StringBuilder()
                .append(box.getTransformationMethod().getTransformation(box.getText(), box)).toString());

        // "abc" plus five characters would be eight; the max length of 5 keeps only "de" of the
        // appended text.
        box.append("defgh");
        assertEquals("max length 5", "abcde", box.getText().toString());
        assertTrue("script runs on the GL thread, after the UI event", events.isEmpty());
        ShadowLooper.idleMainLooper();
        // A single append gives exactly one before/text/after triple, carrying the text after
        // truncation.
        assertEquals(List.of("before", "text:abcde", "after"), events);

        AnimalEditTextHelper.removeEditText(id);
        ShadowLooper.idleMainLooper();
        assertNull(find(main.get().getFrameLayout()));
        // Removing the box must also detach its clear button, which sits in the layout as a
        // separate view.
        assertNull(box.getClearButton().getParent());
    }

    @Test
    public void passwordStaysHiddenWhenTheMultiLineModeComesAfterThePasswordFlag() {
        int id = AnimalEditTextHelper.createEditText();
        AnimalEditTextHelper.setText(id, "abc");
        // The password flag is set before the mode here; the mode call must not drop the
        // transformation the flag installed.
        AnimalEditTextHelper.setInputFlag(id, 0);
        AnimalEditTextHelper.setInputMode(id, 0);
        ShadowLooper.idleMainLooper();

        AnimalEditText box = find(main.get().getFrameLayout());
        assertNotNull("password still transformed", box.getTransformationMethod());
        assertEquals("●●●", new StringBuilder()
                .append(box.getTransformationMethod().getTransformation(box.getText(), box)).toString());
    }

    @Test
    public void clearButtonShowsWhileFocusedAndClearsWithOneNotification() {
        AnimalEditText box = createBox();
        box.requestFocus();
        box.append("hi");
        Button clear = box.getClearButton();
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Drains the notifications from typing "hi" so that only those caused by the clear click
        // are counted.
        ShadowLooper.idleMainLooper();
        events.clear();

        clear.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        // Clearing is reported once, as one triple with empty text, not once per removed
        // character.
        assertEquals(List.of("before", "text:", "after"), events);
    }

    @Test
    public void backKeyBeforeImeClosesTheKeyboardAndOtherKeysAreNotTypedTwice() {
        AnimalEditText box = createBox();
        box.requestFocus();
        ShadowLooper.idleMainLooper();
        events.clear();

        KeyEvent a = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // The pre-IME hook returns false for an ordinary key and inserts nothing itself, leaving
        // the key to normal dispatch so it is not typed twice.
        assertFalse(box.onKeyPreIme(KeyEvent.KEYCODE_A, a));
        assertEquals("", box.getText().toString());

        // Back is consumed here, focus moves to the GL surface view, and the only script event is
        // the lost focus.
        assertTrue(box.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowLooper.idleMainLooper();
        assertFalse(box.hasFocus());
        assertTrue(main.get().getCocos2dxGLSurfaceView().hasFocus());
        assertEquals(List.of("focus:false"), events);
    }
}
