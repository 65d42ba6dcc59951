/*
 * Callbacks through which the exit-game native ad code reports to the game: load results,
 * exposure, clicks, errors, closing and video playback. In the shown code, every call is posted
 * through the activity's runOnGLThread.
 */
package com.misarel.AndroidAnimal.ads.sigmob2.exitad;

public interface ExitGameAdCallBack {
    public void onLoadAdSuccess();
    public void onAdStateChanged(String state);
    public void onExitGame();
    public void onGoLevel();
    public void onAdClosed();
    public void onLoadAdFailed(int ec, String em);
    public void onAdExposed();
    public void onAdClicked();
    public void onAdError(int ec, String em);
    public void onVideoStart();
    public void onVideoResume();
    public void onVideoLoad();
    public void onVideoPause();
    public void onVideoError(int ec, String em);
    public void onVideoCompleted();
}
