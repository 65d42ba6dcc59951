package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the per-log column rules as nested raw maps, going from log name to column name to
 * descriptor. Put order inside a loader has no effect because HashMap keeps no order. A column
 * name repeated within one loader would silently overwrite its earlier descriptor.
 */
public class SchemaSdkJava {

    /**
     * One descriptor instance is shared by every plain column in every schema built here. A change
     * made through any one entry therefore shows up in all of them. A column that needs different
     * rules must get its own map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * This must already hold a map before any loader below runs. Each loader ends with
     * schemaMap.put and would throw NullPointerException on null. Keys are log names and values
     * are the per-column rule maps.
     */
    private static Map schemaMap;

    /**
     * Capacity 39 matches the 39 columns put here, counting extractmap. With the default load
     * factor of 0.75 the table gets 64 buckets and a resize threshold of 48, so filling it never
     * rehashes. Keep the number in step when columns are added or removed.
     */
    private static void ad_cpslog() {
        //加载ad_cpslog的校验信息
        Map tmp = new HashMap(39);
        tmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // The flags are stored as the strings "false", not as Boolean values, so code reading them
        // has to compare text. A fresh map is built for each schema, so no two schemas share this
        // descriptor.
        Map tmpMap61 = new HashMap(3);//Map类型字段
        tmpMap61.put("type", "map");
        tmpMap61.put("mandatory", "false");
        tmpMap61.put("clientmandatory", "false");
        tmp.put("extractmap", tmpMap61);
        tmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ua_base64", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The column map is stored only after every column has been added to it. Calling this
        // loader again replaces the earlier entry for this log name instead of merging with it.
        schemaMap.put("ad_cpslog", tmp);
    }

    /**
     * Capacity 46 matches the 46 columns put here, giving 64 buckets and a threshold of 48.
     */
    private static void useraction_totalstar() {
        //加载useraction_totalstar的校验信息
        Map tmp = new HashMap(46);
        tmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        // Keys are matched exactly, so "g_id" and "gid" are two separate columns here, each with
        // its own entry.
        tmp.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a log column named "type". It is unrelated to the "type" key inside the
        // extractmap descriptor and takes the shared plain-column descriptor like its neighbours.
        tmp.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map tmpMap64 = new HashMap(3);//Map类型字段
        tmpMap64.put("type", "map");
        tmpMap64.put("mandatory", "false");
        tmpMap64.put("clientmandatory", "false");
        tmp.put("extractmap", tmpMap64);
        tmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("newstar", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_totalstar", tmp);
    }

    /**
     * Capacity 70 matches the 70 columns put here. The table rounds up to 128 buckets with a
     * threshold of 96, which leaves room for 26 more before a resize.
     */
    private static void currency_consume() {
        //加载currency_consume的校验信息
        Map tmp = new HashMap(70);
        tmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("item_type", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("rmb", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("goods_name", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("allcost", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("currency", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("cost", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("coin2", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("coin1", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map tmpMap53 = new HashMap(3);//Map类型字段
        tmpMap53.put("type", "map");
        tmpMap53.put("mandatory", "false");
        tmpMap53.put("clientmandatory", "false");
        tmp.put("extractmap", tmpMap53);
        tmp.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("goods_type", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("revenue_cost", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("currency_consume", tmp);
    }

    /**
     * Capacity 43 matches the 43 columns put here, giving 64 buckets and a threshold of 48.
     */
    private static void user_load() {
        //加载user_load的校验信息
        Map tmp = new HashMap(43);
        tmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_interval", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map tmpMap42 = new HashMap(3);//Map类型字段
        tmpMap42.put("type", "map");
        tmpMap42.put("mandatory", "false");
        tmpMap42.put("clientmandatory", "false");
        tmp.put("extractmap", tmpMap42);
        tmp.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_load", tmp);
    }

    /**
     * Capacity 41 matches the 41 columns put here, giving 64 buckets and a threshold of 48.
     */
    private static void ad_impressions_inpush() {
        //加载ad_impressions_inpush的校验信息
        Map tmp = new HashMap(41);
        tmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map tmpMap40 = new HashMap(3);//Map类型字段
        tmpMap40.put("type", "map");
        tmpMap40.put("mandatory", "false");
        tmpMap40.put("clientmandatory", "false");
        tmp.put("extractmap", tmpMap40);
        tmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        tmp.put("status", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_impressions_inpush", tmp);
    }
}
