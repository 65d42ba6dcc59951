package com.misarel.dialogplus;

import android.view.View;

/**
 * Receives clicks on the views of a DialogPlus header and footer that carry an id. The listener
 * tells the buttons apart by view.getId() and decides itself whether to dismiss the dialog.
 */
public interface OnClickListener {
    void onClick(DialogPlus dialog, View view);
}
