package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Static column schemas, one per log name. Each method below builds one schema and registers it in
 * schemaMap under the same name as the method.
 */
public class SchemaSdkJava {
    /**
     * A single shared instance backs every ordinary column in every schema here. A change to its
     * contents alters all of those columns at once, so give a column its own map when it needs
     * different attributes.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps a log name to a column map, and each column map goes from column name to attribute map.
     * It must be non-null before any builder runs, because every builder ends with a put into it.
     * Registering a name again replaces the whole earlier schema.
     */
    private static Map schemaMap;

    /**
     * Builds the 37-column schema for "data_1010". Column names are matched as exact,
     * case-sensitive keys, so a renamed key becomes a different column.
     */
    private static void data_1010() {
        // The capacity argument equals the column count of 37. HashMap rounds it up to 64 buckets,
        // and the 0.75 load factor gives a resize threshold of 48, so filling this map never
        // triggers a resize.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(37);
        // Put order does not matter, since HashMap keeps no insertion order. A repeated column
        // name keeps only the last value put for it.
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // The one column whose value is a map, so it gets its own attribute map instead of the
        // shared one. It is built fresh in each builder, so editing it here leaves the other
        // schemas unchanged.
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        // These flags are stored as the strings "false" and "true", not as booleans, like every
        // other attribute value in these maps.
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("wechat_openid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registering happens only after the column map is complete. Any reader of schemaMap
        // therefore sees this schema with all its columns or not at all, in single-threaded use.
        schemaMap.put("data_1010", statusStrsMap);
    }

    /**
     * Builds the 42-column schema for "five_step_package". It adds version, uid, package and test
     * columns, and has no category or sub_category.
     */
    private static void five_step_package() {
        // Capacity 42 rounds up to 64 buckets with a threshold of 48, so the 42 entries fit
        // without a resize.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(42);
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("package_info", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("five_step_package", statusStrsMap);
    }

    /**
     * Builds the 55-column schema for "useraction_crash_resume", which includes the numbered t1 to
     * t9 columns.
     */
    private static void useraction_crash_resume() {
        // Capacity 55 rounds up to 64 buckets, but the threshold is 64 × 0.75 = 48. Passing the
        // 49th entry doubles the table to 128 once while this map is filled.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(55);
        statusStrsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_crash_resume", statusStrsMap);
    }

    /**
     * Builds the 50-column schema for "ad_monetization_show". Every ad and reward column uses the
     * shared attribute map, like the common columns.
     */
    private static void ad_monetization_show() {
        // Capacity 50 also rounds up to 64 buckets with a threshold of 48, so the table grows to
        // 128 once, at the 49th put.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(50);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_type", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("reward_name", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_result", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("main_scene", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_state", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_scene", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("reward_num", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("reward_type", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_feature", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_source", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("get_reward", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate map instance, as in the other builders, so this schema's extractmap can
        // change on its own without affecting the others.
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("main_feature", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_session_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_monetization_show", statusStrsMap);
    }

}
