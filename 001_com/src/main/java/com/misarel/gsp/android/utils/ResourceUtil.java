/*
 * Looks up resource IDs by name at runtime in the app's own package through
 * Resources.getIdentifier, with one method per resource type. Each returns 0 when no resource of
 * that name and type exists. Callers must check for that, because 0 is never a valid resource ID.
 */
package com.misarel.gsp.android.utils;

import android.content.Context;

public class ResourceUtil {
    /**
     * Lookup by name is slower than using the generated R constants, so callers on hot paths
     * should cache the returned ID.
     */
    public static int getAnimId(Context context,String name)
    {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
    public static int getDrawableId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
    public static int getLayoutId(Context context,String name)
    {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
    public static int getMenuId(Context context,String name)
    {
        return context.getResources().getIdentifier(name, "menu", context.getPackageName());
    }
    public static int getRawId(Context context,String name)
    {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
    public static int getStringId(Context context,String name)
    {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
    public static int getStyleId(Context context,String name)
    {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
