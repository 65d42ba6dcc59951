package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

// Builds the schema maps for several named data sets and stores them in schemaMap.
public class SchemaSdkJava {
    /**
     * One map instance is stored as the value for every ordinary column in all three schemas. A
     * change to its contents therefore changes the check for every such column at once. A column
     * that needs other settings must get its own map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * 所有模式
     */
    private static Map schemaMap;

    /**
     * Builds the column schema registered as "data_9". Each key is a column name and each value is
     * a map of check settings. Keys match exactly as spelled, so the "itme_id_" and "item_id_"
     * names are separate columns, as are "gid" and "g_id". A repeated key would silently replace
     * the earlier value and leave one column fewer.
     */
    private static void data_9() {
        // The capacity 111 equals the number of keys put below: 101 before extractmap, extractmap
        // itself, then 9 more. HashMap rounds 111 up to 128 buckets with a resize threshold of 96,
        // so the table grows to 256 once the 97th key goes in. The number only sizes the table; a
        // different count changes memory use and resizing, not which columns exist.
        Map data9Schema = new HashMap(111);
        data9Schema.put("itme_id_10079", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10078", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10011", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10071", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10010", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("tree_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10013", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10012", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10015", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10014", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("login_num_30", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10007", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("game_coin", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("hide_stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10020", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10064", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10019", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10018", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("totalstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("login_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("topstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("vip_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10070", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10093", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10092", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10091", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("level_speed", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("tophidestar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10002", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10001", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10004", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10003", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10006", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10005", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("happy_coin", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("friendship", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("starv2", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("friend_active_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10059", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10058", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("login_days", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("image", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10060", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10062", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10061", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10063", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10069", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("f_topstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("coin", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("session", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("certification_condition", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("certification_age", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("fourstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // HashMap keeps no insertion order, so where extractmap sits among the puts has no effect
        // on how columns are iterated.
        Map extractmapData9Schema = new HashMap(3);
        extractmapData9Schema.put("type", "map");
        extractmapData9Schema.put("mandatory", "false");
        extractmapData9Schema.put("clientmandatory", "false");
        // extractmap is the only column here whose value is not the shared check map. It gets a
        // fresh map that declares type "map". Its flags are the strings "false", not Boolean
        // values, so code reading them has to compare text.
        data9Schema.put("extractmap", extractmapData9Schema);
        data9Schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("f_totalstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        // The schema is added to schemaMap only after all its columns are in place. schemaMap must
        // already be non-null here, or this put throws NullPointerException. Running the method
        // again replaces the earlier "data_9" map with a newly built one.
        schemaMap.put("data_9", data9Schema);
    }

    /**
     * Builds the schema registered as "useraction_leveldifficultyadjust". Most device, session and
     * keyword columns repeat those of data_9. This schema adds t1 through t14 and meta_level_id,
     * and it has none of the item, star or coin columns. Every column except extractmap shares the
     * same check map.
     */
    private static void useraction_leveldifficultyadjust() {
        // 60 keys are put below: 51 before extractmap, extractmap, then 8 more. HashMap rounds 60
        // up to 64 buckets with a threshold of 48, so the table grows to 128 while it is being
        // filled.
        Map useractionLevelDifficultyAdjust = new HashMap(60);
        useractionLevelDifficultyAdjust.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t14", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t13", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a fresh map per schema, not shared with data_9, so changing one schema's
        // extractmap settings leaves the others as they are.
        Map extractmapUseractionLevelDifficultyAdjust = new HashMap(3);
        extractmapUseractionLevelDifficultyAdjust.put("type", "map");
        extractmapUseractionLevelDifficultyAdjust.put("mandatory", "false");
        extractmapUseractionLevelDifficultyAdjust.put("clientmandatory", "false");
        useractionLevelDifficultyAdjust.put("extractmap", extractmapUseractionLevelDifficultyAdjust);
        useractionLevelDifficultyAdjust.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // This is registered last for the same reason as data_9: schemaMap must be non-null, and a
        // second call replaces the existing entry under this name.
        schemaMap.put("useraction_leveldifficultyadjust", useractionLevelDifficultyAdjust);
    }

    /**
     * 前端支付
     */
    private static void front_pay_order() {
        // 63 keys are put below: 55 before extractmap, extractmap, then 7 more. HashMap rounds 63
        // up to 64 buckets with a threshold of 48, so the table grows to 128 while it is being
        // filled. "lang", "language" and "locale" are three distinct columns, as are "pay_amount"
        // and "pay_amount_usd", and "channel_id" and "ori_channel_id".
        Map frontPayOrder = new HashMap(63);
        frontPayOrder.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // As in the other schemas, extractmap is the one column typed "map", with its flags held
        // as the strings "false".
        Map extractmapFrontPayOrder = new HashMap(3);
        extractmapFrontPayOrder.put("type", "map");
        extractmapFrontPayOrder.put("mandatory", "false");
        extractmapFrontPayOrder.put("clientmandatory", "false");
        frontPayOrder.put("extractmap", extractmapFrontPayOrder);
        frontPayOrder.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The registered name matches the method name. A second call overwrites the previous
        // front_pay_order schema instead of merging columns into it.
        schemaMap.put("front_pay_order", frontPayOrder);
    }
}
