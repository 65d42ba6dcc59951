package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-table column specs as nested maps: schemaMap maps a table name to a map of column name
 * to spec. Each private builder adds one table under the same name as the method itself.
 */
public class SchemaSdkJava {
    /**
     * One spec object shared by nearly every column of every table. Since each put stores this
     * same reference, a change to its contents would apply to all of those columns at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Table name to column map. It must be non-null before any builder runs, because each builder
     * ends with schemaMap.put. Running a builder a second time replaces that table's earlier
     * entry.
     */
    private static Map schemaMap;

    /**
     * Registers data_908 with 50 columns: the 34 columns found in every table here, plus t1 to
     * t14, category and sub_category.
     */
    private static void data_908() {
        // The capacity argument equals the column count of 50, including extractmap. HashMap
        // rounds it up to a 64-slot table. It only sizes the map and limits nothing, but keep it
        // in step when columns are added or dropped.
        Map<String, Object> data_908 = new HashMap<>(50);
        // Put order carries no meaning, since HashMap keeps no insertion order. A repeated column
        // name would replace the earlier spec rather than add a column.
        data_908.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t14", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t13", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // The one column that gets its own spec. Its type is map and both flags are the strings
        // "false", not Boolean values, so readers must compare text. It is built fresh in each
        // builder, so editing it here affects data_908 only.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        data_908.put("extractmap", extractmap);
        data_908.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registering last means the table enters schemaMap only after every column is in place.
        schemaMap.put("data_908", data_908);
    }
    /**
     * Registers data_907 with 40 columns: the shared 34 plus sub_platform, ogid, type, utc_diff,
     * app_name and ai_flag. The capacity argument matches that count.
     */
    private static void data_907() {
        Map<String, Object> data_907 = new HashMap<>(40);
        data_907.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a column named type. It is unrelated to the "type" key inside the extractmap
        // spec.
        data_907.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in data_908.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        data_907.put("extractmap", extractmap);
        data_907.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_907", data_907);
    }

    /**
     * Registers useraction_package_apply with 68 columns, equal to the capacity argument. That is
     * the shared 34 plus 34 of its own, covering package, purchase and fsp_ fields. It has t1 but
     * none of t2 to t14.
     */
    private static void useraction_package_apply() {
        Map<String, Object> useraction_package_apply = new HashMap<>(68);
        useraction_package_apply.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("popping_point_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("packages_rec", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("price", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("place_label", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("package_click", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("package_buy", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("daily_discount_package_duration", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("daily_discount_package_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("packages_show", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("packages_display_ui_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("buy_result", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("package_see", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in the other tables.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        useraction_package_apply.put("extractmap", extractmap);
        useraction_package_apply.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("request_from", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("daily_discount_package_first_show", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_package_apply", useraction_package_apply);
    }

    /**
     * Registers data_8007 with 35 columns. Apart from meta_level_id, all of them recur in every
     * table here, so any change to that common set must be repeated in each builder.
     */
    private static void data_8007() {
        Map<String, Object> data_8007 = new HashMap<>(35);
        data_8007.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in the other tables.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        data_8007.put("extractmap", extractmap);
        data_8007.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_8007", data_8007);
    }
    /**
     * Registers ad_user_active with 49 columns: the shared 34 plus 15 of its own. Among these,
     * idfa_md5, oaid_md5 and android_id_md5 are separate columns alongside idfa, oaid and
     * android_id, each with the same shared spec.
     */
    private static void ad_user_active() {
        Map<String, Object> ad_user_active = new HashMap<>(49);
        ad_user_active.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("idfa_md5", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("click_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("rule_no", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("debug_match_type", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("status", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in the other tables.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ad_user_active.put("extractmap", extractmap);
        ad_user_active.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_user_active", ad_user_active);
    }
}
