/*
 * Builds SDKDialogBuilder dialogs for each dialog type from one fixed set of attributes and checks
 * what they show and how their buttons behave. Images come from a local server that returns PNGs
 * 20 px wide for banner URLs and 6 px wide for any other URL, so the loaded widths tell which
 * image went where. Helpers walk the dialog's decor view tree to collect views by class, non-empty
 * texts in tree order and buttons by label. Clicks are observed through the clicks list that the
 * attribute listeners fill.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.assistant.SdkTestState;
import com.tencent.assistant.supersdk.DialogWrapper;
import com.tencent.assistant.supersdk.TADownloadSdkManager;
import com.tencent.assistant.ui.image.AsyncImageView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SDKDialogBuilderTest {
    private ActivityController<MainActivity> main;
    private LocalServer server;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SdkTestState.reset();
        // banner.png is 20 px wide, icon.png 6 px
        server = new LocalServer(r -> LocalServer.reply(r, 200, LocalServer.png(r.uri.contains("banner") ? 20 : 6, 4)));
        main = Launcher.start(null);
        TADownloadSdkManager.getInstance().setContext(main.get());
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.close();
        SdkTestState.reset();
    }

    /**
     * Every type gets the same attributes; the expected texts per type show which of them each
     * layout uses.
     */
    private DialogAttributeSetter attributes(int type) {
        String base = server.url("");
        DialogAttributeSetter a = new DialogAttributeSetter();
        a.dialogType = type;
        a.content = "Play now";
        a.okTxt = "OK";
        a.cancelTxt = "Later";
        a.banner.url = base + "/banner.png";
        a.appInfo.appName = "Fish Tank";
        a.appInfo.iconUrl = base + "/icon.png";
        a.appInfo.categoryName = "休闲";
        // 3 MiB, which type 10 shows as 3.0MB.
        a.appInfo.fileSize = 3L * 1024 * 1024;
        a.okBtnClickListener = () -> clicks.add("ok");
        a.cancelBtnClickListener = () -> clicks.add("cancel");
        return a;
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        // Depth-first with the parent before its children, so results follow the view tree order
        // the text assertions rely on.
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    private static List<View> find(Dialog d, Class<?> type) {
        List<View> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), type, out);
        return out;
    }

    private static List<String> texts(Dialog d) {
        List<String> out = new ArrayList<>();
        for (View v : find(d, TextView.class)) {
            // Empty TextViews are skipped so unused labels in a layout do not appear in the
            // expected lists.
            if (((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static Button button(Dialog d, String text) {
        for (View v : find(d, Button.class)) {
            if (text.equals(((Button) v).getText().toString())) {
                return (Button) v;
            }
        }
        // The failure lists the dialog's texts to show which labels it does have.
        throw new AssertionError("no button " + text + " in " + texts(d));
    }

    private static int loadedWidth(View v) {
        Drawable d = ((AsyncImageView) v).getDrawable();
        // -1 until the view holds a bitmap, so the wait below keeps polling.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void showsTheDialogOfItsTypeAndItsButtonsFire() throws Exception {
        int[] shown = {0};
        DialogWrapper wrapper = new SDKDialogBuilder(attributes(3)).build();
        // Counts shows; a single show must fire it exactly once.
        wrapper.mOnShowListener = () -> shown[0]++;
        wrapper.show(main.get());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SDKDialog3);
        assertTrue(dialog.isShowing());
        assertEquals(1, shown[0]);
        assertEquals(Arrays.asList("Fish Tank", "Play now", "Later", "OK"), texts(dialog));
        List<View> images = find(dialog, AsyncImageView.class);
        // Images load off the test thread; the first AsyncImageView in tree order is the banner,
        // the second the icon.
        Idle.until("the images", () -> loadedWidth(images.get(0)) == 20 && loadedWidth(images.get(1)) == 6);
        assertEquals("banner", 20, loadedWidth(images.get(0)));
        assertEquals("icon", 6, loadedWidth(images.get(1)));

        // OK both fires its listener and dismisses, and the same wrapper can then be shown again
        // for the cancel check.
        button(dialog, "OK").performClick();
        assertFalse(dialog.isShowing());
        wrapper.show(main.get());
        button(ShadowDialog.getLatestDialog(), "Later").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("ok", "cancel"), clicks);
    }

    @Test
    public void everyTypeShowsItsTextsAndItsOkButtonFires() {
        // Row type-1 holds that type's texts; types 5 to 8 repeat the texts of types 1 to 4, type
        // 9 shows only OK and type 10 its download label, name, category and size.
        String[][] expected = {
            {"Play now", "OK"},
            {"Fish Tank", "Play now", "OK"},
            {"Fish Tank", "Play now", "Later", "OK"},
            {"Play now", "Later", "OK"},
            {"Play now", "OK"},
            {"Fish Tank", "Play now", "OK"},
            {"Fish Tank", "Play now", "Later", "OK"},
            {"Play now", "Later", "OK"},
            {"OK"},
            {"下载", "Fish Tank", "休闲", "3.0MB"},
        };
        for (int type = 1; type <= 10; type++) {
            DialogWrapper wrapper = new SDKDialogBuilder(attributes(type)).build();
            assertNotNull("type " + type, wrapper);
            wrapper.mOnShowListener = () -> { };
            wrapper.show(main.get());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("type " + type, Arrays.asList(expected[type - 1]), texts(dialog));
            clicks.clear();
            // Type 10 has no OK label; its download button fires the ok listener.
            button(dialog, type == 10 ? "下载" : "OK").performClick();
            assertEquals("type " + type, Arrays.asList("ok"), clicks);
            wrapper.dismiss();
        }
    }

    @Test
    public void aTouchOnTheDrawnXClosesTheDialog() {
        DialogWrapper wrapper = new SDKDialogBuilder(attributes(1)).build();
        wrapper.mOnShowListener = () -> { };
        wrapper.show(main.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Layout has to run so the X icon has a position and size in the window.
        ShadowLooper.idleMainLooper();
        View icon = ((ViewGroup) find(dialog, XCancelButton.class).get(0)).getChildAt(0);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // Aims at the centre of the X button's first child and dispatches through the decor view
        // as a real tap would.
        float x = at[0] + icon.getWidth() / 2f;
        float y = at[1] + icon.getHeight() / 2f;
        View window = dialog.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Closing through the X reports a cancel click.
        assertEquals(Arrays.asList("cancel"), clicks);
    }

    @Test
    public void unknownTypeOrNoAttributesBuildsNothing() {
        // Types outside 1 to 10, and null attributes, make build return null.
        assertNull(new SDKDialogBuilder(attributes(0)).build());
        assertNull(new SDKDialogBuilder(attributes(11)).build());
        assertNull(new SDKDialogBuilder(null).build());
    }
}
