package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the column schemas into schemaMap, one entry per table, keyed by table name. Each schema
 * maps a column name to its definition. The values are raw Objects, either the shared string
 * definition or a nested map, so code reading them has to cast.
 */
public class SchemaSdkJava {

    // Shared column definition for optional string fields
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Not final, and the builders below fill it in place. It must already hold a map before any
     * builder runs, or the builder's last put throws a NullPointerException. Each builder replaces
     * any earlier schema stored under its table name.
     */
    private static Map schemaMap;

    /**
     * Builds the data_109 schema: 120 columns, all using the shared optional-string definition
     * except extractmap. The capacity argument is only a sizing hint and equals the column count.
     * HashMap rounds 120 up to a 128-slot table, and with the default 0.75 load factor it resizes
     * once after 96 entries.
     */
    private static void data_109() {
        // HashMap keeps no insertion order, so the order of these puts means nothing to anyone
        // iterating the schema. A repeated key would silently replace the earlier definition
        // instead of failing.
        Map meta = new HashMap(120);
        // Every column here stores a reference to the same definition map, not a copy. Changing
        // that map's contents would change all of these columns in every table at once.
        meta.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("reason", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10010", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10013", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10014", COLCHECK_STRINGFALSE_CMFALSE);
        // "text_id" and "textid" are distinct keys, as are "level_id"/"levelid" and "gid"/"g_id".
        // Lookups match the exact string, so each spelling is a separate column.
        meta.put("text_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("action", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("text", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("loginid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("openid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("url_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("active", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("last_login_day", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("send_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("phone", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10071", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("phonenumber", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("toplevel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("consumer_fee", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("current_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("isios", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("last_login_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_14", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("notify_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("currentlevel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("totalnum", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("uid_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("appinstall", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ttid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("textid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("success", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("msg_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("consumer_currency", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("game_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("is_success", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("network", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("total", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("trade_status", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("value", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("consumer", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wx", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("isandroid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the only non-string column and the only definition built fresh for each table.
        // It is a new three-entry map, so editing it in one schema leaves the other schemas
        // untouched. Its flags are the strings "false", not Boolean values.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        meta.put("extractmap", extractmap);
        meta.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered under the same name as the method. The map is stored by reference, so later
        // changes to meta would show through schemaMap.
        schemaMap.put("data_109", meta);
    }

    /**
     * Builds the data_900 schema: 59 columns, and again the capacity argument equals the count.
     * That gives a 64-slot table with a resize threshold of 48, so it grows once while filling. It
     * shares many column names with data_109 but adds fields such as birthdate, sex, age, address,
     * friend_num and the keyt columns.
     */
    private static void data_900() {
        Map meta = new HashMap(59);
        meta.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("birthdate", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("music1", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("music2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyt2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyt1", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("address", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sex", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        meta.put("extractmap", extractmap);
        meta.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("age", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_900", meta);
    }

    /**
     * Builds the useraction_steps_apply schema: 75 columns. 75 rounds to a 128-slot table with a
     * threshold of 96, so this map fills without resizing. Unlike the other two schemas it has no
     * t-series or item_id columns, and it carries coupon, price and step-purchase fields.
     */
    private static void useraction_steps_apply() {
        Map meta = new HashMap(75);
        meta.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("two_buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("five_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_expired", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_cool_down", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("target_completion_percentage", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_send_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_num", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("add_steps_panel_order", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("is_show_coupon", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("is_coupon_consume", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("playtype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("two_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("actual_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("fsf_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("button_name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("buy_result", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("two_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        meta.put("extractmap", extractmap);
        meta.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("five_buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("fsf_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("target_completion_detail", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("five_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_steps_apply", meta);
    }

}
