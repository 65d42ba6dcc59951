package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.misarel.android.MainActivityHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Staged loading of a native library (the engine's libhegame stand-in is on the library path). */
@RunWith(RobolectricTestRunner.class)
public class SoLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadsOnTheFirstAllowedStageAndRecordsIt() {
        MainActivityHolder.setCmgame(false);
        SoLoader loader = new SoLoader(app, "hegame");
        loader.loadOnStage(SoLoader.LOAD_STAGE_APP_CREATE);
        assertEquals(SoLoader.LOAD_STAGE_APP_CREATE, loader.getLoadStage());
        assertTrue(loader.canLoadOnStage(SoLoader.LOAD_STAGE_APP_CREATE));
        assertTrue(MainActivityHolder.isCmgame());

        // Later launches: the recorded stage wins, and the SDK result is kept for that stage.
        SoLoader next = new SoLoader(app, "hegame");
        next.loadOnStage(SoLoader.LOAD_STAGE_SDK_INIT);
        assertEquals(SoLoader.LOAD_STAGE_APP_CREATE, next.getLoadStage());
        next.setSDKInitResult(false);
        assertFalse(next.canLoadOnStage(SoLoader.LOAD_STAGE_APP_CREATE));
        assertTrue(app.getSharedPreferences("so_load", Context.MODE_PRIVATE).contains("load_stage_hegame"));
    }

    @Test
    public void aStageWhoseLoadDidNotFinishIsSkipped() {
        SoLoader loader = new SoLoader(app, "hegame");
        // A load on the app-create stage crashed last time: the flag was left false.
        loader.setCanLoadOnStage(SoLoader.LOAD_STAGE_APP_CREATE, false);
        loader.loadOnStage(SoLoader.LOAD_STAGE_APP_CREATE);
        assertEquals(SoLoader.LOAD_STAGE_NONE, loader.getLoadStage());
        loader.loadOnStage(SoLoader.LOAD_STAGE_SDK_INIT);
        assertEquals(SoLoader.LOAD_STAGE_SDK_INIT, loader.getLoadStage());
        assertTrue(loader.canLoadOnStage(SoLoader.LOAD_STAGE_SDK_INIT));
    }
}
