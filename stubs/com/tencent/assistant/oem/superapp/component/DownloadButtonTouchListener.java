// Stand-in for the app-store "superapp" SDK's touch handling of its download button (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.component;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.assistant.oem.superapp.ui.listener.DefaultClickListener;

/** A touch released on the button is a tap: the button acts, then the listener is told. */
public class DownloadButtonTouchListener implements View.OnTouchListener {
    private final DownloadButton button;
    private final DefaultClickListener listener;

    public DownloadButtonTouchListener(DownloadButton button, DefaultClickListener listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            button.onBtnClick();
            if (listener != null) {
                listener.onClick(v);
            }
        }
        return true;
    }
}
