// Stand-in for the app-store "superapp" SDK's dp conversion (the SDK core is not served by any registry).
package com.tencent.assistant.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
