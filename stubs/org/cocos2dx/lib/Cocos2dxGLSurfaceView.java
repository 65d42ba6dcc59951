// Stand-in for the Cocos2d-x engine's Java class (the engine is not rebuilt here).
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The game's view. It draws nothing; it holds the renderer, takes focus (the edit boxes give it
 * back), and is asked first about the back key.
 */
public class Cocos2dxGLSurfaceView extends View {

    /** Asked when the back key is pressed; true means handled, so the game does not see it. */
    public interface BackPressListener {
        boolean onBackPress();
    }

    private static Cocos2dxGLSurfaceView sInstance;

    private final Cocos2dxRenderer mRenderer;
    private BackPressListener mBackPressListener;
    private boolean mGestureEnabled = false;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mRenderer = new Cocos2dxRenderer();
        setFocusable(true);
        setFocusableInTouchMode(true);
        sInstance = this;
    }

    /** The view most recently created. */
    public static Cocos2dxGLSurfaceView getInstance() {
        return sInstance;
    }

    public Cocos2dxRenderer getCocos2dxRenderer() {
        return mRenderer;
    }

    /** Hides the soft keyboard if a GL view is attached to a window. */
    public static void closeIMEKeyboard() {
        final Cocos2dxGLSurfaceView view = sInstance;
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setBackPressListener(BackPressListener listener) {
        mBackPressListener = listener;
    }

    /** Asks the listener; false when there is none or it did not handle the press. */
    boolean dispatchBackPress() {
        return mBackPressListener != null && mBackPressListener.onBackPress();
    }

    /** Lets the game receive pinch (scale) gestures. */
    public void enableGesture() {
        mGestureEnabled = true;
    }

    public void disableGesture() {
        mGestureEnabled = false;
    }

    public boolean isGestureEnabled() {
        return mGestureEnabled;
    }
}
