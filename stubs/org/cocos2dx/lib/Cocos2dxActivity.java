// Stand-in for the Cocos2d-x engine's Java class (the engine is not rebuilt here).
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The game activity: a FrameLayout content view holding the GL view. GL-thread work runs on the
 * main looper; nothing is rendered.
 */
public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";
    /** Longest side of the thumbnail that snapshot writes. */
    private static final int THUMB_MAX_SIDE = 150;

    private static Cocos2dxActivity sContext;

    protected FrameLayout mFrameLayout;
    protected Cocos2dxGLSurfaceView mGLSurfaceView;
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());
    /** The game's Lua state, created at start as the engine does (the first one is #0). */
    private LuaState mLuaState;

    /** The activity most recently created. */
    public static Context getContext() {
        return sContext;
    }

    public static Activity getInstance() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
        mLuaState = LuaStateFactory.newLuaState();
        mLuaState.openLibs();

        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        mFrameLayout.addView(mGLSurfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mFrameLayout);
        mGLSurfaceView.requestFocus();
        Cocos2dxRenderer.onGLViewCreated();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new activity in this process starts its engine afresh.
        Cocos2dxRenderer.onGLViewDestroyed();
        mLuaState.close();
    }

    /** Queues the work for the GL thread (the main looper here); it never runs inline. */
    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }

    /**
     * The GL view's listener sees the back key first; if it does not handle it, the key goes to
     * the game, which decides what back means (the activity is not finished here).
     */
    @Override
    public void onBackPressed() {
        if (mGLSurfaceView != null) {
            if (!mGLSurfaceView.dispatchBackPress()) {
                Cocos2dxRenderer.handleKeyDown(KeyEvent.KEYCODE_BACK);
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * {real height, real width, game height, game width} in pixels. The game size is the GL view's
     * fixed size when one is set (see BaseActivity.adjustHuaweiExpandScreen), else the real size.
     */
    public int[] calcHuaweiExpandScreenSize() {
        Point real = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(real);
        int gameWidth = real.x;
        int gameHeight = real.y;
        if (mGLSurfaceView != null && mGLSurfaceView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = mGLSurfaceView.getLayoutParams();
            if (lp.width > 0) {
                gameWidth = lp.width;
            }
            if (lp.height > 0) {
                gameHeight = lp.height;
            }
        }
        return new int[]{real.y, real.x, gameHeight, gameWidth};
    }

    /**
     * Draws the content view into a picture at path and, when thumbPath is not null, a copy whose
     * longest side is at most 150 px. Files ending in .jpg/.jpeg are JPEG, others PNG. The
     * callback runs on the GL thread.
     */
    public void snapshot(final String path, final String thumbPath, final Cocos2dxSnapCallback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = writeSnapshot(path, thumbPath);
                if (callback != null) {
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSnapshot(ok, path, thumbPath);
                        }
                    });
                }
            }
        });
    }

    private boolean writeSnapshot(String path, String thumbPath) {
        if (path == null || mFrameLayout == null) {
            return false;
        }
        try {
            View root = mFrameLayout;
            int w = root.getWidth();
            int h = root.getHeight();
            if (w <= 0 || h <= 0) {
                // Not laid out yet: lay it out at the display size.
                w = getResources().getDisplayMetrics().widthPixels;
                h = getResources().getDisplayMetrics().heightPixels;
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            writeBitmap(picture, path);
            if (thumbPath != null) {
                float scale = Math.min(1f, (float) THUMB_MAX_SIDE / Math.max(w, h));
                Bitmap thumb = Bitmap.createScaledBitmap(picture,
                        Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
                writeBitmap(thumb, thumbPath);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "snapshot failed: " + path, e);
            return false;
        }
    }

    private static void writeBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String lower = path.toLowerCase();
        boolean jpeg = lower.endsWith(".jpg") || lower.endsWith(".jpeg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out)) {
                throw new IOException("cannot encode " + path);
            }
        }
    }
}
