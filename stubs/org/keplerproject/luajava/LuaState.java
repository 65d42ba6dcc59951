// Stand-in for LuaJava's LuaState (not served; it runs Lua for real by handing on to LuaJ, org.luaj:luaj-jse).
package org.keplerproject.luajava;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

/**
 * One Lua state: LuaJ globals and a value stack used as the C API's stack is. Indexes count from
 * 1 at the bottom, negative ones from -1 at the top. A Lua error in call throws LuaError.
 */
public class LuaState {
    private final int index;
    private final Globals globals = new Globals();
    private final List<LuaValue> stack = new ArrayList<LuaValue>();
    private boolean closed = false;

    LuaState(int index) {
        this.index = index;
        LoadState.install(globals);
        LuaC.install(globals);
    }

    /** Opens the standard libraries and luajava. */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        globals.load(new LuajavaLib());
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            stack.clear();
            LuaStateFactory.removeLuaState(index);
        }
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /**
     * Runs a chunk of Lua in this state, as the engine runs the game's scripts. Returns 0, or 1
     * with the error message pushed.
     */
    public synchronized int LdoString(String chunk) {
        try {
            globals.load(chunk, "=chunk").call();
            return 0;
        } catch (LuaError e) {
            stack.add(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return 1;
        }
    }

    public synchronized void getGlobal(String name) {
        stack.add(globals.get(name));
    }

    public synchronized boolean isFunction(int idx) {
        return at(idx).isfunction();
    }

    public synchronized boolean isBoolean(int idx) {
        return at(idx).isboolean();
    }

    /** Lua truth: false only for nil and false. */
    public synchronized boolean toBoolean(int idx) {
        return at(idx).toboolean();
    }

    public synchronized void pushString(String s) {
        stack.add(s == null ? LuaValue.NIL : LuaValue.valueOf(s));
    }

    public synchronized void pushBoolean(boolean b) {
        stack.add(LuaValue.valueOf(b));
    }

    public synchronized void pushInteger(int n) {
        stack.add(LuaValue.valueOf(n));
    }

    public synchronized void pop(int n) {
        for (int i = 0; i < n && !stack.isEmpty(); i++) {
            stack.remove(stack.size() - 1);
        }
    }

    /**
     * Calls the function below the nArgs arguments on top of the stack, pops both and pushes
     * nResults results (all of them for a negative count).
     */
    public synchronized void call(int nArgs, int nResults) {
        int base = stack.size() - nArgs - 1;
        if (base < 0) {
            throw new LuaError("call: stack holds no function and " + nArgs + " arguments");
        }
        LuaValue fn = stack.get(base);
        LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]);
        stack.subList(base, stack.size()).clear();
        Varargs results = fn.invoke(args);
        int count = nResults < 0 ? results.narg() : nResults;
        for (int i = 1; i <= count; i++) {
            stack.add(results.arg(i));
        }
    }

    private LuaValue at(int idx) {
        int pos = idx < 0 ? stack.size() + idx : idx - 1;
        if (pos < 0 || pos >= stack.size()) {
            return LuaValue.NIL;
        }
        return stack.get(pos);
    }
}
