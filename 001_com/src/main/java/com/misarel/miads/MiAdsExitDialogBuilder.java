/*
 * Collects a context, button types and a listener, then builds a new MiAdsExitDialog on each
 * showDialog() call and shows it on the UI thread under the tag "miads_exit". The setters return
 * the builder so calls can chain. getDialog() returns the most recently built dialog, which is
 * null before the first show.
 */
package com.misarel.miads;

import android.app.Activity;

import com.misarel.android.MainActivityHolder;

public class MiAdsExitDialogBuilder {

    private Activity context;
    private MiAdsExitDialog dialog;
    private ExitDialogListener listener;

    private int btn1Type = MiAdsExitDialog.BTN_TYPE_EXIT;
    private int btn2Type = MiAdsExitDialog.BTN_TYPE_GO_ON;

    /**
     * Private so that instances come only from createBuilder.
     */
    private MiAdsExitDialogBuilder(){
    };

    public static MiAdsExitDialogBuilder createBuilder(Activity context){
        MiAdsExitDialogBuilder builder = new MiAdsExitDialogBuilder();
        builder.setContext(context);
        return builder;
    }

    /**
     * Uses the main activity as the context, so MainActivityHolder.ACTIVITY must be set before
     * this is called.
     */
    public static MiAdsExitDialogBuilder createBuilder(){
        return createBuilder(MainActivityHolder.ACTIVITY);
    }

    public MiAdsExitDialogBuilder setBtn1Type(int btn1Type) {
        this.btn1Type = btn1Type;
        return this;
    }

    public MiAdsExitDialogBuilder setBtn2Type(int btn2Type) {
        this.btn2Type = btn2Type;
        return this;
    }

    public MiAdsExitDialogBuilder setContext(Activity context) {
        this.context = context;
        return this;
    }

    public MiAdsExitDialogBuilder setDialogListener(ExitDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        // Each call builds a new dialog and replaces the stored reference; an earlier dialog is
        // not dismissed here.
        dialog = MiAdsExitDialog.newInstance(context);
        dialog.setBtn1Type(btn1Type);
        dialog.setBtn2Type(btn2Type);
        dialog.setDialogListener(listener);
        // The local final copy keeps the runnable bound to this dialog even if showDialog runs
        // again before it executes.
        final MiAdsExitDialog shown = dialog;
        // Showing is posted to the UI thread, so showDialog can be called from another thread; the
        // fragment manager comes from the builder's context.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shown.show(context.getFragmentManager(), "miads_exit");
            }
        });
    }

    public MiAdsExitDialog getDialog() {
        return dialog;
    }
}
