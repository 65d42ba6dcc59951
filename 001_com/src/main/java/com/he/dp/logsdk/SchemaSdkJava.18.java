package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the schema maps for several event types and stores each one in the shared schema map.
 */
public class SchemaSdkJava {
    /**
     * This one instance is the value for every plain column in every schema below. A change made
     * through any one entry therefore shows up under all of them.
     */
    private final static Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps each event name to that event's column map. Every builder's last step puts into it, so
     * it must be non-null before any builder runs. If it is null, the builder throws only after
     * building the whole column map, and nothing is registered.
     */
    private static Map schemaMap;
    /**
     * Builds the "pay_return" column map with 66 entries: 65 columns share one descriptor and
     * "extractmap" has its own.
     */
    private static void pay_return(){
        // The capacity equals the 66 puts below, so change it when adding or removing a column.
        // HashMap(66) gets a 128-slot table with a threshold of 96, so all 66 entries fit without
        // a resize.
        Map tempMap = new HashMap(66);

        // Put order has no effect, because HashMap keeps no insertion order. A repeated key
        // overwrites the earlier value and leaves the capacity one above the real count.
        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("happy_coins", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_date", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gender", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        // "extractmap" is the only column whose descriptor is built here rather than shared. Its
        // type is "map", and each event gets a fresh three-entry map, so editing it affects only
        // this schema.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // This runs last, so the event name appears in the shared map only once every column is in
        // place. Calling the method again replaces the earlier map under this name.
        schemaMap.put("pay_return", tempMap);
    }

    /**
     * Builds "pay_success_5min". It has the pay_return columns except state, happy_coins,
     * pay_date, gender and state_info, which gives 61 entries. The puts run in a different order,
     * which changes nothing since HashMap keeps no insertion order.
     */
    private static void pay_success_5min(){
        // 61 is the entry count. HashMap rounds it to a 64-slot table with a threshold of 48, so
        // the 49th put grows the table to 128 once.
        Map tempMap = new HashMap(61);

        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        // This map has the same three settings as the "extractmap" descriptor in pay_return, but
        // it is a separate instance.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // This replaces any map already stored under "pay_success_5min".
        schemaMap.put("pay_success_5min", tempMap);
    }

    /**
     * Builds "useraction_payment". The channel column here is keyed "channelid", while the pay
     * schemas use "channel_id". Keys match as exact strings, so these are different columns. This
     * schema has no "user_id" key.
     */
    private static void useraction_payment(){
        // 79 entries: 63 plain columns before "extractmap", "extractmap" itself, and 15 plain
        // columns after it.
        Map tempMap = new HashMap(79);

        // "msg" exists only in this schema; the other three event maps do not have it.
        tempMap.put("msg", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        // This "type" key is a column name in the event map. It is separate from the "type" key
        // inside the "extractmap" descriptor below.
        tempMap.put("type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("price", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("sign_choose_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("version", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list2", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_num", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("new_goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_status", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("result", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_choose", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("times", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("authentication", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_default", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // This is the per-event "extractmap" descriptor. Changing it does not touch the shared
        // descriptor used by the other columns.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("playid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list_cat1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list_repay", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list_cat2", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("channelid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_id_src", COLCHECK_STRINGFALSE_CMFALSE);

        // This replaces any map already stored under "useraction_payment".
        schemaMap.put("useraction_payment", tempMap);
    }

    /**
     * Builds "lvl_firstwin_before" with 53 entries. rewardbox1, rewardbox2 and rewardbox3 are
     * three independent keys, so each one is added or removed on its own.
     */
    private static void lvl_firstwin_before(){
        // 53 entries: 44 plain columns, then "extractmap", then 8 more plain columns.
        Map tempMap = new HashMap(53);

        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("rewardbox1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("rewardbox2", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("rewardbox3", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("result", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("store", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // This is the same three-entry "extractmap" descriptor as in the other schemas, built
        // fresh for this event.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        // This runs last, after "stage_mode" is in, so the registered map is complete. It replaces
        // any earlier map under "lvl_firstwin_before".
        schemaMap.put("lvl_firstwin_before", tempMap);
    }
}
