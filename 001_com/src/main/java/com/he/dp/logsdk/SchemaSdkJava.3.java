package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema definitions: each private helper builds one schema, a map of column
 * names to check rules, and stores it in the shared schema map.
 */
public class SchemaSdkJava {

    /**
     * Every column except extractmap shares this one instance across all schemas. Changing its
     * contents changes the rule for every such column at once, so give a column its own map if it
     * needs a different rule.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Every helper ends by writing into this map, so it must be assigned before any helper runs. A
     * null here makes the final put throw NullPointerException.
     */
    private static Map schemaMap;

    /**
     * This builds the same 43 columns as star_bank_ai_rec_p1, under a different schema name.
     * Nothing keeps the two lists in step, so a column added to one must be added to the other by
     * hand.
     */
    private static void star_bank_ai_rec_p2(){
        // The capacity matches the 43 columns below. HashMap rounds 43 up to 64 slots, and 64 *
        // 0.75 = 48 entries fit before a resize. Raise the number if columns are added beyond 48.
        Map star_bank_ai_rec_p2 = new HashMap(43);
        star_bank_ai_rec_p2.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("userfeatures",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("uid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("sdkversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("clientip",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("majorversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("star_bank_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("minorversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This column gets its own map instead of the shared rule. The rule values are the strings
        // "false", not Boolean values. HashMap(3) gets 4 slots, and 3 entries fit before a resize.
        Map extractmap = new HashMap(3);
        extractmap.put("type","map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        // A repeated column name in any of these put lists would silently replace the earlier
        // rule. HashMap also ignores the order of these puts, so reordering the lines changes
        // nothing.
        star_bank_ai_rec_p2.put("extractmap", extractmap);
        star_bank_ai_rec_p2.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("star_bank_info",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("test_log",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p2.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Put replaces any schema already stored under this name. Running the helper twice
        // rebuilds and replaces the schema rather than merging the two.
        schemaMap.put("star_bank_ai_rec_p2",star_bank_ai_rec_p2);
    }

    /**
     * This schema has the same column set as star_bank_ai_rec_p2. Edit the two together if they
     * are meant to stay alike.
     */
    private static void star_bank_ai_rec_p1(){
        Map star_bank_ai_rec_p1 = new HashMap(43);
        star_bank_ai_rec_p1.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("userfeatures",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("uid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("sdkversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("clientip",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("majorversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("star_bank_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("minorversion",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type","map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        star_bank_ai_rec_p1.put("extractmap", extractmap);
        star_bank_ai_rec_p1.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("star_bank_info",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("test_log",COLCHECK_STRINGFALSE_CMFALSE);
        star_bank_ai_rec_p1.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("star_bank_ai_rec_p1",star_bank_ai_rec_p1);
    }

    /**
     * This is the common column set without star_bank_id and star_bank_info, plus levels, for 42
     * columns.
     */
    private static void data_2001(){
        // This schema has 42 columns. The map gets 64 slots and resizes past 48 entries.
        Map data_2001 = new HashMap(42);
        data_2001.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("userfeatures",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("uid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("sdkversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("clientip",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("majorversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("minorversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type","map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        data_2001.put("extractmap", extractmap);
        data_2001.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("test_log",COLCHECK_STRINGFALSE_CMFALSE);
        data_2001.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // This column appears only in data_2001.
        data_2001.put("levels",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_2001",data_2001);
    }

    /**
     * This schema drops several common columns, such as uid, sdkversion and clientip, and adds
     * event-specific ones such as eventid, score, star, orderid and levelid.
     */
    private static void data_2002(){
        // This schema has 42 columns. The map gets 64 slots and resizes past 48 entries.
        Map data_2002 = new HashMap(42);
        data_2002.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("eventid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        // Both gid and g_id are present here. They are distinct keys, so neither one replaces the
        // other.
        data_2002.put("g_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("score",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("time_send",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("orderid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type","map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        data_2002.put("extractmap", extractmap);
        data_2002.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("levelid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("plt",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2002.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_2002",data_2002);
    }

    /**
     * This is the widest schema. It uses underscored names such as minor_version, major_version,
     * event_id, order_id and session_id next to the unseparated names used elsewhere. The two
     * spellings are different keys.
     */
    private static void data_2003(){
        // This schema has 66 columns. HashMap(66) rounds up to 128 slots, which resize only past
        // 96 entries.
        Map data_2003 = new HashMap(66);
        data_2003.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("currency_stock_after_consumed",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("front_end_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("high_stage",COLCHECK_STRINGFALSE_CMFALSE);
        // The other schemas spell this minorversion. A lookup with the wrong spelling will not
        // match this column.
        data_2003.put("minor_version",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("province",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("time_send",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("current_stage",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("item_stock_after_consumed",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("item_currency_count",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("user_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("district",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("scenes",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("order_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        // Both gid and g_id are registered here as separate columns.
        data_2003.put("g_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("seed",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("city",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("ai_setup",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("back_end_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("itemid_currency_consumed",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("session_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type","map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        data_2003.put("extractmap", extractmap);
        data_2003.put("level_config_md5",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("playid",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        // The column is event_id here, while data_2002 uses eventid.
        data_2003.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("major_version",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("plt",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_2003.put("stage_mode",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_2003",data_2003);
    }
}
