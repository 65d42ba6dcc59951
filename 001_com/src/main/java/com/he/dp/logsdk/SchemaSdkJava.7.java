package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the column schema for each event. schemaMap maps an event name to a map of column name to
 * column descriptor, and each builder method below adds one event under a key equal to its own
 * method name.
 */
public class SchemaSdkJava {
    /**
     * This one descriptor instance is shared by every plain column in every event. All those
     * entries point at the same map, so changing it would change all of them at once. A column
     * that needs different settings gets its own map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps an event name to its column map. It must be assigned before any builder runs, because
     * each builder ends with schemaMap.put and a null field would throw NullPointerException
     * there. Building the same event twice replaces the earlier column map instead of merging the
     * two.
     */
    private static Map schemaMap;

    /**
     * Registers five_step_free_coupon_possess with 42 columns: 41 use the shared descriptor and
     * extractmap has its own. Each name appears once. A repeated name would silently overwrite the
     * earlier entry, because HashMap.put replaces the existing value.
     */
    private static void five_step_free_coupon_possess(){
            Map columns;
            // The capacity equals the column count (32 before extractmap, extractmap itself, 9
            // after = 42). It is only a sizing hint, so adding a column still works without
            // changing it. HashMap rounds 42 up to a 64-slot table, and its 0.75 load factor
            // allows 48 entries before a resize.
            columns = new HashMap(42);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("free_coupon_info", COLCHECK_STRINGFALSE_CMFALSE);
            // extractmap is the one column that does not share the common descriptor. Its type is
            // "map" and both flags are held as the String "false", not as Boolean. A fresh map is
            // built for each event, so changing one event's extractmap leaves the others
            // untouched.
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            // HashMap keeps no insertion order, so where extractmap sits among the puts has no
            // effect.
            columns.put("extractmap", extractMap);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            // Registration is the last step, so the event appears in schemaMap only once its
            // column map is complete.
            schemaMap.put("five_step_free_coupon_possess", columns);
    }
    /**
     * Registers items_obtain with 66 columns. It adds item, stage and payment columns such as
     * item_id, goodsid, pay_value and stage_mode. It has no sdkversion, majorversion,
     * minorversion, test_log or free_coupon_info column.
     */
    private static void items_obtain(){
            Map columns;
            // Capacity 66 is 55 columns, then extractmap, then 10 more. HashMap rounds it to a
            // 128-slot table, which holds up to 96 entries before resizing.
            columns = new HashMap(66);
            columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("num", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("source", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("goodsid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("obtain_scene", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("pay_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("value_happycoin", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("value_rmb", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("value_coin", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("star", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            columns.put("extractmap", extractMap);
            columns.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
            schemaMap.put("items_obtain", columns);
    }
    /**
     * Registers data_201 with 61 columns, including panel, energy and fruit columns as well as
     * country, province and city. Column names are matched as exact strings, so reture_code has to
     * keep this spelling.
     */
    private static void data_201(){
            Map columns;
            // Capacity 61 is 50 columns, then extractmap, then 10 more. HashMap rounds 61 to 64
            // slots with a resize threshold of 48, so this map grows to 128 slots once while it is
            // being filled.
            columns = new HashMap(61);
            columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("panel_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("country", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reture_code", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("current_energy", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("province", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ads_exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("fruit_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("adver", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("entry", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("energy_limit", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("city", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("entry_way", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("star", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("close_way", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            columns.put("extractmap", extractMap);
            columns.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("fruit_type", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            schemaMap.put("data_201", columns);
    }
    /**
     * Registers data_202 with 64 columns. reward_id and reward_id1 through reward_id8 are nine
     * separate columns. They are added out of numeric order, which has no effect because HashMap
     * keeps no order.
     */
    private static void data_202(){
            Map columns;
            // Capacity 64 is 53 columns, then extractmap, then 10 more. As with data_201, 64
            // entries exceed the 48-entry threshold of a 64-slot table, so one resize happens
            // during filling.
            columns = new HashMap(64);
            columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("panel_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_get", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ads_exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_num", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("entry", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id1", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id2", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id5", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id6", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id3", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id4", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id7", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id8", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_type", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("star", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("type_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            columns.put("extractmap", extractMap);
            columns.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            schemaMap.put("data_202", columns);
    }
}
