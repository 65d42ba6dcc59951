/*
 * Checks the clipboard round trip. A paste with nothing copied answers success with no data. Text
 * copied through ClipBoardUtil, including non-ASCII characters, comes back unchanged, and every
 * callback runs on the GL thread.
 */
package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misarel.android.Calls;
import com.misarel.android.Idle;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClipBoardUtilTest {

    @Test
    public void copiedTextIsPastedBack() throws Exception {
        ActivityController<MainActivity> main = Launcher.start(null);
        try {
            Calls empty = new Calls();
            ClipBoardUtil.getPasteString(empty);
            // The paste answers asynchronously, so the test waits until a success event is
            // recorded instead of asserting straight away.
            Idle.until("empty paste", () -> empty.has("success"));
            assertEquals("success null", empty.last("success"));

            ClipBoardUtil.copyString("邀请码 AB12");
            Calls calls = new Calls();
            ClipBoardUtil.getPasteString(calls);
            Idle.until("paste", () -> calls.has("success"));
            assertEquals("邀请码 AB12", calls.data);
            assertTrue(calls.allOnGlThread);
        } finally {
            main.pause().stop().destroy();
        }
    }
}
