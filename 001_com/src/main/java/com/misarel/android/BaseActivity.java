package com.misarel.android;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Base of the game activity. onCreate publishes the activity in MainActivityHolder, lets the
 * subclass add its launch layout over the game view, and keeps the game at a phone-like width on an
 * unfolded fold screen.
 */
public class BaseActivity extends Cocos2dxActivity {

    /**
     * Narrowest height/width ratio the game is laid out for (3:4). An unfolded screen that is wider
     * gets a centred game view of this ratio.
     */
    private static final float MIN_PORTRAIT_RATIO = 4f / 3f;

    /** Device model used to recognise a fold screen (set by the subclass before super.onCreate). */
    protected String foldDeviceModeKey;
    /** True on a recognised Huawei/Honor (or Samsung) fold screen. */
    protected boolean isHuaWeiFolderScreen3;
    /** Index of the known fold model: 0 = other, 1 = TXL-AN00, 2 = TXL-AN10. */
    protected int huaweiFolderScreenModelIndex;
    /** True on a Samsung fold ("SM-" models). */
    protected boolean isSumsangFold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityHolder.setActivity(this);
        buildLaunchLayout(getFrameLayout());
    }

    /**
     * Runs once the subclass's onCreate is done, so its overrides of adjustHuaweiExpandScreen find
     * everything set up.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isHuaWeiFolderScreen3) {
            adjustHuaweiExpandScreen();
        }
    }

    /** Folding or unfolding changes the screen size (the manifest lets the activity handle it). */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isHuaWeiFolderScreen3) {
            adjustHuaweiExpandScreen();
        }
    }

    /** The layout over the game view; views added here cover the game. */
    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    public Cocos2dxGLSurfaceView getCocos2dxGLSurfaceView() {
        return mGLSurfaceView;
    }

    /** Hook for the launch (splash) views; called from onCreate once the game view exists. */
    protected void buildLaunchLayout(FrameLayout layout) {
    }

    /**
     * On a fold screen wider than 3:4 (unfolded), the game view gets the width of a 3:4 screen,
     * centred; otherwise it fills the screen. calcHuaweiExpandScreenSize() reports the result.
     */
    public void adjustHuaweiExpandScreen() {
        Cocos2dxGLSurfaceView view = getCocos2dxGLSurfaceView();
        if (view == null) {
            return;
        }
        int[] size = calcHuaweiExpandScreenSize();
        int realHeight = size[0];
        int realWidth = size[1];
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isHuaWeiFolderScreen3 && realHeight < realWidth * MIN_PORTRAIT_RATIO) {
            width = Math.round(realHeight / MIN_PORTRAIT_RATIO);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);
    }
}
