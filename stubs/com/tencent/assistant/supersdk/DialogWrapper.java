// Stand-in for the app-store "superapp" SDK's dialog handle (the SDK core is not served by any registry).
package com.tencent.assistant.supersdk;

import android.app.Activity;

/** A dialog the SDK builds and the host shows. mOnShowListener is told once it is shown. */
public abstract class DialogWrapper {
    public interface OnShowListener {
        void onShow();
    }

    public OnShowListener mOnShowListener;

    public abstract void show(Activity activity);

    public abstract void dismiss();
}
