/*
 * Copies text to the system clipboard and reads text back from it. Both methods post their work to
 * the holder activity's runOnUiThread. copyString stores a plain-text clip with a null label.
 * getPasteString reads the first item of the primary clip, coerces it to text and passes the
 * result to the callback's onSuccess, which receives null when the clipboard holds nothing.
 */
package com.misarel.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

public class ClipBoardUtil {

    public static void copyString(final String str) {

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            // Copies the captured argument into a field of the Runnable so that run can read it
            // later.
            private String text = str;

            @Override
            public void run() {

                LogUtils.d("ClipBoardUtil", "copystring:" + this.text);

                ClipboardManager clpMgr = (ClipboardManager) MainActivityHolder.ACTIVITY.getSystemService(Context.CLIPBOARD_SERVICE);
                LogUtils.d("ClipBoardUtil", "copystring start");

                // An exception from building or setting the clip is only logged, so the caller
                // gets no failure signal.
                try {
                    ClipData data = ClipData.newPlainText(null, text);
                    clpMgr.setPrimaryClip(data);
                } catch(Exception e){
                    LogUtils.e("ClipBoardUtil", e.getMessage());
                }

            }
        });

    }

    public static void getPasteString(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Context context = MainActivityHolder.ACTIVITY;
                ClipboardManager clpMgr = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                if(clpMgr == null) {
                    LogUtils.d("ClipBoardUtil", "clpMgr == null");
                }
                String pastedString = null;
                ClipData clip = clpMgr.getPrimaryClip();
                // Only the first item is read, and any later items in the clip are ignored.
                if(clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    CharSequence csPasted = item.coerceToText(context);
                    if(csPasted != null) {
                        pastedString = csPasted.toString();
                    }
                }
                // The callback runs on the UI thread inside this Runnable, not on the GL thread.
                if(callback != null) {
                    callback.onSuccess(pastedString);
                }
            }
        });
    }
}
