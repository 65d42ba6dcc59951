// Stand-in for LuaJava's LuaStateFactory (not served; each state hands its work on to LuaJ, org.luaj:luaj-jse).
package org.keplerproject.luajava;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the Lua states of the process by index. A new state takes the lowest free index, so the
 * first state (the one the engine creates for the game at start) is #0; a closed state frees its
 * index.
 */
public final class LuaStateFactory {
    private static final List<LuaState> states = new ArrayList<LuaState>();

    private LuaStateFactory() {
    }

    public static synchronized LuaState newLuaState() {
        int index = states.indexOf(null);
        if (index < 0) {
            index = states.size();
            states.add(null);
        }
        LuaState state = new LuaState(index);
        states.set(index, state);
        return state;
    }

    /** The open state with this index, or null. */
    public static synchronized LuaState getExistingState(int index) {
        if (index < 0 || index >= states.size()) {
            return null;
        }
        return states.get(index);
    }

    static synchronized void removeLuaState(int index) {
        if (index >= 0 && index < states.size()) {
            states.set(index, null);
        }
    }
}
