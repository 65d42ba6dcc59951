package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Each private builder below fills one event's schema and stores it in schemaMap under the
 * builder's own name. The key string and the method name are kept identical.
 */
public class SchemaSdkJava {
    /**
     * Every plain field in every schema points at this one map instance, so changing its contents
     * changes all those fields at once. The final modifier fixes only the reference, not the
     * entries.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * This maps event name to field schema, and each field schema maps field name to an attribute
     * map. Raw Map types mean every lookup returns Object, so callers must cast at each level.
     */
    private static Map schemaMap;

    /**
     * This is the field set for msg_arrival. Fields that share the common attributes differ
     * between events, so one event's list can't be assumed from another's. For example,
     * sub_category appears here but not in heartbeat_back.
     */
    private static void msg_arrival() {
        // The capacity equals the number of fields put below: 29 before extractmap, extractmap
        // itself, and 13 after it, making 43. With the default 0.75 load factor the table rounds
        // to 64 with a resize threshold of 48, so all 43 entries fit without growing. Adding or
        // removing a field should keep this count in step.
        Map schema = new HashMap(43);
        // Keys must be unique within one schema. A repeated put would silently overwrite the
        // earlier entry and leave the capacity count one too high.
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("friend_count", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the one field with its own attribute map, typed "map" rather than the
        // shared attributes. A new map is built in each builder, so editing one event's extractmap
        // attributes leaves the other events untouched.
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        // The flags are the strings "false", not Boolean values, so readers of these attributes
        // must compare strings.
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        // HashMap keeps no insertion order, so placing extractmap in the middle of the list has no
        // effect on how the schema is read.
        schema.put("extractmap", fieldAttrs);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("textid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // This registers the schema under the event name. HashMap.put replaces any earlier entry,
        // so running this method again swaps in a fresh schema rather than merging. A null
        // schemaMap throws NullPointerException here, so schemaMap must be assigned before any of
        // these builders runs.
        schemaMap.put("msg_arrival", schema);
    }

    /**
     * This is the field set for front_pay_success, the largest schema here. It adds payment fields
     * such as order_id, pay_amount and pay_amount_usd to the common device and session fields.
     */
    private static void front_pay_success() {
        // The 61 fields here are 54 before extractmap, extractmap itself, and 6 after it.
        // HashMap(61) rounds to a 64-slot table with threshold 48, so the table doubles once while
        // this map fills. The result is the same, only the sizing differs.
        Map schema = new HashMap(61);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("front_pay_success", schema);
    }

    /**
     * This is the field set for useraction_newupdate. It includes t0 and t1, which none of the
     * heartbeat schemas carry.
     */
    private static void useraction_newupdate() {
        // The 44 fields here are 31 before extractmap, extractmap itself, and 12 after it. This is
        // under the threshold of 48 that a 64-slot table gets.
        Map schema = new HashMap(44);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t0", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_newupdate", schema);
    }

    /**
     * This is the field set for heartbeat_back. It has no sub_platform or utc_diff, unlike
     * heartbeat_front.
     */
    private static void heartbeat_back() {
        // The 35 fields here are 26 before extractmap, extractmap itself, and 8 after it.
        Map schema = new HashMap(35);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("heartbeat_back", schema);
    }

    /**
     * This is the field set for heartbeat_front. It carries cum_time and seed_value in addition to
     * the shared heartbeat fields.
     */
    private static void heartbeat_front() {
        // The 45 fields here are 31 before extractmap, extractmap itself, and 13 after it. This
        // stays under the threshold of 48.
        Map schema = new HashMap(45);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("cum_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("heartbeat_front", schema);
    }
}
