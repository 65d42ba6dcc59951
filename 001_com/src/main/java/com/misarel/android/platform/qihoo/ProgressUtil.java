/*
 * Static helpers that create, retitle and dismiss Android ProgressDialogs. Each show variant
 * returns the shown dialog, or null if building or showing it threw. setText and dismiss both
 * accept null, so a caller can pass the result of show straight to them without its own check.
 */
package com.misarel.android.platform.qihoo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {
    /**
     * create and show a progress dialog
     */
    public static ProgressDialog show(Context context, String title, String content){
        ProgressDialog mProgressDialog = null;
        try {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(content);
            // Cancelable means the back key closes the dialog; only the listener variant of show
            // lets the caller react to that.
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        } catch (Exception e) {
            // Any exception from construction, setters or show() is printed and turned into a null
            // return instead of reaching the caller.
            e.printStackTrace();
            mProgressDialog = null;
        }

        return mProgressDialog;
    }

    public static ProgressDialog show(Context context, int tId, int cId){
        ProgressDialog mProgressDialog = null;
        try {
            mProgressDialog = new ProgressDialog(context);
            // tId and cId are string resource ids. setTitle(int) resolves the title, and
            // context.getText(cId) resolves the message, keeping any styling in the resource.
            mProgressDialog.setTitle(tId);
            mProgressDialog.setMessage(context.getText(cId));
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            mProgressDialog = null;
        }

        return mProgressDialog;
    }

    /**
     * A null title or content leaves that part of the dialog unchanged, and a null dialog makes
     * the call a no-op.
     */
    public static void setText(ProgressDialog dialog, String title, String content) {
        if (dialog != null) {
            if (title != null) {
                dialog.setTitle(title);
            }

            if (content != null) {
                dialog.setMessage(content);
            }
        }
    }

    public static void dismiss(ProgressDialog mProgressDialog){
        // Dialogs that are null or no longer showing are skipped. Exceptions from dismiss() are
        // printed and dropped.
        if (mProgressDialog != null
                && mProgressDialog.isShowing() ) {
            if(mProgressDialog.getWindow() != null){
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static ProgressDialog show(Context context, int tId, int cId, DialogInterface.OnCancelListener okCancelListener){
        ProgressDialog mProgressDialog = null;
        try {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setTitle(tId);
            mProgressDialog.setMessage(context.getText(cId));
            mProgressDialog.setCancelable(true);
            // The listener runs when the user cancels the dialog, which setCancelable(true)
            // allows.
            mProgressDialog.setOnCancelListener(okCancelListener);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            mProgressDialog = null;
        }

        return mProgressDialog;
    }

    public static void setText(ProgressDialog dialog, String title, String content, DialogInterface.OnCancelListener okCancelListener) {
        if (dialog != null) {
            // A null listener keeps whatever listener the dialog already has, in the same way that
            // null title or content keep theirs.
            if (okCancelListener != null) {
                dialog.setOnCancelListener(okCancelListener);
            }
            if (title != null) {
                dialog.setTitle(title);
            }

            if (content != null) {
                dialog.setMessage(content);
            }
        }
    }
}
