// Stand-in for the app-store "superapp" SDK's click listener of its buttons (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.ui.listener;

import android.view.View;

/** Told after the SDK has handled a tap on one of its buttons; does nothing by default. */
public class DefaultClickListener {
    public void onClick(View view) {
    }
}
