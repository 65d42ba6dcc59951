package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Static registry of per-event column schemas. Each schema maps a column name to its descriptor
 * map. Each event has its own column list; the lists overlap but are not identical.
 */
public class SchemaSdkJava {

    /**
     * Every column of every table stores this same map instance as its value, so changing its
     * contents changes the descriptor for all columns at once. Tables are filled from it when
     * their builder runs, so it must be assigned first; otherwise each column is stored with a
     * null descriptor.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps an event name to that event's column map. The builder methods add to it and never
     * remove anything. Each put replaces any table already stored under the same name.
     */
    private static Map schemaMap;

    /**
     * Builds the ad_impressions_usual schema. Putting the same column name twice keeps only the
     * last value, so a repeated column is silently collapsed. The order of the puts does not
     * affect lookups, and HashMap does not keep insertion order.
     */
    private static void ad_impressions_usual() {
        // The initial capacity matches the number of entries put: 26 columns, then extractmap,
        // then 10 more, for 37 in all. HashMap rounds 37 up to 64 buckets with a threshold of 48,
        // so filling the table never resizes it. This is only a sizing hint; a mismatch changes
        // performance, not content.
        Map ad_impressions_usual_Map = new HashMap(37);
        ad_impressions_usual_Map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // Unlike the shared column descriptor, each table gets its own extractmap descriptor
        // instance, so editing one leaves the others alone. Its values are Strings, including
        // "false", not Booleans, so code reading it must compare text. Capacity 3 rounds to 4
        // buckets with a threshold of 3, so three entries fit without a resize.
        Map ad_impressions_usual_Map_Extra = new HashMap(3);
        ad_impressions_usual_Map_Extra.put("type", "map");
        ad_impressions_usual_Map_Extra.put("mandatory", "false");
        ad_impressions_usual_Map_Extra.put("clientmandatory", "false");
        // Values in the column map are of two kinds: the shared constant, or a per-table map like
        // this one. The raw Map type gives no compile-time check on either, so readers must cast.
        ad_impressions_usual_Map.put("extractmap", ad_impressions_usual_Map_Extra);
        ad_impressions_usual_Map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_impressions_usual_Map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registers the table under its event name. schemaMap must already be non-null, or this
        // throws NullPointerException. Calling the builder again replaces the earlier table with a
        // fresh one rather than merging the two.
        schemaMap.put("ad_impressions_usual", ad_impressions_usual_Map);
    }

    /**
     * Builds the pay_order schema. Every column except extractmap uses the shared descriptor.
     */
    private static void pay_order() {
        // The initial capacity is 63, which HashMap rounds up to 64 buckets. With the default 0.75
        // load factor the threshold is 48, so the table doubles to 128 once while the 63 entries
        // go in. Entry count: 55 columns, then extractmap, then 7 more columns.
        Map pay_order_Map = new HashMap(63);
        pay_order_Map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // Same three settings as the other tables' extractmap, but held in a separate map
        // instance.
        Map pay_order_Map_Extra = new HashMap(3);
        pay_order_Map_Extra.put("type", "map");
        pay_order_Map_Extra.put("mandatory", "false");
        pay_order_Map_Extra.put("clientmandatory", "false");
        pay_order_Map.put("extractmap", pay_order_Map_Extra);
        pay_order_Map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        pay_order_Map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Like the other builders, this publishes the table only after every column is in place.
        schemaMap.put("pay_order", pay_order_Map);
    }

    /**
     * Builds the role_new schema, registered under "role_new".
     */
    private static void role_new() {
        // 36 entries go in: 27 columns, extractmap, then 8 more. The capacity rounds up to 64 with
        // a threshold of 48, so no resize occurs.
        Map role_new_Map = new HashMap(36);
        role_new_Map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("first_role", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("role_type", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map role_new_Map_Extra = new HashMap(3);
        role_new_Map_Extra.put("type", "map");
        role_new_Map_Extra.put("mandatory", "false");
        role_new_Map_Extra.put("clientmandatory", "false");
        role_new_Map.put("extractmap", role_new_Map_Extra);
        role_new_Map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        role_new_Map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("role_new", role_new_Map);
    }

    /**
     * Builds the useraction_addsteps_show_purchase schema. Column names are stored exactly as
     * written and are case-sensitive keys.
     */
    private static void useraction_addsteps_show_purchase() {
        // 58 entries go in: 48 columns, extractmap, then 9 more. The capacity rounds up to 64 with
        // a threshold of 48, so the table resizes once when the 49th entry is added.
        Map useraction_addsteps_show_purchase_Map = new HashMap(58);
        useraction_addsteps_show_purchase_Map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("price", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("target_completion_percentage", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("fsf_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("itemid_show", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("fsf_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("two_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("itemid_rec", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("fsf_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map useraction_addsteps_show_purchase_Map_Extra = new HashMap(3);
        useraction_addsteps_show_purchase_Map_Extra.put("type", "map");
        useraction_addsteps_show_purchase_Map_Extra.put("mandatory", "false");
        useraction_addsteps_show_purchase_Map_Extra.put("clientmandatory", "false");
        useraction_addsteps_show_purchase_Map.put("extractmap", useraction_addsteps_show_purchase_Map_Extra);
        useraction_addsteps_show_purchase_Map.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("fsf_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("five_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_addsteps_show_purchase_Map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_addsteps_show_purchase", useraction_addsteps_show_purchase_Map);
    }

    /**
     * Builds the incentivized_ad_apply schema. It includes both ad_algorithm_id and
     * ad_algorithm_id_v2 as separate columns.
     */
    private static void incentivized_ad_apply() {
        // 44 entries go in: 32 columns, extractmap, then 11 more. The capacity rounds up to 64
        // with a threshold of 48, so no resize occurs.
        Map incentivized_ad_apply_Map = new HashMap(44);
        incentivized_ad_apply_Map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("ad_actual_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("ad_intended_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("use_ad_rec", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("receive_time", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("ad_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map incentivized_ad_apply_Map_Extra = new HashMap(3);
        incentivized_ad_apply_Map_Extra.put("type", "map");
        incentivized_ad_apply_Map_Extra.put("mandatory", "false");
        incentivized_ad_apply_Map_Extra.put("clientmandatory", "false");
        incentivized_ad_apply_Map.put("extractmap", incentivized_ad_apply_Map_Extra);
        incentivized_ad_apply_Map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("ad_algorithm_id_v2", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("ad_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        incentivized_ad_apply_Map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("incentivized_ad_apply", incentivized_ad_apply_Map);
    }

}
