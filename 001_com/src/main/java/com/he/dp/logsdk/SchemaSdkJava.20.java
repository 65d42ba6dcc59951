package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

// Each helper builds the column-check map of one schema and registers it in schemaMap under the schema name.
public class SchemaSdkJava {
    /**
     * Every ordinary column in every schema points at this one shared instance, so changing its
     * contents changes the check for all of those columns at once. It must be assigned before any
     * helper runs. HashMap accepts null values, so if it were unassigned, each column would
     * silently be stored with a null check.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * This must be non-null before any helper is called, because each helper ends by putting into
     * it. Keys are schema names. Calling a helper a second time replaces that schema's map rather
     * than merging into it.
     */
    private static Map schemaMap;

    /**
     * This is the largest schema, with 82 columns. Every column uses the shared optional check
     * except extractmap.
     */
    private static void useraction_ui() {
        // The capacity equals the entry count. HashMap rounds 82 up to a table of 128, whose
        // resize threshold is 96, so all 82 puts fit without rehashing. Keys are column names, and
        // repeating a name in a later put replaces the earlier entry without any error. When
        // columns are added, keep this number at or above the count.
        Map m = new HashMap(82);
        m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("pop_type", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("phone_num", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("bonding_result", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("fuuu_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("method", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("verify_code", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("click", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("help_stage", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("install", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t0", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("treelevel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("code", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("action_type", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("choose", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("pop", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("verify", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("reward", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("target", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column with its own check map, typed "map" rather than using the
        // shared constant. A fresh map is built per schema, so editing this one affects only this
        // schema. The flags are stored as the strings "false", not as Boolean values.
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);
        m.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("phone_result", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registration is the last step, so schemaMap only ever receives a fully populated column
        // map.
        schemaMap.put("useraction_ui", m);
    }

    /**
     * This uses the base column set shared by the smaller schemas, which is 34 columns including
     * extractmap, plus meta_level_id.
     */
    private static void data_8090() {
        // There are 35 entries. The table rounds to 64 slots with a threshold of 48, leaving room
        // for 13 more columns before a resize.
        Map m = new HashMap(35);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);
        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_8090", m);
    }

    /**
     * This is the base 34 columns plus game-item, replay and score columns. "finalsocre" and
     * "finalscore" are separate keys, and each is kept as its own entry.
     */
    private static void data_945() {
        // This schema has 48 columns, the base 34 plus 14 game-specific ones. The 64-slot table
        // has a threshold of 64 × 0.75 = 48, and a resize happens only when the size exceeds the
        // threshold. So this map is exactly full, and a 49th column would cause a rehash unless
        // the capacity is raised as well.
        Map m = new HashMap(48);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("target_item_minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("iswin", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("grouptag", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ranseeds", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("game_item_major_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("max_game_item_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("finalsocre", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ver", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("game_item_minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gamereplay", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("target_item_major_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("max_target_item_id", COLCHECK_STRINGFALSE_CMFALSE);
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);
        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("finalscore", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_945", m);
    }

    /**
     * This is the base 34 columns plus client_ip, user_agent, http_status and channel_id.
     */
    private static void ad_adlog() {
        // There are 38 entries. The table rounds to 64 slots with a threshold of 48, so no rehash
        // happens while the map is built.
        Map m = new HashMap(38);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);
        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_adlog", m);
    }

    /**
     * This has the same 35 columns as data_8090, except that "star" takes the place of
     * meta_level_id.
     */
    private static void user_guid_comp() {
        // As in data_8090, 35 entries fit in a 64-slot table with a threshold of 48.
        Map m = new HashMap(35);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);
        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_guid_comp", m);
    }

}
