package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

// Private static helpers that each build one event's schema map of field names and store it in schemaMap.
public class SchemaSdkJava {

    /**
     * Raw map from event name to that event's field map. Callers get untyped values and must cast
     * them to Map<String,Map<String,String>>. It must be non-null before any builder below runs,
     * because each builder ends by putting into it.
     */
    private static Map schemaMap;
    /**
     * One instance is shared by nearly every field of every event, so a change to its entries
     * would show up in all of those fields at once. A field that needs a different descriptor gets
     * its own map, as extractmap does.
     */
    private final static Map<String, String> COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Builds the field map for offline_notification_ai_rec: each field name maps to its descriptor
     * map. Calling it again replaces the earlier entry in schemaMap rather than merging with it.
     */
    private static void offline_notification_ai_rec(){
        // The capacity of 43 equals the number of puts below. HashMap rounds it up to 64 buckets,
        // with a threshold of 48 at the default 0.75 load factor, so the map never rehashes while
        // it fills. The capacity only sizes the table, so a count that drifts from the field list
        // changes no lookup result.
        Map<String,Map<String,String>> offline_notification_ai_recMap = new HashMap<String,Map<String,String>>(43);
        offline_notification_ai_recMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("userfeatures",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("algorithm_info",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("notification_title_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("sdk_version",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("desire_algo",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("notification_body_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("algo_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Each event gets a fresh three-entry descriptor for extractmap instead of the shared
        // constant, so no other event can change it. A capacity of 3 gives 4 buckets and a
        // threshold of 3, which holds exactly these entries.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        // Where this sits among the puts has no effect, because HashMap keeps no insertion order
        // and readers must look fields up by name.
        offline_notification_ai_recMap.put("extractmap",extractmapMap);
        // A field name repeated in this list would keep only the last descriptor put for it,
        // leaving fewer entries than the capacity counts.
        offline_notification_ai_recMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("test_log",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // The key matches the method name. A second put under the same key replaces the earlier
        // field map.
        schemaMap.put("offline_notification_ai_rec" , offline_notification_ai_recMap);
    }
    /**
     * Builds the field map for lvl_first, the largest schema here.
     */
    private static void lvl_first(){
        // 53 fields against 64 buckets, whose threshold is 48. The table therefore doubles once to
        // 128 while filling, and the lookup results stay the same.
        Map<String,Map<String,String>> lvl_firstMap = new HashMap<String,Map<String,String>>(53);
        lvl_firstMap.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("high_stage",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("current_stage",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("rewardbox1",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("rewardbox2",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("rewardbox3",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("result",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("use_item",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("stage_time",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("stage_first",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("store",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate instance per event, as in offline_notification_ai_rec, so it is not tied to the
        // shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        lvl_firstMap.put("extractmap",extractmapMap);
        lvl_firstMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("stage_mode",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier lvl_first entry in schemaMap.
        schemaMap.put("lvl_first" , lvl_firstMap);
    }
    /**
     * Builds the field map for game_install.
     */
    private static void game_install(){
        // 42 puts follow. They fit in the 64 buckets this rounds up to, with a threshold of 48.
        Map<String,Map<String,String>> game_installMap = new HashMap<String,Map<String,String>>(42);
        game_installMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("simulator",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("src",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("serial_number",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("store",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor. It is the only field here whose type is stated as "map".
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        game_installMap.put("extractmap",extractmapMap);
        game_installMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("install_key",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier game_install entry in schemaMap.
        schemaMap.put("game_install" , game_installMap);
    }
    /**
     * Builds the field map for data_1001. gid and g_id are distinct keys and each is kept.
     */
    private static void data_1001(){
        // 46 puts follow, just under the 48-entry threshold of the 64 buckets this rounds up to.
        Map<String,Map<String,String>> data_1001Map = new HashMap<String,Map<String,String>>(46);
        data_1001Map.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("g_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("num",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("starttime",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("itemid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("s_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("pvplv",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("rank",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("cost",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("goods_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor, not the shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        data_1001Map.put("extractmap",extractmapMap);
        data_1001Map.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier data_1001 entry in schemaMap.
        schemaMap.put("data_1001" , data_1001Map);
    }
    /**
     * Builds the field map for data_8030.
     */
    private static void data_8030(){
        // 35 puts follow. They fit in 64 buckets with a threshold of 48.
        Map<String,Map<String,String>> data_8030Map = new HashMap<String,Map<String,String>>(35);
        data_8030Map.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor, not the shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        data_8030Map.put("extractmap",extractmapMap);
        data_8030Map.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier data_8030 entry in schemaMap.
        schemaMap.put("data_8030" , data_8030Map);
    }
    /**
     * Builds the field map for game_update. It holds only the fields the other events share, plus
     * extractmap.
     */
    private static void game_update(){
        // 34 puts follow. They fit in 64 buckets with a threshold of 48.
        Map<String,Map<String,String>> game_updateMap = new HashMap<String,Map<String,String>>(34);
        game_updateMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor, not the shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        game_updateMap.put("extractmap",extractmapMap);
        game_updateMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier game_update entry in schemaMap.
        schemaMap.put("game_update" , game_updateMap);
    }
}
