/*
 * Screen recording is a single shared recorder that is driven in steps. startRecord and stopRecord
 * post onto the UI thread. requestStart stores the path and callback and opens the consent screen.
 * onActivityResult either reports a cancel or calls start, which builds the projection, the
 * MediaRecorder and a mirroring virtual display. stop finishes the file, release frees everything,
 * and the result goes back on the GL thread. The mRequesting and mRecorder fields keep a second
 * start from overlapping one that is pending or running.
 */
package com.misarel.android.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.io.File;

/**
 * Records the screen into an MP4 file (H.264, no sound) through MediaProjection.
 * <p>
 * startRecord(path, cb) asks the user for capture consent (request 600002, whose result
 * MainActivity forwards to onActivityResult) and starts recording; stopRecord() ends it. The
 * callback runs on the GL thread: onSuccess(path) once the file is complete, onCancel() when the
 * user declines, onError(code, message) when recording cannot start or finish.
 */
public class ScreenRecorder {
    private static final String TAG = "ScreenRecorder";

    /**
     * MainActivity must forward results under this code; onActivityResult ignores any other code.
     */
    public static final int REQUEST_CODE = 600002;

    /**
     * Passed as the code argument of onError.
     */
    public static final int ERR_UNSUPPORTED = 1;
    public static final int ERR_BUSY = 2;
    public static final int ERR_START = 3;
    public static final int ERR_STOP = 4;

    /** The longer side of the video; larger screens are scaled down for the encoder. */
    private static final int MAX_LONG_SIDE = 1280;

    /**
     * Created on the first get(); the Lua entry points reach it only on the UI thread.
     */
    private static ScreenRecorder instance;

    private String mPath;
    private InvokeCallback mCallback;
    /**
     * True from launching the consent screen until its result arrives.
     */
    private boolean mRequesting = false;
    private MediaProjection mProjection;
    private VirtualDisplay mVirtualDisplay;
    /**
     * Non-null only between a successful start and release.
     */
    private MediaRecorder mRecorder;

    public static ScreenRecorder get() {
        if (instance == null) {
            instance = new ScreenRecorder();
        }
        return instance;
    }

    /** Lua entry: record into path (null or empty: a new file in the cache directory). */
    public static void startRecord(final String path, final InvokeCallback cb) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                get().requestStart(path, cb);
            }
        });
    }

    /** Lua entry: ends the recording; the callback then gets the file path. */
    public static void stopRecord() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                get().stop();
            }
        });
    }

    /**
     * A start still waiting for consent counts as not recording.
     */
    public static boolean isRecording() {
        return get().mRecorder != null;
    }

    private void requestStart(String path, InvokeCallback cb) {
        // A busy request gets error 2, and the running recording keeps its own stored callback.
        if (mRequesting || mRecorder != null) {
            report(cb, ERR_BUSY, "already recording");
            return;
        }
        BaseActivity activity = MainActivityHolder.ACTIVITY;
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            report(cb, ERR_UNSUPPORTED, "media projection unavailable");
            return;
        }
        // For example, an empty path becomes <cacheDir>/record_<millis>.mp4.
        if (path == null || path.length() == 0) {
            path = new File(activity.getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        }
        mPath = path;
        mCallback = cb;
        mRequesting = true;
        // The answer comes back through onActivityResult with REQUEST_CODE.
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || !mRequesting) {
            return;
        }
        mRequesting = false;
        final InvokeCallback cb = mCallback;
        // A declined or empty result leaves the recorder idle, and its callback gets onCancel.
        if (resultCode != Activity.RESULT_OK || data == null) {
            mCallback = null;
            runOnGL(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.onCancel();
                    }
                }
            });
            return;
        }
        // If start fails partway, release frees whatever was already created, and the error
        // message is the text "null" when the exception has none.
        try {
            start(resultCode, data);
        } catch (Exception e) {
            Log.e(TAG, "start recording failed", e);
            release();
            mCallback = null;
            report(cb, ERR_START, String.valueOf(e.getMessage()));
        }
    }

    private void start(int resultCode, Intent data) throws Exception {
        BaseActivity activity = MainActivityHolder.ACTIVITY;
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mProjection = manager.getMediaProjection(resultCode, data);
        if (mProjection == null) {
            throw new IllegalStateException("no media projection");
        }
        // The handler on the main looper makes this stop() run on the same thread as stopRecord's.
        mProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // The system or the user ended the capture: finish the file as stopRecord does.
                stop();
            }
        }, new Handler(Looper.getMainLooper()));

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Scaling fits the longer side to 1280: 2400x1080 gives scale 0.5333, so 1280x576, while a
        // 1280x720 screen keeps scale 1.
        float scale = Math.min(1f, (float) MAX_LONG_SIDE / Math.max(width, height));
        // Encoders want even sizes.
        width = ((int) (width * scale)) & ~1;
        height = ((int) (height * scale)) & ~1;

        File file = new File(mPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        mRecorder = new MediaRecorder();
        mRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setVideoSize(width, height);
        mRecorder.setVideoFrameRate(30);
        // The bit rate is 4 bits per pixel per second; 1280x576 gives 2,949,120 bit/s.
        mRecorder.setVideoEncodingBitRate(4 * width * height);
        mRecorder.setOutputFile(mPath);
        mRecorder.prepare();

        // getSurface is only valid after prepare, and the display must feed it before start so
        // that frames flow as soon as recording begins.
        mVirtualDisplay = mProjection.createVirtualDisplay(TAG, width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mRecorder.getSurface(), null, null);
        mRecorder.start();
        Log.i(TAG, "recording " + width + "x" + height + " into " + mPath);
    }

    private void stop() {
        // Safe to reach twice; the projection's onStop after release finds mRecorder null and
        // returns here.
        if (mRecorder == null) {
            return;
        }
        // The callback is taken and cleared first, so it gets exactly one outcome.
        final InvokeCallback cb = mCallback;
        final String path = mPath;
        mCallback = null;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() leaves no valid file.
            Log.e(TAG, "stop recording failed", e);
            ok = false;
        }
        release();
        if (!ok) {
            // A failed stop leaves an unusable file, so it is removed and error 4 is reported.
            new File(path).delete();
            report(cb, ERR_STOP, "recording too short or failed");
            return;
        }
        runOnGL(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess(path);
                }
            }
        });
    }

    /**
     * mProjection is nulled before projection.stop(), and mRecorder is already null by then, so
     * the onStop callback this triggers ends at stop()'s early return.
     */
    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mProjection != null) {
            MediaProjection projection = mProjection;
            mProjection = null;
            projection.stop();
        }
    }

    /**
     * Errors reach the callback on the GL thread; a null callback is skipped.
     */
    private static void report(final InvokeCallback cb, final int code, final String msg) {
        runOnGL(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onError(code, msg);
                }
            }
        });
    }

    private static void runOnGL(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }
}
