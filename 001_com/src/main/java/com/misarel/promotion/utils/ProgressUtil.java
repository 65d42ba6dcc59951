package com.misarel.promotion.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A spinning progress dialog over the promotion's host screen.
 */
public class ProgressUtil {
    public static ProgressDialog show(Activity activity, CharSequence title, CharSequence message) {
        return ProgressDialog.show(activity, title, message, true);
    }

    /** Closes the dialog if it is still showing. */
    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
