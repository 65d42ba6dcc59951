/*
 * Callbacks the exit dialog posts through runOnGLThread for button taps, cancellation and ad
 * events.
 */
package com.misarel.miads;

public interface ExitDialogListener {
    void onButtonTapped(int btnType);
    void onDialogCancel(boolean valid);
    void onAdPresent();
    void onAdLoaded();
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(String s);
}
