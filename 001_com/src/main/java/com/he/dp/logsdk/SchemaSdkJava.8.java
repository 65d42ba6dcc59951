package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

// Builds the column schema of several log tables and registers each one in schemaMap
// under the table's name.
public class SchemaSdkJava {

    /**
     * Table name to column map; each column map goes from column name to that column's definition
     * map. This must be non-null before any builder below runs, or the put that registers the
     * table throws NullPointerException. Running a builder twice replaces the earlier column map
     * for that table with a freshly built one.
     */
    static private Map schemaMap;

    /**
     * One definition instance is shared by almost every column of every table. Mutating it after
     * the builders run changes all of those columns at once. A column that needs different
     * settings must get its own map, as extractmap does.
     */
    static private final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Builds the pay_order_5min column map and registers it under that name. Every column except
     * extractmap uses the shared definition.
     */
    private static void pay_order_5min() {
        // The capacity equals the number of columns put below: 55 plain columns, then extractmap,
        // then 7 more, for 63. HashMap rounds 63 up to 64 buckets, and at load factor 0.75 its
        // resize threshold is 48. The number is therefore only a sizing hint, and adding columns
        // without changing it still works. Put order carries no meaning, because HashMap iteration
        // does not follow insertion order.
        Map<String, Map> colDefine = new HashMap<String, Map>(63);
        // Each column name may appear only once in a table. A second put with the same name
        // silently replaces the first definition.
        colDefine.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column with its own definition. Its type is "map" rather than the
        // shared one, and it is built fresh here, so changing it affects only this table.
        // "mandatory" and "clientmandatory" hold the strings "false", not Boolean values, so
        // readers must compare them as strings.
        Map extend_conf = new HashMap(3);
        extend_conf.put("type", "map");
        extend_conf.put("mandatory", "false");
        extend_conf.put("clientmandatory", "false");
        colDefine.put("extractmap", extend_conf);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registration happens only after the column map is complete. Within this thread, a lookup
        // by table name therefore never sees a partial column set.
        schemaMap.put("pay_order_5min", colDefine);
    }

    /**
     * Builds the useraction_tutorial column map and registers it under that name. It follows the
     * same pattern as pay_order_5min: shared definition for plain columns, and a private map for
     * extractmap.
     */
    private static void useraction_tutorial() {
        // The capacity is the column count: 44 plain columns, extractmap, then 9 more, for 54.
        Map<String, Map> colDefine = new HashMap<String, Map>(54);
        colDefine.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition for this table alone; its contents match the
        // other tables' extractmap but it is a separate instance.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // useraction_tutorial entry.
        schemaMap.put("useraction_tutorial", colDefine);
    }

    /**
     * Builds the data_902 column map and registers it under that name.
     */
    private static void data_902() {
        // The capacity is the column count: 36 plain columns, extractmap, then 11 more, for 48.
        Map<String, Map> colDefine = new HashMap<String, Map>(48);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("unionqq", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("weibo", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("jpwx", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("jpqq", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wandoujia", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("qq", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("identity_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wechat", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition, a separate instance from the ones in the other
        // tables.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("phone", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("migame", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("app_360", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // data_902 entry.
        schemaMap.put("data_902", colDefine);
    }

    /**
     * Builds the useraction_skiplevel column map and registers it under that name.
     */
    private static void useraction_skiplevel() {
        // The capacity is the column count: 46 plain columns, extractmap, then 10 more, for 57.
        Map<String, Map> colDefine = new HashMap<String, Map>(57);
        colDefine.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("skipped_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pod_num", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pop_num", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition, a separate instance from the ones in the other
        // tables.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("can_skip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_from", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // useraction_skiplevel entry.
        schemaMap.put("useraction_skiplevel", colDefine);
    }

    /**
     * Builds the data_901 column map and registers it under that name. It is the smallest of these
     * tables.
     */
    private static void data_901() {
        // The capacity is the column count: 26 plain columns, extractmap, then 8 more, for 35.
        Map<String, Map> colDefine = new HashMap<String, Map>(35);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition, a separate instance from the ones in the other
        // tables.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // data_901 entry.
        schemaMap.put("data_901", colDefine);
    }
}
