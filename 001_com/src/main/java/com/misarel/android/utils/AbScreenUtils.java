package com.misarel.android.utils;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class AbScreenUtils {
    /** dp to whole pixels for the display of context, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
