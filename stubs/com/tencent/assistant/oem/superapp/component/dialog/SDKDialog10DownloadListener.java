// Stand-in for the app-store "superapp" SDK's download button of its dialog (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.component.dialog;

import android.view.View;

import com.tencent.assistant.oem.superapp.component.listener.DialogButtonClickListener;

/** Closes the dialog, then tells the host's ok listener (if any). */
public class SDKDialog10DownloadListener implements View.OnClickListener {
    private final BaseDialog dialog;

    public SDKDialog10DownloadListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogButtonClickListener l = dialog.getAttributeSetter() == null ? null
                : dialog.getAttributeSetter().okBtnClickListener;
        if (l != null) {
            l.onClick();
        }
    }
}
