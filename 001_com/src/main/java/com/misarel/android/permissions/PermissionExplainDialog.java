/*
 * Builds and shows a centered list dialog explaining the given permissions, with a shared header,
 * a footer chosen by isSetting and rows from ExplainDialogAdapter. The dialog cannot be cancelled
 * by back or outside touch, so it closes only through the footer's confirm or close button, each
 * of which dismisses it and then notifies the optional callback.
 */
package com.misarel.android.permissions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.android.R;
import com.misarel.dialogplus.DialogPlus;
import com.misarel.dialogplus.DialogPlusBuilder;
import com.misarel.dialogplus.ListHolder;
import com.misarel.dialogplus.OnClickListener;

import java.util.ArrayList;

public class PermissionExplainDialog {

    private final static String TAG = PermissionExplainDialog.class.getName();

    public static void showDialog(Context context, Boolean isSetting, ArrayList<String> permissionKeyList, final TwoChoicesCallback callback) {
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(context);
        // Both branches use a ListHolder; only the footer layout differs between the two modes.
        if(isSetting) {
            dialogBuilder.setContentHolder(new ListHolder());
            dialogBuilder.setFooter(R.layout.permission_footer_list_2);
        } else {
            dialogBuilder.setContentHolder(new ListHolder());
            dialogBuilder.setFooter(R.layout.permission_footer_list_1);
        }

        dialogBuilder.setHeader(R.layout.permission_header);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setGravity(Gravity.CENTER);
        // The same isSetting value goes to the adapter, so the row layout matches the footer
        // chosen above.
        dialogBuilder.setAdapter(new ExplainDialogAdapter(context,isSetting,permissionKeyList));
        dialogBuilder.setMargin(80, 0, 80, 0);
        dialogBuilder.setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBuilder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogBuilder.setContentBackgroundResource(R.drawable.permission_corner_background);

        dialogBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Clicks on views other than the two footer buttons are ignored and leave the
                // dialog open.
                int id = view.getId();
                if (id == R.id.footer_confirm_button) {
                    // The dialog is dismissed before the callback runs, and a null callback is
                    // allowed.
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }

                    return;
                } else if (id == R.id.footer_close_button) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }
        });

        DialogPlus dialogPlus = dialogBuilder.create();
        dialogPlus.show();
    }
}
