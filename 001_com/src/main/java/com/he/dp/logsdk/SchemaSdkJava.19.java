package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds private helpers that each build one event schema map and store it in the shared
 * schema registry.
 */
public class SchemaSdkJava {
    /**
     * This one map instance is the value of almost every column in every schema below. Changing
     * its contents changes the rule for all of those columns at once, so treat it as read-only.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * This registry maps an event name to that event's column map. It must be non-null before any
     * builder runs, because each builder ends with a put on it and would throw a
     * NullPointerException otherwise. The types are raw, so readers must cast both the card and
     * its column values.
     */
    private static Map schemaMap;

    /**
     * Builds the column map for the "user_zombie" event. The order of the puts carries no meaning,
     * because HashMap keeps no insertion order, and a repeated key would silently overwrite the
     * earlier entry.
     */
    private static void user_zombie() {
        // The capacity 41 equals the number of columns put below, extractmap included. HashMap
        // rounds it up to 64 buckets, whose resize threshold at the default 0.75 load factor is
        // 48, so all 41 entries fit without a rehash. Adding or removing a column should keep this
        // number in step.
        Map card = new HashMap(41);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("last_login_date", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column not described by the shared constant. Each schema gets its
        // own fresh map with type "map", and both flags are stored as the string "false" rather
        // than as booleans.
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The card is registered only after every column is in it. Registering under an event name
        // that is already present replaces the earlier card instead of merging with it.
        schemaMap.put("user_zombie", card);
    }

    /**
     * Builds the column map for the "user_logout" event. The blank lines only group the puts; all
     * of them go into the same map.
     */
    private static void user_logout() {
        // The capacity 52 equals the number of columns put below: 20 before the first blank line,
        // then 22, then extractmap, then 9.
        Map card = new HashMap(52);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("results", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE );
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_objective", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE );
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_rabbit", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_finish", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("user_logout", card);
    }

    /**
     * Builds the column map for the "useraction_pregoods" event. The columns "t1" and "t2" use the
     * same shared rule as the rest.
     */
    private static void useraction_pregoods() {
        // The capacity 48 equals the column count, extractmap included. Rounded up to 64 buckets,
        // the threshold is 0.75 × 64 = 48, so this card sits exactly at the limit and a 49th
        // column would trigger a resize while filling.
        Map card = new HashMap(48);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_pregoods", card);
    }


    /**
     * Builds the column map for the "useraction_star_bank_apply" event. Because column order has
     * no effect, the scattered "old_star_bank_" keys need not be grouped.
     */
    private static void useraction_star_bank_apply() {
        // The capacity 53 equals the number of columns put below: 43 before extractmap, extractmap
        // itself, then 9 after it.
        Map card = new HashMap(53);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("bank_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_trigger", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_end", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_purchasable", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("anipop_bank_info", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_fulled", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_buy", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("bank_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_cool", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The key passed here is the event name readers look the card up by. It must match the
        // name the method builds for, or a lookup under that name finds nothing or finds another
        // event's card.
        schemaMap.put("useraction_star_bank_apply", card);
    }

    /**
     * Builds the column map for the "items_consume" event. The value_ columns use the same shared
     * rule as every other column here.
     */
    private static void items_consume() {
        // The capacity 63 equals the number of columns put below: 52 before extractmap, extractmap
        // itself, then 10 after it. This is the largest card in the class.
        Map card = new HashMap(63);
        card.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_use", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("value_happycoin", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("tutorial_condition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("value_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("value_coin", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("items_consume", card);
    }


}
