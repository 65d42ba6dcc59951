/*
 * Sends error messages to the Android log tagged PushMaster.
 */
package com.misarel.AndroidAnimal.PushMaster;

import android.util.Log;

public class Logger {
    public static final String TAG = "PushMaster";
    public static void e(String msg){
        Log.e(TAG, msg);
    }
}
