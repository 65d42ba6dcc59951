/*
 * Wraps android.util.Log, Toast and System.out behind two static switches, both off by default.
 * isOpen gates log, logToast, systemOut and e under the fixed tag, while logFlag gates v, i and d,
 * which take a caller tag.
 */
package com.misarel.gsp.android.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {
    private static String logTag = "GSP";
    private static boolean isOpen = false;
    /**
     * Package-private with no setter here, so only code in this package can turn on v, i and d.
     */
    static boolean logFlag = false;
    public static void log(String log){
        if(isOpen){
            Log.d(logTag,log);
        }
    }

    public static void logToast(Context context, String log){
        if(isOpen){
            Toast.makeText(context, logTag + ":" + log, Toast.LENGTH_SHORT).show();
        }
    }

    public static void systemOut(String log){
        if(isOpen){
            System.out.println(log);
        }
    }

    public static void e(String log, Throwable e){
        if(isOpen){
            Log.e(logTag, log,e);
        }
    }

    public static boolean isOpen() {
        return isOpen;
    }

    public static void setOpen(boolean isOpen) {
        LogUtils.isOpen = isOpen;
    }

    public static void v(String TAG, String msg) {
        if (logFlag) Log.v(TAG, msg);
    }

    public static void i(String TAG, String msg){
        if (logFlag) Log.i(TAG, msg);
    }

    public static void d(String TAG, String msg){
        if (logFlag) Log.d(TAG, msg);
    }

}
