package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LuaHelperTest {
    private ActivityController<MainActivity> main;
    private LuaState game;

    @Before
    public void setUp() {
        main = Launcher.start(null);
        game = LuaStateFactory.getExistingState(0);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** Runs Lua in the game's state; true when it ran without error. */
    private boolean lua(String chunk) {
        return game.LdoString(chunk) == 0;
    }

    @Test
    public void javaCallsTheGameLuaGlobals() {
        LuaHelper.initLuaEnv(); // the game's Lua calls this at start
        assertTrue(lua("calls = {}\n"
                + "function onAnimalCrashOccurred(msg, flag) calls[#calls + 1] = msg .. ' ' .. tostring(flag) return false end\n"
                + "function onVideoPlayFinished(opt) calls[#calls + 1] = 'video ' .. opt end\n"
                + "function refreshFaqRedDot(n) calls[#calls + 1] = 'faq ' .. (n + 1) end\n"
                + "function setWXJPLoginState(s, d) calls[#calls + 1] = 'wx ' .. s .. ' ' .. d end"));

        assertFalse(LuaHelper.callOnCrashOccurredHandler("boom"));
        LuaHelper.callOnVideoPlayFinished("done");
        LuaHelper.refreshFaqMessageCount(3);
        LuaHelper.setWXJPLoginState("ok", "{\"code\":1}");

        assertTrue(lua("assert(table.concat(calls, ';') == 'boom false;video done;faq 4;wx ok {\"code\":1}')"));
    }

    @Test
    public void absentHandlersLeaveTheGameStackAsItWas() {
        LuaHelper.initLuaEnv();
        assertTrue(lua("onVideoPlayFinished = nil refreshFaqRedDot = nil setWXJPLoginState = nil"));
        game.pushBoolean(true);
        LuaHelper.callOnVideoPlayFinished("done");
        LuaHelper.refreshFaqMessageCount(2);
        LuaHelper.setWXJPLoginState("ok", "{}");
        assertTrue("the game's value is still on top", game.isBoolean(-1));
        game.pop(1);
    }

    @Test
    public void withoutHandlerOrLuaReadyNothingIsCalled() {
        LuaHelper.hasInitLuaEnv = false;
        assertTrue(lua("hits = 0 function refreshFaqRedDot(n) hits = hits + 1 end\n"
                + "function onAnimalCrashOccurred() hits = hits + 1 return false end"));
        // Before the game's Lua has called initLuaEnv, nothing reaches Lua.
        assertTrue(LuaHelper.callOnCrashOccurredHandler("early"));
        LuaHelper.refreshFaqMessageCount(1);
        assertTrue(lua("assert(hits == 0)"));

        LuaHelper.initLuaEnv();
        // No such global, a non-boolean answer, or a Lua error: the default answer (true).
        assertTrue(lua("onAnimalCrashOccurred = nil"));
        assertTrue(LuaHelper.callOnCrashOccurredHandler("x"));
        assertTrue(lua("function onAnimalCrashOccurred() return 'handled' end"));
        assertTrue(LuaHelper.callOnCrashOccurredHandler("x"));
        assertTrue(lua("function onAnimalCrashOccurred() error('bad handler') end"));
        assertTrue(LuaHelper.callOnCrashOccurredHandler("x"));
        LuaHelper.callOnVideoPlayFinished("no handler");
        // The state is still usable afterwards.
        LuaHelper.refreshFaqMessageCount(1);
        assertTrue(lua("assert(hits == 1)"));
        assertEquals(game, LuaStateFactory.getExistingState(0));
    }
}
