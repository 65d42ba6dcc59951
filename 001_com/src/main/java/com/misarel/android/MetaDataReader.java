/*
 * Reads manifest meta-data values through the package manager of MainActivityHolder.ACTIVITY, and
 * logs failures instead of throwing.
 */
package com.misarel.android;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class MetaDataReader {
  private static final String TAG = "MetaDataReader";


  /**
   * Returns "" when the lookup throws, for example when ACTIVITY is null or the app has no
   * meta-data bundle. It returns null when the bundle exists but lacks the key.
   */
  public static String getString(String key) {
    String value = "";
    try {
      ApplicationInfo appInfo = MainActivityHolder.ACTIVITY.getPackageManager()
          .getApplicationInfo(MainActivityHolder.ACTIVITY.getPackageName(),
              PackageManager.GET_META_DATA);
      value = appInfo.metaData.getString(key);
    } catch (Exception e) {
      Log.e(TAG, "Failed to load meta-data: " + e.getMessage());
    }
    return value;
  }

  /**
   * Returns 0 both on failure and for a missing key, since Bundle.getInt defaults to 0.
   */
  public static int getInt(String key) {
    int value = 0;
    try {
      ApplicationInfo appInfo = MainActivityHolder.ACTIVITY.getPackageManager()
          .getApplicationInfo(MainActivityHolder.ACTIVITY.getPackageName(),
              PackageManager.GET_META_DATA);
      value = appInfo.metaData.getInt(key);
    } catch (Exception e) {
      Log.e(TAG, "Failed to load meta-data: " + e.getMessage());
    }
    return value;
  }
}
