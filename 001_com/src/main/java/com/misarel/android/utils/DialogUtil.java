/*
 * Shows modal dialogs for the game and launches a web-view activity. The dialog is either a
 * two-button confirmation or the same with an editable text field. Dialogs are built on the UI
 * thread through runOnUiThread. Button presses and the back key are reported to the InvokeCallback
 * through runOnGLThread, so game-side handlers run on the GL thread rather than the UI thread.
 * showYoukuView starts the web-view activity for a result and keeps its callback in the public
 * static shareCallback, where code receiving that result can reach it.
 */
package com.misarel.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.youku.YoukuWebviewActivity;

public class DialogUtil {

    /**
     * Request code passed to startActivityForResult, so the result arrives in onActivityResult
     * with the value 400001.
     */
    public final static int YOUKU_PLAYER_REQUEST = 400001;
    public final static int YOUKU_PLAYER_RESULT = 500001;


    /**
     * Holds a single callback slot, so a second showYoukuView call replaces the first callback.
     */
    public static InvokeCallback shareCallback = null;

    public static void alertDialog(final String message, final String yesText, final String noText, final InvokeCallback callback){
        Log.i("DialogUtil","alertDialog enter.");

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            // The flag lives in this Runnable, so each dialog starts with its own count of back
            // presses.
            private boolean isInit = false;

            @Override
            public void run() {
                AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                // Because the dialog is not cancelable, back presses and outside touches do not
                // close it by default, and the key listener below supplies the back behaviour.
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(yesText, new  DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,  int id) {
                                // AlertDialog buttons dismiss the dialog on click. The callback is
                                // handed to the GL thread, and a null callback throws a
                                // NullPointerException there.
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(null);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(noText, new  DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,  int id) {
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCancel();
                                    }
                                });
                            }
                        })
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                // A back press delivers both DOWN and UP events, and only UP is
                                // counted here. The first UP just sets isInit and is swallowed.
                                // The second UP dismisses the dialog and calls onCancel, so a
                                // player must press back twice to cancel. Returning true consumes
                                // both events.
                                if(i == KeyEvent.KEYCODE_BACK
                                        && keyEvent.getAction()== KeyEvent.ACTION_UP) {
                                    if (isInit) {
                                        dialogInterface.dismiss();
                                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onCancel();
                                            }
                                        });
                                    }
                                    isInit = true;
                                    return true;
                                }
                                return false;
                            }
                        });
                builder.create().show();
            }
        });
        // This may be logged before the dialog is built, because runOnUiThread queues the Runnable
        // when it is called from another thread.
        Log.i("DialogUtil","alertDialog end.");
    }


    public static void dialogWithEditor(final String message, final String positiveButtonText,
                                        final String negativeButtonText, final String defaultText,
                                        final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            private boolean isInit = false;

            @Override
            public void run() {
                // The field is created inside the UI-thread Runnable, since views must be built on
                // that thread.
                final EditText editText = new EditText(MainActivityHolder.ACTIVITY);
                editText.setFocusable(true);
                // A null default leaves the field empty instead of showing any text.
                if(defaultText != null) {
                    editText.setText(defaultText);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                builder.setView(editText);
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(positiveButtonText, new  DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,  int id) {
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Passes the field's current contents as a String to
                                        // onSuccess. The field is read only after the positive
                                        // button has been pressed.
                                        callback.onSuccess(editText.getText().toString());
                                    }
                                });
                            }
                        })
                        .setNegativeButton(negativeButtonText, new  DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,  int id) {
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCancel();
                                    }
                                });
                            }
                        })
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                if(i == KeyEvent.KEYCODE_BACK
                                        && keyEvent.getAction()== KeyEvent.ACTION_UP) {
                                    // Uses the same two-press rule as alertDialog: the first back
                                    // UP is swallowed and the second one dismisses and cancels.
                                    if (isInit) {
                                        dialogInterface.dismiss();
                                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onCancel();
                                            }
                                        });
                                    }
                                    isInit = true;
                                    return true;
                                }
                                return false;
                            }
                        });
                builder.create().show();
            }
        });
    }


    public static void showYoukuView(String youkuid, InvokeCallback invokeCallback){

        shareCallback = invokeCallback;

        Activity activity = MainActivityHolder.ACTIVITY;
        Intent intent = new Intent(activity, YoukuWebviewActivity.class);
        // The id is passed under the extra key "html_content".
        intent.putExtra("html_content", youkuid);
        activity.startActivityForResult(intent, YOUKU_PLAYER_REQUEST);
    }

    public static void main(String[] args) {

    }
}
