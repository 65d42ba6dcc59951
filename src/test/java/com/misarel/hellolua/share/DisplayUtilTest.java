/*
 * Checks DisplayUtil against Robolectric shadows: memory figures read from the ActivityManager and
 * the low-memory rule, and the safe-area insets with and without a shown navigation bar, including
 * what is passed on to SafeAreaUtil and the Cocos2dx renderer. setUp starts a fresh activity for
 * each test and tearDown ends it.
 */
package com.misarel.hellolua.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import com.misarel.android.utils.SafeAreaUtil;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * Pixel size of a framework dimen looked up by name in the system resources.
     */
    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        return res.getDimensionPixelSize(res.getIdentifier(name, "dimen", "android"));
    }

    @Test
    public void memoryFiguresComeFromTheActivityManager() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Shifting by 20 multiplies by 2^20, so these are 4000, 1000 and 200 MiB in bytes.
        info.totalMem = 4000L << 20;
        info.availMem = 1000L << 20;
        info.threshold = 200L << 20;
        ActivityManager am = (ActivityManager) main.get().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(info);

        assertEquals(4000L << 20, DisplayUtil.getSysMemory());
        assertEquals(1000L << 20, DisplayUtil.getSysFreeMemory());
        // Used memory is total minus available: 4000 − 1000 = 3000 MiB.
        assertEquals(3000L << 20, DisplayUtil.getSysUsedMemory());
        assertEquals(200L << 20, DisplayUtil.getSysMemoryThreshold());
        // The summary lists available, total and threshold bytes in that order.
        assertEquals("F:" + (1000L << 20) + " A:" + (4000L << 20) + " T:/" + (200L << 20), MainActivity.getMemoryInfo());

        // Low when available memory is at most threshold x rate, or at most the fixed MB.
        assertFalse(DisplayUtil.getSysLowMemory(4.9f, 999f));
        // 200 × 4.9 = 980 MiB and the fixed 999 MiB are both below the 1000 MiB available, so not
        // low; 200 × 5 = 1000 MiB equals it, so low, and a fixed 1000 MiB is low even though rate
        // 1 gives only 200 MiB.
        assertTrue(DisplayUtil.getSysLowMemory(5f, 999f));
        assertTrue(DisplayUtil.getSysLowMemory(1f, 1000f));
    }

    @Test
    public void safeAreaWithoutNotchUsesTheEstimatesAndReachesTheRenderer() {
        DisplayUtil.initSafeArea();
        // Expectations follow the estimates: a third of the status bar height but at least 30 px
        // on top, a quarter of the navigation bar height but at least 25 px at the bottom; a 60 px
        // status bar, say, gives 20 and is raised to 30.
        int top = Math.max(systemDimen("status_bar_height") / 3, 30);
        int bottom = Math.max(systemDimen("navigation_bar_height") / 4, 25);
        SafeAreaUtil.EdgeInsets insets = SafeAreaUtil.getSafeEdgeInsets();
        assertEquals(top, insets.getTop());
        assertEquals(bottom, insets.getBottom());
        assertEquals(top, SafeAreaUtil.getNativeViewEdgeInsets().getTop());
        // The native view keeps the top inset but gets no bottom inset.
        assertEquals(0, SafeAreaUtil.getNativeViewEdgeInsets().getBottom());
        // The renderer receives top and bottom in the first and third places, with zeros in the
        // others.
        assertArrayEquals(new int[]{top, 0, bottom, 0},
                Cocos2dxGLSurfaceView.getInstance().getCocos2dxRenderer().getSafeEdgeInsets());
    }

    @Test
    public void safeAreaCountsAShownNavigationBar() {
        ShadowDisplay display = shadowOf(main.get().getWindowManager().getDefaultDisplay());
        display.setWidth(1080);
        display.setHeight(2160);
        display.setRealWidth(1080);
        // The real height exceeds the app height by 2340 − 2160 = 180 px, which is read as a shown
        // navigation bar of that height.
        display.setRealHeight(2340);
        assertTrue(DisplayUtil.isNavigationBarShow());
        assertEquals(180, DisplayUtil.getNavigationBarHeight(0));

        DisplayUtil.initSafeArea();
        // With the bar shown, the bottom inset is the full system navigation bar height rather
        // than the quarter estimate.
        assertEquals(systemDimen("navigation_bar_height"), SafeAreaUtil.getSafeEdgeInsets().getBottom());
        // The renderer gets the real screen size, not the app's.
        assertArrayEquals(new int[]{1080, 2340},
                Cocos2dxGLSurfaceView.getInstance().getCocos2dxRenderer().getScreenRealSize());
    }
}
