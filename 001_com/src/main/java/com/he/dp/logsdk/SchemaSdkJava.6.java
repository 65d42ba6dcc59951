package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a column schema per event, keyed in schemaMap by event name. Each event's map goes from
 * column name to a descriptor map; the descriptor built inline here uses the keys type, mandatory
 * and clientmandatory, with string values.
 */
public class SchemaSdkJava {

    /**
     * One instance is shared by every plain column of every event. Changing its contents changes
     * the rule for all of them at once, so a column that needs different settings must get its own
     * map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Must be assigned before any of the builder methods below run, since each one writes into it
     * without a null check.
     */
    private static Map schemaMap;

    /**
     * Builds the lvl_up schema and stores it under the same name. Calling it again replaces the
     * earlier entry rather than merging with it.
     */
    private static void lvl_up(){
        // The argument is an initial capacity, not an entry count. 46 rounds up to a 64-bucket
        // table, which resizes past 48 entries at the default 0.75 load factor, so the 48 columns
        // added here fit without growing.
        Map m = new HashMap(46);

        // Insertion order has no effect, because HashMap neither keeps it for iteration nor uses
        // it for lookup. A repeated key would silently overwrite the earlier put.
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("source", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("date_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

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

        m.put("lv1", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("module", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("lv2", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);

        // extractmap is the one column with its own descriptor, typed as a map. It is a fresh
        // instance for each event, so editing it affects only this event.
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);

        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // The event-name key must match what callers look up. A later put under the same key
        // replaces this whole column map.
        schemaMap.put("lvl_up", m);
    }

    /**
     * Same layout as lvl_up. The 53 columns here exceed the 48-entry threshold of a 51-capacity
     * map, which is a sizing hint only, so the map grows and keeps every entry.
     */
    private static void pay_order_revise_10d(){
        Map m = new HashMap(51);

        m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);

        // payment_time and payment_date are separate columns, as are pay_amount and
        // pay_amount_usd. Each is looked up by its exact key.
        m.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("state", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);

        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("pay_order_revise_10d", m);
    }

    /**
     * The key set differs from the other events, so a column present here, such as friend_id, is
     * not implied for any other event.
     */
    private static void useraction_friend(){
        Map m = new HashMap(58);

        m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("num", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        // Here "type" is a column name in the event's map. It is distinct from the "type" key
        // inside a descriptor such as extractmap's.
        m.put("type", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);

        // itemnum and item_num are two distinct keys, as are seq and seq_id, and gid, g_id and
        // ogid. Merging or renaming one changes which column a lookup finds.
        m.put("itemnum", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("t1", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("t2", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("t3", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("itemid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("friend_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("seq", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("star", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("item_num", COLCHECK_STRINGFALSE_CMFALSE);

        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);

        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("category", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("useraction_friend", m);
    }

    /**
     * Hashed-identifier columns such as idfa_md5 sit alongside the raw ones, idfa and oaid, as
     * independent entries. Both can be described for the same event.
     */
    private static void ad_user_new(){
        Map m = new HashMap(55);

        m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("csite", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("idfa_md5", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ua", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("click_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("tag", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("rule_no", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("debug_match_type", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("status", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("star", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);

        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("ad_user_new", m);
    }

    /**
     * Built like the others and stored under data_839. As in useraction_friend, this event also
     * has a column named "type", which lives at the column level.
     */
    private static void data_839(){
        Map m = new HashMap(48);

        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("data_longitude", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("receiver_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("data_tovfid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("created_at", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("type", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("text_launch_rec_request", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("sender_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("data_vfid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("text", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("app", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("data_latitude", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("data_subtype", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("data_key", COLCHECK_STRINGFALSE_CMFALSE);

        // Each event builds its own copy of these three settings, so no two events share the same
        // extractmap descriptor.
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

        m.put("callbackurl", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("data_839", m);
    }

}
