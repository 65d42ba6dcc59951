/*
 * Launches a native process with Runtime.exec, from either one whitespace-split command string or
 * an argument array, and returns the Process for the caller to read and wait on.
 */
package com.misarel.gsp.android.utils;

public class RuntimeHelper {
    public static Process doExec(String command) throws Exception {
        Runtime runtime = Runtime.getRuntime();
        return runtime.exec(command);
    }

    public static Process doExec(String[] commands) throws Exception {
        Runtime runtime = Runtime.getRuntime();
        return runtime.exec(commands);
    }
}
