// Stand-in for the app-store "superapp" SDK's close X of its dialog (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.component.dialog;

import android.view.View;

import com.tencent.assistant.oem.superapp.component.listener.DialogButtonClickListener;

/** Closes the dialog, then tells the host's cancel listener (if any). */
public class SDKDialog1CloseListener implements View.OnClickListener {
    private final BaseDialog dialog;

    public SDKDialog1CloseListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogButtonClickListener l = dialog.getAttributeSetter() == null ? null
                : dialog.getAttributeSetter().cancelBtnClickListener;
        if (l != null) {
            l.onClick();
        }
    }
}
