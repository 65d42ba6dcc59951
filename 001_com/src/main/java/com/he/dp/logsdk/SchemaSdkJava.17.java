package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one column table per event in schemaMap, keyed by the event name. Each table maps a column
 * name to a spec map. The builders below only add to that map and never read from it.
 */
public class SchemaSdkJava {

    /**
     * This one instance is the value for nearly every column in every table. Changing its contents
     * changes all of those columns at once. final only fixes the reference; the map's contents can
     * still change.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Raw map from event name to column table. It must be non-null before any builder runs, or the
     * first schemaMap.put throws NullPointerException.
     */
    private static Map schemaMap;

    /**
     * Builds the user_old table, 39 entries with extractmap included. HashMap rounds the capacity
     * of 39 up to 64 buckets, giving a resize threshold of 48, so this table fills without
     * growing. HashMap iteration order does not follow insertion order, so reordering these puts
     * changes nothing a reader of the table can rely on.
     */
    private static void user_old() {
        Map user_oldOneServer = new HashMap(39);
        // Column names must stay unique within a table. A second put with the same name silently
        // replaces the earlier spec instead of adding a column, and the entry count stays the
        // same.
        user_oldOneServer.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // Unlike the shared spec, extractmap gets a new map for each event, so editing one event's
        // extractmap spec leaves the other events alone. The flag values are the Strings "false",
        // not Booleans.
        Map user_oldTwo = new HashMap(3);
        user_oldTwo.put("type", "map");

        user_oldTwo.put("mandatory", "false");

        user_oldTwo.put("clientmandatory", "false");
        user_oldOneServer.put("extractmap", user_oldTwo);

        user_oldOneServer.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_oldOneServer.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registering under a name that is already present replaces the whole earlier table, so
        // the last call for a name wins.
        schemaMap.put("user_old", user_oldOneServer);
    }

    /**
     * Builds the user_active table, 60 entries with extractmap included. A capacity of 60 rounds
     * up to 64 buckets with a threshold of 48, so the table doubles to 128 buckets once, at the
     * 49th put.
     */
    private static void user_active() {
        Map user_activeOneServer = new HashMap(60);
        user_activeOneServer.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("country", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("last_login_time", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("iccid", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("gofront", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("birthday", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("city", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("udid_remainder", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("devicememory", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("star", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("src", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("sex", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // Same three settings as the user_old extractmap, but a separate instance. Editing this
        // one does not change user_old.
        Map user_activeTwo = new HashMap(3);
        user_activeTwo.put("type", "map");

        user_activeTwo.put("mandatory", "false");

        user_activeTwo.put("clientmandatory", "false");
        user_activeOneServer.put("extractmap", user_activeTwo);

        user_activeOneServer.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        user_activeOneServer.put("age", COLCHECK_STRINGFALSE_CMFALSE);
        // The key here is the event name that lookups in schemaMap must use. Renaming the method
        // does not change it.
        schemaMap.put("user_active", user_activeOneServer);
    }

    /**
     * Builds the pay_success_revise_10d table, 50 entries with extractmap included. A capacity of
     * 50 rounds up to 64 buckets with a threshold of 48, so the table resizes to 128 when the 49th
     * entry goes in.
     */
    private static void pay_success_revise_10d() {
        Map pay_success_revise_10dOneServer = new HashMap(50);
        pay_success_revise_10dOneServer.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        // pay_amount_usd and pay_amount are separate keys, each with its own entry pointing at the
        // same shared spec.
        pay_success_revise_10dOneServer.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // This is a fresh extractmap spec for this event only. Its values are Strings, so "false"
        // here is text.
        Map pay_success_revise_10dTwo = new HashMap(3);
        pay_success_revise_10dTwo.put("type", "map");

        pay_success_revise_10dTwo.put("mandatory", "false");

        pay_success_revise_10dTwo.put("clientmandatory", "false");
        pay_success_revise_10dOneServer.put("extractmap", pay_success_revise_10dTwo);

        pay_success_revise_10dOneServer.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        pay_success_revise_10dOneServer.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier pay_success_revise_10d table in schemaMap.
        schemaMap.put("pay_success_revise_10d", pay_success_revise_10dOneServer);
    }

    /**
     * Builds the useraction_star_bank table, 57 entries with extractmap included. A capacity of 57
     * rounds up to 64 buckets with a threshold of 48, so one resize to 128 happens while filling.
     */
    private static void useraction_star_bank() {
        Map useraction_star_bankOneServer = new HashMap(57);
        useraction_star_bankOneServer.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("reason", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("star_bank_state", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("source", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("t1", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("t2", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("happy_coin_stock", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("t3", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("star_bank_to", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        // star_bank_algorithm_tag and algorithm_tag are likewise separate columns here.
        useraction_star_bankOneServer.put("star_bank_algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        // star_bank_event_id and event_id are distinct keys in this table. Both appear and both
        // use the shared spec, so removing one leaves the other in place.
        useraction_star_bankOneServer.put("star_bank_event_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("saved_coins", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("old_star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);

        // This extractmap spec is local to this event and set to the same three values as in the
        // other tables.
        Map useraction_star_bankTwo = new HashMap(3);
        useraction_star_bankTwo.put("type", "map");

        useraction_star_bankTwo.put("mandatory", "false");

        useraction_star_bankTwo.put("clientmandatory", "false");
        useraction_star_bankOneServer.put("extractmap", useraction_star_bankTwo);

        useraction_star_bankOneServer.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("category", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("star_bank_from", COLCHECK_STRINGFALSE_CMFALSE);

        useraction_star_bankOneServer.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier useraction_star_bank table in schemaMap.
        schemaMap.put("useraction_star_bank", useraction_star_bankOneServer);
    }

}
