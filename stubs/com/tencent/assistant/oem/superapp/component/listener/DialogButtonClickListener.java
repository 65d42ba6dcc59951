// Stand-in for the app-store "superapp" SDK's listener of a dialog button (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.component.listener;

/** Set by the host on a dialog's attributes; told when that button is tapped. */
public interface DialogButtonClickListener {
    void onClick();
}
