/*
 * Bridges Java to a luajava Lua state. initLuaEnv() creates a state, opens its libraries and sets
 * hasInitLuaEnv. The callback methods then fetch state 0 from LuaStateFactory, look up a named
 * global and call it with their arguments. Each callback returns quietly if the environment is not
 * initialised, the state is missing or closed, or the global is not a function, and it logs
 * exceptions instead of throwing them. The createXxxArray helpers return new arrays of the given
 * size.
 */
package com.misarel.android;

import android.util.Log;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class LuaHelper {
  static final String TAG = LuaHelper.class.getName();
  static boolean hasInitLuaEnv = false;

  public static void initLuaEnv() {
    // The new state is not kept in a field; the callbacks find it again through
    // LuaStateFactory.getExistingState(0).
    LuaState L = LuaStateFactory.newLuaState();
    L.openLibs();
    hasInitLuaEnv = true;
    Log.d(TAG, "initLuaEnv successfully");
  }

  public static long[] createLongArray(int size) {
    return new long[size];
  }
  public static int[] createIntArray(int size) {
    return new int[size];
  }
  public static double[] createDoubleArray(int size) {
    return new double[size];
  }
  public static float[] createFloatArray(int size) {
    return new float[size];
  }
  public static String[] createStringArray(int size) {
    return new String[size];
  }

  /**
   * Returns true unless the Lua handler returns a boolean. A handler returning false yields false,
   * while nil or a non-boolean result keeps true.
   */
  public static boolean callOnCrashOccurredHandler(String e) {
    boolean returnValue = true;

    if (!hasInitLuaEnv) {
      return returnValue;
    }

    try {
      LuaState L = LuaStateFactory.getExistingState(0);
      if (L == null || L.isClosed()) {
        return returnValue;
      }
      L.getGlobal("onAnimalCrashOccurred");

      if (L.isFunction(-1)) {
        L.pushString(e);
        // The handler always receives false as its second argument.
        L.pushBoolean(false);
        L.call(2, 1);
        if (L.isBoolean(-1)) {
          returnValue = L.toBoolean(-1);
        }
      }
      // Pops either the single result of the call or the non-function global, so the stack is
      // balanced on both paths.
      L.pop(1);
    } catch (Exception ex) {
      Log.e(TAG, ex.toString());
    }
    return returnValue;
  }

  public static void callOnVideoPlayFinished(String option) {
    if (!hasInitLuaEnv) {
      return;
    }

    try {
      LuaState L = LuaStateFactory.getExistingState(0);
      if (L == null || L.isClosed()) {
        return;
      }
      L.getGlobal("onVideoPlayFinished");

      if (L.isFunction(-1)) {
        L.pushString(option);
        // call(1, 0) consumes the function and its argument, so only the else branch needs a pop.
        L.call(1, 0);
      } else {
        L.pop(1);
      }
    } catch (Exception ex) {
      Log.e(TAG, ex.toString());
    }
  }

  public static void refreshFaqMessageCount(int count) {
    if (!hasInitLuaEnv) {
      return;
    }

    try {
      LuaState L = LuaStateFactory.getExistingState(0);
      if (L == null || L.isClosed()) {
        return;
      }

      L.getGlobal("refreshFaqRedDot");

      if (L.isFunction(-1)) {
        L.pushInteger(count);
        L.call(1, 0);
      } else {
        L.pop(1);
      }
    } catch (Exception ex) {
      Log.e(TAG, ex.toString());
    }
  }

  public static void setWXJPLoginState(String state, String data) {
    if (!hasInitLuaEnv) {
      return;
    }

    try {
      LuaState L = LuaStateFactory.getExistingState(0);
      if (L == null || L.isClosed()) {
        return;
      }

      L.getGlobal("setWXJPLoginState");

      if (L.isFunction(-1)) {
        L.pushString(state);
        L.pushString(data);
        L.call(2, 0);
      } else {
        L.pop(1);
      }
    } catch (Exception ex) {
      Log.e(TAG, ex.toString());
    }
  }
}
