package com.misarel.hellolua.share;

/**
 * Result of CommonAlertDialog.buildNetStatusDialog and of DynamicRequestPermission requests.
 * Implemented by Lua; called on the GL thread.
 */
public interface ITrafficAlertDialogCallback {
    void onButton1Click(boolean result);

    void onButton2Click(boolean result);
}
