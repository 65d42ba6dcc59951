package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the column schema for each log event, registered by the private builder methods below.
 * Every builder follows the same pattern: a column map is filled, then stored in schemaMap under
 * the event name. Put order within a builder carries no meaning, because a HashMap does not keep
 * insertion order.
 */
public class SchemaSdkJava {

    /**
     * Keyed by event name. Each value maps column names to descriptor maps. It must already be
     * assigned when the registration methods below run, because each one ends with a put on it and
     * would otherwise throw NullPointerException.
     */
    private static Map<String, Object> schemaMap;
    /**
     * One descriptor instance is shared by every column except extractmap, in every event. A
     * change made to this map through any entry reaches all of them at once, so a column that
     * needs different settings must get its own map, as extractmap does.
     */
    private static final Map<String, String> COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Builds the pay_success_1mon schema and stores it under that name. Calling it again replaces
     * the earlier entry with a new, equal map. If a column name is repeated in this list, no error
     * is raised; the later put overwrites the earlier one and the schema ends up with fewer
     * columns than listed.
     */
    private static void pay_success_1mon() {
        // The capacity matches the number of columns put below, extractmap included: 54 + 1 + 6 =
        // 61.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(61);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column with its own descriptor. A fresh map is built for each
        // event, so editing one event's copy leaves the others alone. The flags are the strings
        // "false", not Boolean values, so readers have to compare text. Capacity 3 gives a 4-slot
        // table with threshold 3 (4 × 0.75), so the three puts fit without resizing.
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // extractmap is stored as a Map value, whereas every other column holds the shared
        // constant. This is why the column map is typed Map<String, Object>.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The key is the same as the method name. Registering another schema under this key would
        // silently replace this one.
        schemaMap.put("pay_success_1mon", schemaMapTmp);
    }

    /**
     * Builds the useraction_weeklyrace schema. The numbered columns t1 to t12 are ordinary columns
     * that use the shared descriptor like the rest. Both gid and g_id are listed, as two distinct
     * keys.
     */
    private static void useraction_weeklyrace() {
        // The capacity matches the column count: 56 + 1 extractmap + 9 = 66.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(66);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("game_type", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("click_place", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("useraction_weeklyrace", schemaMapTmp);
    }

    /**
     * Builds the useraction_props schema. It includes seq, seq_id and t1 as separate columns, each
     * with the shared descriptor.
     */
    private static void useraction_props() {
        // The capacity matches the column count: 34 + 1 extractmap + 12 = 47.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(47);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("prop_num", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("prop_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("useraction_props", schemaMapTmp);
    }

    /**
     * Builds the data_909 schema and stores it under the same name as the method.
     */
    private static void data_909() {
        // The capacity matches the column count: 32 + 1 extractmap + 12 = 45.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(45);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("friend", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("friend_xxl", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("data_909", schemaMapTmp);
    }

    /**
     * Builds the user_guid schema. It is the only event here with a step column.
     */
    private static void user_guid() {
        // The capacity matches the column count: 29 + 1 extractmap + 12 = 42.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(42);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("user_guid", schemaMapTmp);
    }

}
