package com.misarel.android;

import android.content.res.Configuration;

/**
 * <p>SocialPlatformHelperEx class.</p>
 */
public interface SocialPlatformHelperEx extends SocialPlatformHelper {
    /**
     * <p>onBackPressed.</p>
     *
     * @return a boolean.
     */
    boolean onBackPressed();

    /**
     * <p>onActivityConfigurationChanged.</p>
     *
     * @param config a configuration object.
     */
    void onActivityConfigurationChanged(Configuration config);

    /**
     * <p>onApplicationConfigurationChanged.</p>
     *
     * @param config a configuration object.
     */
    void onApplicationConfigurationChanged(Configuration config);

    /**
     * <p>onRequestPermissionsResult.</p>
     *
     * @param requestCode an int.
     * @param permissions an array of String.
     * @param grantResults an array of int.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
