package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the shared schema map with field definitions for the user_new, data_2004,
 * pay_order_revise_1d and pay_success event tables.
 */
public class SchemaSdkJava {

    /**
     * One instance is the value for every field except "extractmap" in all four tables, so any
     * change to its contents changes every one of those field definitions at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Keyed by table name. Each builder method adds one entry whose value maps field name to field
     * definition, replacing any entry already stored under that table name.
     */
    private static Map schemaMap;

    /**
     * The order of the puts has no effect, since HashMap iteration does not follow insertion
     * order. A key put twice keeps only its last value, which would leave the map one field short
     * of its capacity argument.
     */
    private static void user_new() {
        // A raw Map lets one table hold both the shared definition and a nested map of Strings as
        // values, but nothing checks value types at compile time.
        Map propsMap;
        // The capacity equals the number of fields put below (45). HashMap rounds it up to a
        // 64-slot table whose resize threshold is 48, so all 45 fit without a resize. Keep the
        // number in step when adding or removing fields.
        propsMap = new HashMap<>(45);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        // The flags are stored as the String "false", not Boolean.FALSE, so Boolean.FALSE.equals
        // on them returns false.
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        // "extractmap" is the only field given its own definition map. It is built fresh in each
        // method, so its three values can be changed for one table without touching the others.
        propsMap.put("extractmap", extractMap);
        propsMap.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The finished map is stored only after every field is put, so if any put above throws,
        // nothing for user_new reaches schemaMap.
        schemaMap.put("user_new", propsMap);
    }

    private static void data_2004() {
        Map propsMap;
        // 79 matches the field count. It is rounded up to a 128-slot table with threshold 96, so
        // the map fills without resizing.
        propsMap = new HashMap<>(79);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("currency_stock_after_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_info", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goodsid_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("package_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("front_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("iosproductid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_send", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_file", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_discount_cost_silvercoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_original_cost_silvercoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("item_stock_after_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("district", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("scenes", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        // "g_id" and "gid" are separate keys, each its own field. Merging them would drop one
        // field from data_2004.
        propsMap.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seed", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ai_setup", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("line", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_count", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_original_cost_goldcoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("back_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_original_cost_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_context", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("consumer", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        // Likewise "session_id" sits alongside "dcsession_id" as a distinct field.
        propsMap.put("session_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        propsMap.put("extractmap", extractMap);
        propsMap.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_discount_cost_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("plt", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_discount_cost_goldcoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_2004", propsMap);
    }


    /**
     * This table has the same field set as pay_success except for "state" and "state_info", which
     * only this table has, and "ori_channel_id", which only pay_success has. That difference is
     * why this map holds 62 fields to pay_success's 61.
     */
    private static void pay_order_revise_1d() {
        Map propsMap;
        // 62 matches the field count, but it rounds to a 64-slot table with threshold 48, so the
        // map resizes once to 128 slots while it fills.
        propsMap = new HashMap<>(62);
        propsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        // "language", "lang" and "locale" are three distinct keys here, as they are in
        // pay_success.
        propsMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        propsMap.put("extractmap", extractMap);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_order_revise_1d", propsMap);
    }

    private static void pay_success() {
        Map propsMap;
        // 61 matches the field count. As with pay_order_revise_1d, the 64-slot table's threshold
        // of 48 is passed and the map resizes once.
        propsMap = new HashMap<>(61);
        propsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        propsMap.put("extractmap", extractMap);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        // Only pay_success lists "ori_channel_id". pay_order_revise_1d carries "state" and
        // "state_info" in its place.
        propsMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_success", propsMap);
    }

}
