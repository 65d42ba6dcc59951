package com.misarel.android.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A SurfaceView that plays one video with MediaPlayer (used by VideoPlayer's layouts as
 * svVideo). setVideo takes an absolute file path, an http(s) URL, or an asset path. Playback
 * starts once both the surface and the player are ready and pauses while the surface is gone;
 * the listener hears onVideoPrepared() when playback first starts, and onVideoFinish(false) at
 * the end, or when the video cannot be played.
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface OnStatusListener {
        void onVideoPrepared();

        /** @param skipped true when the player skipped the video, false when it ended */
        void onVideoFinish(boolean skipped);
    }

    private static final String TAG = "VideoView";

    private OnStatusListener mListener;
    private MediaPlayer mPlayer;
    private boolean mSurfaceReady = false;
    private boolean mPrepared = false;
    private boolean mReported = false;

    public VideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnStatusListener(OnStatusListener listener) {
        mListener = listener;
    }

    /** Loads the video; it plays as soon as it is prepared and the surface exists. */
    public void setVideo(String path) {
        release();
        if (path == null || path.length() == 0) {
            finishWithError("empty video path");
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            if (path.startsWith("/") || path.startsWith("http://") || path.startsWith("https://")) {
                mPlayer.setDataSource(path);
            } else {
                AssetFileDescriptor afd = getContext().getAssets().openFd(path);
                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }
            if (mSurfaceReady) {
                mPlayer.setDisplay(getHolder());
            }
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + path, e);
            release();
            finishWithError(String.valueOf(e.getMessage()));
        }
    }

    /** Stops playback and releases the player. */
    public void stop() {
        release();
    }

    private void release() {
        mPrepared = false;
        mReported = false;
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void startIfReady() {
        if (mPlayer != null && mPrepared && mSurfaceReady && !mPlayer.isPlaying()) {
            mPlayer.start();
            // Reported once per video, not again when playback resumes on a new surface.
            if (!mReported && mListener != null) {
                mReported = true;
                mListener.onVideoPrepared();
            }
        }
    }

    private void finishWithError(String reason) {
        Log.w(TAG, "video finished without playing: " + reason);
        if (mListener != null) {
            mListener.onVideoFinish(false);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
        startIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mPlayer != null) {
            // Paused while there is nothing to show; surfaceCreated resumes it.
            if (mPrepared && mPlayer.isPlaying()) {
                mPlayer.pause();
            }
            mPlayer.setDisplay(null);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        startIfReady();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onVideoFinish(false);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        finishWithError("MediaPlayer error " + what + "/" + extra);
        return true;
    }
}
