// Stand-in for the Cocos2d-x engine's Java class (the engine is not rebuilt here).
package org.cocos2dx.lib;

/**
 * Only the insets type is used from the engine; the project's own
 * com.misarel.android.utils.SafeAreaUtil keeps the values and its EdgeInsets extends this one.
 */
public class SafeAreaUtil {

    /** Immutable insets in pixels. The constructor takes them in the order top, right, bottom, left. */
    public static class EdgeInsets {
        private final int top;
        private final int right;
        private final int bottom;
        private final int left;

        public EdgeInsets(int top, int right, int bottom, int left) {
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        @Override
        public String toString() {
            return "EdgeInsets{top=" + top + ", right=" + right + ", bottom=" + bottom + ", left=" + left + "}";
        }
    }
}
