package com.misarel.hellolua.share;

/**
 * Result of the dialogs built by DisplayUtil (build1ButtonDialog, build2ButtonDialog,
 * buildInputDialog). Implemented by Lua; called on the GL thread.
 */
public interface IDialogCallback {
    void onButton1Click();

    void onButton2Click();

    void onCancel();

    /**
     * The text typed into an input dialog, delivered before onButton1Click.
     */
    void onTextInput(String text);
}
