/*
 * Process-wide static holder for the main activity, the platform type, the server and app-level
 * flags and ids. Callers anywhere read and write it directly. The WeChat app id getters fall back
 * to the current PlatformType when no id has been set.
 */
package com.misarel.android;

import com.misarel.android.platform.PlatformType;

public class MainActivityHolder {
  /**
   * Null until setActivity. getAppName, getProviderName and getFCTel dereference it and throw
   * NullPointerException before then.
   */
  public static BaseActivity ACTIVITY = null;
  public static PlatformType PLATFORM = PlatformType.HE;
  public static String AppNameType = "normal";
  /** Channel name of this build, set by the game; the mediation ad SDK reports it as "channel". */
  public static String PLATFORM_NAME = null;
  public static String SERVER = null;
  public static boolean cmgame = false;
  public static String AppWXShareID = null;
  public static String AppWXPaymentID = null;
  public static String GamePreSetting = null;
  public static boolean localDevEnv = false;

  public static void setGamePreSetting(String preSetting) {
    GamePreSetting = preSetting;
  }
  public static String getGamePreSetting() {
    return GamePreSetting;
  }

  public static void setActivity(BaseActivity activity) {
    MainActivityHolder.ACTIVITY = activity;
  }

  public static void setPlatformType(PlatformType platformType) {
    MainActivityHolder.PLATFORM = platformType;
  }
  public static void setServer(String server){
    MainActivityHolder.SERVER = server;
  }
  public static boolean isLocalDevEnv() {
    return localDevEnv;
  }
  public static void setLocalDevEnv(boolean enabled) {
    localDevEnv = enabled;
  }

  public static String getAppName() {
    return ACTIVITY.getResources().getString(R.string.animal_app_name);
  }

  public static String getProviderName() {
    return ACTIVITY.getResources().getString(R.string.animal_company_name);
  }
  public static String getFCTel() {
    return ACTIVITY.getResources().getString(R.string.animal_fc_tel);
  }

  public static boolean isCmgame() {
    return cmgame;
  }
  public static void setCmgame(boolean enabled) {
    cmgame = enabled;
  }
  public static void setWXShareAppId(String id) {
    AppWXShareID = id;
  }
  public static String getWXShareAppId() {
    // The first call with no id set copies the platform's id and caches it, so a later
    // setPlatformType does not change the result. Setting null makes the next call read from
    // PLATFORM again.
    if(AppWXShareID == null)
      AppWXShareID = PLATFORM.getWXShareAppId();
    return AppWXShareID;
  }
  public static void setWXPaymentAppId(String id) {
    AppWXPaymentID = id;
  }
  public static String getWXPaymentAppId() {
    if(AppWXPaymentID == null)
      AppWXPaymentID = PLATFORM.getWXPaymentAppId();
    return AppWXPaymentID;
  }
  public static String getWXAuthorizeAppId() {
    // Not cached, so this always follows the current PLATFORM.
    return PLATFORM.getWXAuthorizeAppId();
  }
}
