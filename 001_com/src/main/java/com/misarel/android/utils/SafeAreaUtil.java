package com.misarel.android.utils;

/**
 * Safe-area insets of the screen (notch, navigation bar), set by DisplayUtil.initSafeArea and read
 * by the native views that lay themselves out around them. Both start as zero insets, never null.
 */
public class SafeAreaUtil {

    /**
     * Insets in pixels, constructor order top, right, bottom, left. It is also an engine
     * EdgeInsets, so code typed with org.cocos2dx.lib.SafeAreaUtil.EdgeInsets can hold it.
     */
    public static class EdgeInsets extends org.cocos2dx.lib.SafeAreaUtil.EdgeInsets {
        public EdgeInsets(int top, int right, int bottom, int left) {
            super(top, right, bottom, left);
        }
    }

    private static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);

    /** The whole safe area, as the game (renderer) gets it. */
    private static volatile EdgeInsets sSafeEdgeInsets = ZERO;
    /** The part native views laid over the game keep clear of. */
    private static volatile EdgeInsets sNativeViewEdgeInsets = ZERO;

    /** null resets to zero insets. */
    public static void setSafeEdgeInsets(EdgeInsets insets) {
        sSafeEdgeInsets = insets != null ? insets : ZERO;
    }

    public static EdgeInsets getSafeEdgeInsets() {
        return sSafeEdgeInsets;
    }

    /** null resets to zero insets. */
    public static void setNativeViewEdgeInsets(EdgeInsets insets) {
        sNativeViewEdgeInsets = insets != null ? insets : ZERO;
    }

    public static EdgeInsets getNativeViewEdgeInsets() {
        return sNativeViewEdgeInsets;
    }
}
