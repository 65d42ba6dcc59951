package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema-building helpers, each of which fills a map of field names for one event type
 * and registers it in the shared schema map.
 */
public class SchemaSdkJava {

    /**
     * Every schema method registers its field map here, so this must be non-null before any of
     * them runs or the first put throws NullPointerException. Keys are event type names, and each
     * value is a map from field name to that field's descriptor.
     */
    private static Map schemaMap;

    /**
     * This one instance is stored as the value of nearly every field in every schema. Changing its
     * contents would change all of those fields at once, so a field that needs different settings
     * must get its own map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Builds the incentivized_ad_rec schema: 41 fields, all sharing the common descriptor except
     * extractmap.
     */
    private static void incentivized_ad_rec()
    {

        // The 41 matches the entry count (30 + extractmap + 10). HashMap rounds it up to a 64-slot
        // table with a 0.75 threshold of 48, so all 41 puts fit without a resize. Adding a field
        // means updating this number.
        Map fieldMap = new HashMap(41);
        fieldMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("userfeatures",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("sdkversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientip",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("majorversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("minorversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // extractmap gets a new map in each schema rather than the shared descriptor, so its
        // settings can differ from the other fields. The flags are the strings "false", not
        // Boolean values. A capacity of 3 gives a 4-slot table with threshold 3, which fits
        // exactly these three entries.
        Map tmapMap = new HashMap(3);
        tmapMap.put("type", "map");
        tmapMap.put("mandatory", "false");
        tmapMap.put("clientmandatory", "false");
        // HashMap keeps no insertion order, so placing extractmap in the middle of the list has no
        // effect on the result.
        fieldMap.put("extractmap",tmapMap);

        fieldMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("incentivized_ad_info",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("test_log",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // The schema is registered only after it is fully populated. A second call replaces the
        // earlier map for this key with a new one rather than merging the two.
        schemaMap.put("incentivized_ad_rec", fieldMap);
    }

    /**
     * Builds the ad_overseas schema, which adds campaign, creative, media and attribution timing
     * fields to the common device and client fields.
     */
    private static void ad_overseas()
    {

        // The 55 matches the entry count (49 + extractmap + 5). HashMap turns it into a 64-slot
        // table whose threshold is 48, so the 49th put doubles the table to 128. Results are the
        // same either way, because capacity only affects sizing.
        Map fieldMap = new HashMap(55);
        fieldMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("creative_name",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("adwords_matchtype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("media_region",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("channel_id_creative",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("activate_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("inventory_name",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("creative_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("media_language",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("click_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("is_test",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("campaign_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("data_source_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("data_source",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ad_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("debug_match_type",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("campaign_name",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("media_country",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("impression_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ad_name",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        Map tmapMap = new HashMap(3);
        tmapMap.put("type", "map");
        tmapMap.put("mandatory", "false");
        tmapMap.put("clientmandatory", "false");
        fieldMap.put("extractmap",tmapMap);

        fieldMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("account_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_overseas", fieldMap);
    }

    /**
     * Builds the useraction_icon schema: 47 fields, including the t1 to t3 and category fields
     * that useraction_addsteps_apply also uses.
     */
    private static void useraction_icon()
    {

        // The 47 matches the entry count (31 + extractmap + 15). A 64-slot table with threshold 48
        // holds them without a resize.
        Map fieldMap = new HashMap(47);
        fieldMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ogid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        Map tmapMap = new HashMap(3);
        tmapMap.put("type", "map");
        tmapMap.put("mandatory", "false");
        tmapMap.put("clientmandatory", "false");
        fieldMap.put("extractmap",tmapMap);

        fieldMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("t1",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("t2",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("t3",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_icon", fieldMap);
    }

    /**
     * Builds the useraction_addsteps_apply schema, the largest here, with 90 fields covering
     * purchase, coupon and gift-step details.
     */
    private static void useraction_addsteps_apply()
    {

        // The 90 matches the entry count (77 + extractmap + 12). HashMap rounds it to 128 slots
        // with threshold 96, so no resize occurs. A repeated key would silently overwrite the
        // earlier entry and leave the map one field short of this count.
        Map fieldMap = new HashMap(90);
        fieldMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("country",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("buy_type",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("two_buy_type",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gift_item_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fivesteps_gift_num",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("five_price",COLCHECK_STRINGFALSE_CMFALSE);
        // Field names are matched as exact strings. This schema spells minor_version,
        // major_version and sdk_version with underscores, while incentivized_ad_rec uses
        // minorversion, majorversion and sdkversion. Making the spellings uniform would change
        // which keys each schema accepts.
        fieldMap.put("minor_version",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("province",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("coupon_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("coupon_expired",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("coupon_cool_down",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("price",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("target_completion_percentage",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("exposure_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("coupon_price",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("current_stage",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("twosteps_gift_item",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("exposure_count",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gift_action",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("coupon_send_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("coupon_num",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("pay_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("t1",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("order_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fivesteps_gift_item",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("coupon_type",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("city",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("add_steps_panel_order",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("twosteps_gift_num",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gift_num",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fsf_group_tag",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("sdk_version",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("itemid_show",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fivesteps_gift_action",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fsf_actual_use_tag",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fivesteps_gift_item_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("twosteps_gift_action",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("playtype",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("two_step_goods_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("itemid_rec",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fsf_event_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("button_name",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("buy_result",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("twosteps_gift_item_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("two_price",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("twosteps_item_rec",COLCHECK_STRINGFALSE_CMFALSE);

        Map tmapMap = new HashMap(3);
        tmapMap.put("type", "map");
        tmapMap.put("mandatory", "false");
        tmapMap.put("clientmandatory", "false");
        fieldMap.put("extractmap",tmapMap);

        fieldMap.put("playid",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fsf_algorithm_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("five_buy_type",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("major_version",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("target_completion_detail",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("five_step_goods_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("fivesteps_item_rec",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        fieldMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        // Registered under the same name as this method. Callers look schemas up by this string,
        // so renaming one without the other leaves the lookup finding nothing.
        schemaMap.put("useraction_addsteps_apply", fieldMap);
    }

}
