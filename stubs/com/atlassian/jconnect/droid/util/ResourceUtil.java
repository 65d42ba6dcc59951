// Stand-in for JIRA Mobile Connect's resource lookup (Atlassian's library is not served by any registry).
package com.atlassian.jconnect.droid.util;

import android.content.Context;

/** Resource ids by name in the app's own package; 0 when there is none. */
public class ResourceUtil {
    public static int getStyleId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
