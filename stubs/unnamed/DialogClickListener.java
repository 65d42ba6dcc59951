// Stand-in for the China Unicom SMS pay SDK's default-package helpers (decompiled as package "unnamed"; not served; a plain stand-in).
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.unicom.wounipaysms.dialog.ConfirmPayDialog;

/** A button of the SDK's dialogs: index 0 confirms, 1 cancels; either closes the dialog. */
public class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int index;

    public DialogClickListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog instanceof ConfirmPayDialog && ((ConfirmPayDialog) dialog).listener != null) {
            if (index == 0) {
                ((ConfirmPayDialog) dialog).listener.ok();
            } else {
                ((ConfirmPayDialog) dialog).listener.cancel();
            }
        }
    }
}
