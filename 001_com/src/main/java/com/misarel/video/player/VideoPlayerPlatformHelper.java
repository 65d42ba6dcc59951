/*
 * Ties the video player to the host activity's lifecycle, forwarding resume, pause, destroy and
 * back-press events to the player logic held by the VideoPlayerManager singleton. Each forwarding
 * method first checks VideoPlayerManager.hasInit(), so events that arrive before the manager is
 * initialized are dropped. The remaining application, permission, result and intent callbacks are
 * left empty.
 */
package com.misarel.video.player;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelperEx;

public class VideoPlayerPlatformHelper implements SocialPlatformHelperEx {
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {
        // Checked on every event rather than once, because the activity can resume before the
        // player manager has been initialized.
        if (VideoPlayerManager.hasInit()) {
            VideoPlayerManager.getInstance().getVideoPlayerLogic().onPlayerResume();
        }
    }

    @Override
    public void onActivityPause() {
        if (VideoPlayerManager.hasInit()) {
            VideoPlayerManager.getInstance().getVideoPlayerLogic().onPlayerPause();
        }
    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityDestroy() {
        if (VideoPlayerManager.hasInit()) {
            // Destroy goes to the player only after the init check, like resume and pause.
            VideoPlayerManager.getInstance().getVideoPlayerLogic().onPlayerDestroy();
        }
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityNewIntent(Intent data) {

    }

    @Override
    public boolean onBackPressed() {
        if (VideoPlayerManager.hasInit()) {
            // The player logic decides whether it consumed the press, and its answer is returned
            // unchanged.
            return VideoPlayerManager.getInstance().getVideoPlayerLogic().onBackPressed();
        }
        // With no initialized player, the press is reported as not handled.
        return false;
    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

    }

    @Override
    public void onAppAttachBaseContext(Application application, Context base){

    }
}
