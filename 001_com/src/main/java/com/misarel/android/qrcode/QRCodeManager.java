package com.misarel.android.qrcode;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.camera.CameraConfigurationManager;
import com.misarel.android.camera.CameraPreview;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * The old full-screen QR scanner. {@link #readQR} puts a CameraPreview over the game, runs the
 * back camera and decodes preview frames with ZBar until a code is found, the user closes the
 * view, or the camera fails. The callback runs on the GL thread: onSuccess(String text),
 * onCancel(), or onError(code, message).
 */
public class QRCodeManager implements Camera.PreviewCallback {
    private static final String TAG = "QRCodeManager";

    public static final int ERR_OPEN_CAMERA = 1;
    public static final int ERR_PREVIEW = 2;

    private static QRCodeManager instance;

    private CameraPreview mPreview;
    private Camera mCamera;
    private int mCameraId;
    private SurfaceHolder mHolder;
    private CameraConfigurationManager mConfigManager;
    private InvokeCallback mCallback;
    private ImageScanner mScanner;
    private ExecutorService mDecoder;
    private boolean mPreviewing = false;
    private int mFrameWidth;
    private int mFrameHeight;

    public static QRCodeManager get() {
        if (instance == null) {
            instance = new QRCodeManager();
        }
        return instance;
    }

    /**
     * Opens the scanner (Lua entry). tip1 and tip2 are the two hint lines of the view. A call
     * while a scan is open is ignored.
     */
    public static void readQR(final String tip1, final String tip2, final InvokeCallback cb) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QRCodeManager.get().show(tip1, tip2, cb);
            }
        });
    }

    private void show(String tip1, String tip2, InvokeCallback cb) {
        if (mPreview != null) {
            return;
        }
        mCallback = cb;
        if (!openCamera()) {
            finish();
            return;
        }
        mConfigManager = new CameraConfigurationManager(MainActivityHolder.ACTIVITY);
        mPreview = new CameraPreview(MainActivityHolder.ACTIVITY, this, tip1, tip2);
        MainActivityHolder.ACTIVITY.getFrameLayout().addView(mPreview);
    }

    /** The close button of the view: ends the scan with onCancel. */
    public void readQRCancel() {
        if (mPreview == null) {
            return;
        }
        final InvokeCallback cb = mCallback;
        finish();
        runOnGL(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onCancel();
                }
            }
        });
    }

    /**
     * Called by the view whenever its surface gets a size. (Re)starts the preview on this holder
     * and asks for a frame to decode.
     */
    public void startPreview(SurfaceHolder holder) {
        mHolder = holder;
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(holder);
            Rect frame = holder.getSurfaceFrame();
            if (frame == null && mPreview != null) {
                // Not every holder reports its frame; the full-screen view has the surface's size.
                frame = new Rect(0, 0, mPreview.getWidth(), mPreview.getHeight());
            }
            mConfigManager.initFromCameraParameters(mCamera, frame.width(), frame.height());
            mConfigManager.setDesiredCameraParameters(mCamera, mCameraId);
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            mFrameWidth = size.width;
            mFrameHeight = size.height;
            mCamera.startPreview();
            mPreviewing = true;
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            Log.e(TAG, "startPreview failed", e);
            fail(ERR_PREVIEW, String.valueOf(e.getMessage()));
        }
    }

    /** Releases the camera while the activity is paused; an open scan view stays in place. */
    public void onActivityPause() {
        if (mCamera != null) {
            releaseCamera();
        }
    }

    /** Reopens the camera for an open scan; the preview restarts once the surface is ready. */
    public void onActivityResume() {
        if (mPreview == null || mCamera != null) {
            return;
        }
        if (!openCamera()) {
            finish();
            return;
        }
        if (mHolder != null && mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
            startPreview(mHolder);
        }
    }

    /** A preview frame (NV21, so its first width×height bytes are the grey Y800 plane). */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (data == null || !mPreviewing) {
            return;
        }
        final int width = mFrameWidth;
        final int height = mFrameHeight;
        if (mDecoder == null) {
            mDecoder = Executors.newSingleThreadExecutor();
        }
        mDecoder.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDecoded(camera, text);
                    }
                });
            }
        });
    }

    private String decode(byte[] data, int width, int height) {
        try {
            if (width <= 0 || height <= 0 || data.length < width * height) {
                return null;
            }
            if (mScanner == null) {
                mScanner = new ImageScanner();
                mScanner.setConfig(0, 0, 1);
            }
            Image barcode = new Image(width, height, "Y800");
            barcode.setData(Arrays.copyOf(data, width * height));
            mScanner.scanImage(barcode);
            Iterator<Symbol> it = mScanner.getResults().iterator();
            if (it.hasNext()) {
                return it.next().getData();
            }
        } catch (Exception e) {
            Log.w(TAG, "decode failed: " + e.getMessage());
        }
        return null;
    }

    private void onDecoded(Camera camera, String text) {
        // A frame of a camera that has since been released or switched is dropped.
        if (camera != mCamera || !mPreviewing) {
            return;
        }
        if (text == null) {
            mCamera.setOneShotPreviewCallback(this);
            return;
        }
        final InvokeCallback cb = mCallback;
        final String result = text;
        finish();
        runOnGL(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess(result);
                }
            }
        });
    }

    private boolean openCamera() {
        try {
            int count = Camera.getNumberOfCameras();
            if (count == 0) {
                fail(ERR_OPEN_CAMERA, "no camera");
                return false;
            }
            mCameraId = 0;
            for (int i = 0; i < count; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCameraId = i;
                    break;
                }
            }
            mCamera = Camera.open(mCameraId);
            if (mCamera == null) {
                fail(ERR_OPEN_CAMERA, "open camera failed");
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            mCamera = null;
            fail(ERR_OPEN_CAMERA, String.valueOf(e.getMessage()));
            return false;
        }
    }

    private void releaseCamera() {
        mPreviewing = false;
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception e) {
                Log.w(TAG, "stopPreview failed: " + e.getMessage());
            }
            mCamera.release();
            mCamera = null;
        }
    }

    /** Reports an error once and closes the scan. */
    private void fail(final int code, final String msg) {
        final InvokeCallback cb = mCallback;
        finish();
        runOnGL(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onError(code, msg);
                }
            }
        });
    }

    /** Releases the camera, removes the view and forgets the callback. */
    private void finish() {
        releaseCamera();
        mCallback = null;
        mHolder = null;
        if (mPreview != null) {
            MainActivityHolder.ACTIVITY.getFrameLayout().removeView(mPreview);
            mPreview = null;
        }
    }

    private static void runOnGL(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }
}
