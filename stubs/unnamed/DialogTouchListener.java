// Stand-in for the China Unicom SMS pay SDK's default-package helpers (decompiled as package "unnamed"; not served; a plain stand-in).
package unnamed;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

/** Dims a button of the SDK's dialogs while it is pressed; the click itself goes on. */
public class DialogTouchListener implements View.OnTouchListener {
    public DialogTouchListener(Dialog dialog, int index) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.setAlpha(event.getAction() == MotionEvent.ACTION_DOWN ? 0.6f : 1f);
        return false;
    }
}
