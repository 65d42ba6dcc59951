/*
 * Builds analytics events as string maps and delivers them as query strings through HttpUtil.get.
 * The event helpers fill in event-specific fields, then either call send() directly or hand the
 * map to GspDcAgent.dc, which setGspCallbackDcSender() routes back into send(). send() adds the
 * common fields and can remap the map through SchemaSdkJava. It then builds the URL and queues the
 * request on one background thread with retries. baseUrl and uniqKey are shared static state:
 * init() sets them, or sendLocal() restores them, and send() reads them.
 */
package com.misarel.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.common.collect.Maps;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.utils.DaemonThreadFactory;
import com.misarel.android.utils.HttpUtil;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.he.dp.logsdk.SchemaSdkJava;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DcSender {
  /**
   * A single worker thread runs sends one at a time in submission order, so a request that is
   * still retrying delays every event queued after it.
   */
  private static final ExecutorService es = Executors.newSingleThreadExecutor(new DaemonThreadFactory());

  private static String baseUrl;
  private static String uniqKey;
  private static String platformName;
  /**
   * When true, send() passes each event through sendScheamActivity before building the URL.
   */
  public static boolean useDcSchema = false;

  /**
   * The pause after each failed attempt. With retryTimes at 10, one event can hold the worker for
   * about 100 seconds.
   */
  private static final long retryInterval = 10 * 1000L;  // 10s
  private static final int retryTimes = 10;

  public static native String tryQueryGameSessionId();

  public static native int tryQueryGameSequenceId();

  /**
   * Takes the session id from MetaInfo, not from the native tryQueryGameSessionId.
   */
  public static String queryGameSessionId() {
    return MetaInfo.getSessionUuid();
  }

  /**
   * Catching Throwable also covers UnsatisfiedLinkError when no native implementation is bound, so
   * the sequence id falls back to 0.
   */
  public static int queryGameSequenceId() {
    int ret = 0;
    try {
      ret = tryQueryGameSequenceId();
    } catch (Throwable e) {
    }
    return ret;
  }

  /**
   * Besides setting the statics, it saves both values to the "dc_info" preferences, which is where
   * sendLocal reads them when the statics are still null.
   */
  public static void init(Context context, String baseUrl, String uniqKey) {
    DcSender.baseUrl = baseUrl;
    DcSender.uniqKey = uniqKey;

    SharedPreferences.Editor prefsEditor = context.getSharedPreferences("dc_info", Context.MODE_PRIVATE).edit();
    prefsEditor.putString("baseUrl", baseUrl);
    prefsEditor.putString("uniqKey", uniqKey);
    // commit() writes synchronously on the calling thread, so the values are on disk before init
    // returns.
    prefsEditor.commit();
  }

  public static void setPlatformName(String pn) {
    platformName = pn;
  }

  public static String getPlatformName() {
    return platformName;
  }

  public static String getUniqKey() {
    return uniqKey;
  }

  /**
   * Runs a fixed sample event through schema mapping, prints the result, then sends it as type "1"
   * for user "2". send() overwrites _ac_type and _user_id with those values.
   */
  public static void test() {
    Map<String, String> params = Maps.newHashMap();

    params.put("_user_id", "16");
    params.put("_uniq_key", "animal_androidqqzone_prod");
    params.put("hideStar", "558");
    params.put("star", "5656");
    params.put("_src", "svr");
    params.put("_coin", "30002");
    params.put("category", "sdk_payment");
    params.put("level", "1845");
    params.put("prop_id", "10001");
    params.put("prop_num", "3");
    params.put("src", "5");
    params.put("sub_category", "sdk_init_start");
    params.put("_ac_type", "101");
    params.put("time_send", "1552386893342");
    params.put("_cash", "2000");
    Map<String, String> strMap = sendScheamActivity(params);

    String s = strMap.toString();
    System.out.println(s);
    System.out.println();

    send("1", "2", strMap);
  }

  public static void setUseSchema(boolean isUse) {
    useDcSchema = isUse;
  }

  /**
   * Rewrites the caller's _ac_type in place, renames every key to its schema attribute, and splits
   * the entries. Attributes the schema knows become top-level fields; all others are packed as
   * JSON into the single "extractmap" field. A failed validation is only logged, and the mapped
   * map is returned anyway.
   */
  public static Map<String, String> sendScheamActivity(Map<String, String> params) {
    // 校验数据
    String acType = params.get("_ac_type");

    String dst;
    // Type "101" is resolved together with its category, so the resulting schema type depends on
    // both values.
    if ("101".equals(acType)) {
      String category = params.get("category");
      dst = SchemaSdkJava.getNewAcTypeSplit(acType, category);
    } else {
      // A missing _ac_type reaches this branch as null and is passed on as the string "null".
      String str = String.valueOf(acType);
      dst = SchemaSdkJava.getNewAcType(str);
    }
    params.put("_ac_type", dst);

    Map<String, String> mdMap = Maps.newHashMap();
    Map<String, String> extraMap = Maps.newHashMap();

    JSONObject extractmap = new JSONObject();

    // If two source keys map to the same attribute, whichever the HashMap iterates last overwrites
    // the other.
    for (Map.Entry<String, String> entry : params.entrySet()) {
      //属性名处理
      String attr = entry.getKey();
      String dstAttr = SchemaSdkJava.getNewAttr(attr);

      String value = entry.getValue();
      // Null values are sent as empty strings, so every mapped field is present.
      if (value == null)
        value = "";

      if (SchemaSdkJava.isExistInSchema(dst, dstAttr)) {
        mdMap.put(dstAttr, value);
      } else {
        try {
          // If the JSON put throws, the entry is dropped from both extractmap and extraMap.
          extractmap.put(dstAttr, value);
          extraMap.put(dstAttr, value);
        } catch (Exception e) {
        }
      }
    }
    String extclickades = extractmap.toString();
    // The JSON string is added after the loop, so it holds every non-schema attribute, or "{}"
    // when there are none.
    mdMap.put("extractmap", extclickades);

    SchemaSdkJava.PackageResponse reqRes = SchemaSdkJava.checkRequest(mdMap, extraMap);
    if (!reqRes.success) {
      System.out.println(reqRes.errorReason);
      ApplicationHelper.helogerror("JAVA_VALIDATE_DC_" + reqRes.errorReason);
    }
    return mdMap;
  }

  /**
   * Sends events raised through GspDcAgent through send() below, so they get the same common
   * fields and retry behaviour. GspDcAgent's second argument is an unused sub type (null); the
   * user id is the game user id GspMetaHive holds.
   */
  public static void setGspCallbackDcSender() {
    GspDcAgent.setCbDcSender(new GspDcAgent.iDcSender() {
      @Override
      public void send(String type, String acSubType, Map<String, String> params) {
        DcSender.send(type, GspMetaHive.getInstance().getGameUserId(), params);
      }
    });
  }

  /**
   * Mutates the caller's map by adding the common fields, then freezes the result into a URL
   * string before queuing it.
   */
  public static void send(String type, String gameUserId, Map<String, String> params) {

    HttpUtil.URLBuilder url = new HttpUtil.URLBuilder(baseUrl);
    boolean logUserIdVisible = true;
    // A null gameUserId is reported as the fixed id "12345".
    if (logUserIdVisible && gameUserId != null) {
      params.put("_user_id", gameUserId);
    } else {
      params.put("_user_id", "12345");
    }
    // uniqKey is null until init() or sendLocal() has set it.
    params.put("_uniq_key", uniqKey);
    params.put("_ac_type", type);

    String sessionId = queryGameSessionId();
    int sequenceId = queryGameSequenceId();
    params.put("dcsession_id", sessionId);
    params.put("seq_id", "" + sequenceId);

    // Events that carry no level are sent with level "0".
    if (!params.containsKey("level")) {
      params.put("level", "0");
    }

    // Optional schema validation
    if (useDcSchema) {
      try {
        // If mapping throws partway, the original map is kept, but its _ac_type may already be
        // rewritten.
        params = sendScheamActivity(params);
      } catch (Exception e) {
      }
    }
    // The URL is built on the calling thread, so changes to params after send returns do not
    // affect the request.
    String urlValue = url.put(params).toString();

    es.execute(new Runnable() {
      @Override
      public void run() {
        // Makes up to retryTimes attempts and stops at the first call that does not throw. Each
        // failure is logged, then followed by a sleep, including after the last attempt.
        for (int i = 0; i < retryTimes; i++) {
          try {
            HttpUtil.get(urlValue);
            Log.v("DcSender", "Success to send to dc: " + urlValue);
            break;
          } catch (Exception e) {
            Log.e("DcSender", "Unable to send to dc: " + urlValue, e);
          }
          // An interrupt during the sleep is swallowed and the loop goes on to the next attempt.
          try {
            Thread.sleep(retryInterval);
          } catch (InterruptedException ie) {
          }
        }
      }
    });
  }

  /**
   * This and the other screen-ad helpers pick between two category strings by checking whether
   * PLATFORM is BBK, then go through GspDcAgent.dc as type "101" instead of send().
   */
  public static void sendOppoAdShown() {
    Map<String, String> params = new HashMap<String, String>();
    String category = MainActivityHolder.PLATFORM == PlatformType.BBK ? "vivo_screen" : "oppo_screen";
    params.put("category", category);
    params.put("sub_category", "show_scuess");

    GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", params);
  }

  /**
   * The category is always "launcher"; the caller's category goes into sub_category.
   */
  public static void sendStartIntentInfo(String category, String param) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("category", "launcher");
    params.put("sub_category", category);
    params.put("param", param);

    GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", params);
  }

  public static void sendOppoAdClick() {
    Map<String, String> params = new HashMap<String, String>();
    String category = MainActivityHolder.PLATFORM == PlatformType.BBK ? "vivo_screen" : "oppo_screen";
    params.put("category", category);
    params.put("sub_category", "click");
    GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", params);
  }

  public static void sendOppoAdLoadError(String errMsg) {
    Map<String, String> params = new HashMap<String, String>();
    String category = MainActivityHolder.PLATFORM == PlatformType.BBK ? "vivo_screen" : "oppo_screen";
    params.put("category", category);
    params.put("sub_category", "loadError");
    params.put("errMsg", errMsg);
    GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", params);
  }

  public static void sendOppoAdDismissed() {
    Map<String, String> params = new HashMap<String, String>();
    String category = MainActivityHolder.PLATFORM == PlatformType.BBK ? "vivo_screen" : "oppo_screen";
    params.put("category", category);
    params.put("sub_category", "dismissed");

    GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", params);
  }

  public static void sendPermissionDeny(String permissionName) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("category", "permission");
    params.put("sub_category", permissionName);

    GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", params);
  }

  /**
   * Despite the name, ac_type is sent as the "category" field, and the event type is always "11".
   */
  public static void sendInstallInfo(String ac_type, String src) {
    String installKey = MetaInfo.getInstallKey();

    Map<String, String> params = new HashMap<String, String>();
    params.put("category", ac_type);
    params.put("install_key", installKey);

    if (src != null) {
      params.put("src", src);
    }
    // The value is language and country joined by an underscore.
    String language = MetaInfo.getLanguage() + "_" + MetaInfo.getCountry();
    params.put("lang", language);
    params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
    params.put("time", MetaInfo.getBeijingTimeStr());
    params.put("time_zone", "" + MetaInfo.getTimeZone());
    // "gameversion" and "gameVersion" are different keys: the first holds the version code, the
    // second the version name.
    params.put("gameversion", "" + MetaInfo.getApkVersionCode());
    params.put("gameVersion", MetaInfo.getApkVersion());

    send("11", null, params);
  }

  /**
   * viral_id joins the GspMetaHive user id, the given gameUserId and sid with dashes; ids 100 and
   * 200 with sid 7 give "100-200-7". The context is set on GspMetaHive before its user id is read.
   */
  public static void sendReceiveNotiInfo(Context context, int sid, String gameUserId, int textIndex) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("category", "noti");
    params.put("sub_category", "noti_recieve_local");
    GspMetaHive.getInstance().setContext(context);
    params.put("viral_id", GspMetaHive.getInstance().getGameUserId() + "-" + gameUserId + "-" + sid);
    params.put("type", "notification");
    params.put("src", "local");
    params.put("textId", String.valueOf(textIndex));
    GspDcAgent.dc(context, "88", params);
  }

  /**
   * Unlike the receive event, viral_id is just the caller's gameUserId, and the event type is
   * "89".
   */
  public static void sendClickNotiInfo(Context context, String gameUserId, String pushTime, String textIndex, String src) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("category", "noti");
    params.put("sub_category", "noti_click");
    GspMetaHive.getInstance().setContext(context);
    params.put("viral_id", gameUserId);
    params.put("type", "notification");
    params.put("src", src);
    params.put("textId", textIndex);
    params.put("push_time", pushTime);
    GspDcAgent.dc(context, "89", params);
  }

  /**
   * The explicit typeId, not the ordinal, is what the sdk_payment events send as "type".
   */
  public static enum DcSdkTypeId {
    CMCC(0),
    CMGAME(1),
    UNICOM(2),
    TELECOM(3),
    ;
    private int typeId;

    private DcSdkTypeId(int typeId) {
      this.typeId = typeId;
    }

    public int getTypeId() {
      return typeId;
    }
  }

  /**
   * Loads baseUrl and uniqKey from preferences, or from the fixed defaults, only when either one
   * is unset. gameUserId is passed on; a null one is sent as the placeholder.
   */
  public static void sendLocal(Context context, String type, String gameUserId, Map<String, String> params) {
    if (baseUrl == null || uniqKey == null) {
      SharedPreferences prefs = context.getSharedPreferences("dc_info", Context.MODE_PRIVATE);
      baseUrl = prefs.getString("baseUrl", "http://log.dc.example/restapi.php");
      uniqKey = prefs.getString("uniqKey", "animal_ioscn_prod");
    }
    send(type, gameUserId, params);
  }

  /**
   * Sends with the fixed user id "12345" and type "101". Optional fields such as insideVersion,
   * sdk_ver and platform are added only when non-null.
   */
  public static void sendSdkInitStart(Context context, DcSender.DcSdkTypeId dcSdkTypeId, String sdkVersion) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("category", "sdk_payment");
    params.put("sub_category", "sdk_init_start");
    params.put("type", "" + dcSdkTypeId.getTypeId());
    params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
    params.put("time", MetaInfo.getBeijingTimeStr());
    params.put("time_zone", "" + MetaInfo.getTimeZone());
    params.put("gameversion", "" + MetaInfo.getApkVersionCode());
    params.put("gameVersion", MetaInfo.getApkVersion());
    // Only the start event carries the network operator; the success and failure events do not.
    params.put("operator", "" + MetaInfo.getNetOperatorType().getValue());
    params.put("udid", MetaInfo.getUdid());
    if (ApplicationHelper.getInsideVersion() != null) {
      params.put("insideVersion", ApplicationHelper.getInsideVersion());
    }
    if (sdkVersion != null) {
      params.put("sdk_ver", sdkVersion);
    }
    if (platformName != null) {
      params.put("platform", platformName);
    }

    send("101", "12345", params);
  }

  @Deprecated
  public static void sendSdkInitStart(Context context, DcSender.DcSdkTypeId dcSdkTypeId) {
    sendSdkInitStart(context, dcSdkTypeId, null);
  }

  public static void sendSdkInitSuccess(Context context, DcSender.DcSdkTypeId dcSdkTypeId, String sdkVersion) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("category", "sdk_payment");
    params.put("sub_category", "sdk_init_success");
    params.put("type", "" + dcSdkTypeId.getTypeId());
    params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
    params.put("time", MetaInfo.getBeijingTimeStr());
    params.put("time_zone", "" + MetaInfo.getTimeZone());
    params.put("gameversion", "" + MetaInfo.getApkVersionCode());
    params.put("gameVersion", MetaInfo.getApkVersion());
    params.put("udid", MetaInfo.getUdid());
    if (ApplicationHelper.getInsideVersion() != null) {
      params.put("insideVersion", ApplicationHelper.getInsideVersion());
    }
    if (sdkVersion != null) {
      params.put("sdk_ver", sdkVersion);
    }
    if (platformName != null) {
      params.put("platform", platformName);
    }

    send("101", "12345", params);
  }

  /**
   * Delegates with a null message, so no "msg" field is sent.
   */
  public static void sendSdkInitFailed(Context context, DcSender.DcSdkTypeId dcSdkTypeId, String sdkVersion) {
    sendSdkInitFailed(context, dcSdkTypeId, sdkVersion, null);
  }

  /**
   * Same fields as the success event, plus "msg" when errMessage is non-null.
   */
  public static void sendSdkInitFailed(Context context, DcSender.DcSdkTypeId dcSdkTypeId, String sdkVersion, String errMessage) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("category", "sdk_payment");
    params.put("sub_category", "sdk_init_failed");
    params.put("type", "" + dcSdkTypeId.getTypeId());
    params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
    params.put("time", MetaInfo.getBeijingTimeStr());
    params.put("time_zone", "" + MetaInfo.getTimeZone());
    params.put("gameversion", "" + MetaInfo.getApkVersionCode());
    params.put("gameVersion", MetaInfo.getApkVersion());
    params.put("udid", MetaInfo.getUdid());
    if (ApplicationHelper.getInsideVersion() != null) {
      params.put("insideVersion", ApplicationHelper.getInsideVersion());
    }
    if (sdkVersion != null) {
      params.put("sdk_ver", sdkVersion);
    }
    if (errMessage != null) {
      params.put("msg", errMessage);
    }
    if (platformName != null) {
      params.put("platform", platformName);
    }

    send("101", "12345", params);
  }
}
