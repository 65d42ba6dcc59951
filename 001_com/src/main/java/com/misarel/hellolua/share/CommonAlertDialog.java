/*
 * Shows a confirmation dialog that the user can ask not to see again. The choice is stored under
 * the key named by notRemind in the "pre_package_info" preferences. When that flag is already
 * true, the dialog is skipped and onButton1Click(true) is posted through runOnGLThread. Otherwise
 * the dialog is built on the UI thread, and each button posts its callback the same way. Only an
 * accept with the box still checked suppresses later dialogs, because decline and cancel remove
 * the flag.
 */
package com.misarel.hellolua.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.misarel.android.MainActivityHolder;

public class CommonAlertDialog {
    /**
     * MainActivityHolder.ACTIVITY must be set before this runs, since it supplies the preferences,
     * both threads and the dialog's context. With a null callback, every button just closes the
     * dialog.
     */
    public static void buildNetStatusDialog(final String title, final String message, final String tip,
                                            final String notRemind, final String button1label, final String button2label,
                                            final ITrafficAlertDialogCallback callback, final String extra1,
                                            final String extra2) {
        SharedPreferences preferences =
                MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info", Context.MODE_PRIVATE);
        boolean isChecked = preferences.getBoolean(notRemind, false);
        Log.v("CommonAlertDialog", "preferences:" + isChecked);
        if (isChecked) {
            // 不提示
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onButton1Click(true);
                    }
                }
            });
        } else {
            // 一般情况，需要弹窗
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder dlg = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                    dlg.setTitle(title);
                    dlg.setMessage(message);
                    // With cancelable false, the back key and outside touches do not dismiss the
                    // dialog, so the user must pick a button.
                    dlg.setCancelable(false);
                    CheckBox check = new CheckBox(MainActivityHolder.ACTIVITY);
                    check.setText(tip);
                    dlg.setView(check);
                    // Each change is committed immediately, so the stored flag mirrors the box
                    // even before a button is pressed.
                    check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            SharedPreferences preferences =
                                    MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info",
                                            Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean(notRemind, isChecked);
                            editor.commit();
                            Log.v("CommonAlertDialog", "preferences OnChecked:" + isChecked);
                        }
                    });
                    // toggle() checks the box and fires the listener registered just above,
                    // writing true as soon as the dialog is built. The listener must be set before
                    // this call for that write to happen, and "do not remind" is therefore the
                    // default.
                    check.toggle();
                    check.setSelected(true);
                    dlg.setPositiveButton(button1label, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is only read for logging, and the checkbox's stored value
                            // stays as it is. A box left checked means the next call goes straight
                            // to onButton1Click.
                            SharedPreferences preferences =
                                    MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info",
                                            Context.MODE_PRIVATE);
                            boolean isChecked = preferences.getBoolean(notRemind, false);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.commit();
                            Log.v("CommonAlertDialog", "preferences onClick:" + isChecked);
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onButton1Click(true);
                                    }
                                }
                            });
                        }
                    });
                    dlg.setNegativeButton(button2label, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining removes the key, so the next call shows the dialog again
                            // even if the box was checked.
                            SharedPreferences preferences =
                                    MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info",
                                            Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove(notRemind);
                            editor.commit();
                            Log.v("CommonAlertDialog", "preferences " + notRemind);
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onButton2Click(true);
                                    }
                                }
                            });
                        }
                    });
                    // Because the dialog is not cancelable, this runs only if it is cancelled in
                    // code. It then removes the key and calls no callback.
                    dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            SharedPreferences preferences =
                                    MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info",
                                            Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove(notRemind);
                            editor.commit();
                            Log.v("CommonAlertDialog", "preferences " + notRemind);
                        }
                    });
                    dlg.show();
                }
            });
        }
    }
}
