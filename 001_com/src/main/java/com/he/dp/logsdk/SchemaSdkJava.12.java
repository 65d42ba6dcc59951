package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds private helpers that build the column schema for specific event
 * types and store it in the shared schema map.
 */
public class SchemaSdkJava {
    /**
     * One spec instance is shared by every column it is assigned to, in both event types, so
     * changing its contents changes the check for all of them at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Maps each event type name to its column map. It must be non-null before any builder below
     * runs, or the final put throws a NullPointerException.
     */
    private static Map schemaMap;

    /**
     * Builds the column map for the "data_199" event type and registers it under that same name.
     * Calling it again replaces the earlier entry with a new map.
     */
    private static void data_199() {



        // 67 matches the number of columns added below. HashMap rounds this up to 128 buckets with
        // a resize threshold of 96, so filling the map never triggers a rehash. Update the number
        // if columns are added.
        Map data_199 = new HashMap(67);

        // Column names must be unique within a type. Putting a name twice silently keeps only the
        // last value, and insertion order does not matter.
        data_199.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt40200", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt30200", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt60100", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt20200", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt50100", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt50101", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt10400", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt10200", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt50300", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt50301", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt40100", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt30300", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt30100", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt20300", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt20100", COLCHECK_STRINGFALSE_CMFALSE);
        {
            // extractmap is the only column here with its own spec instead of the shared one. The
            // braces scope the name so the other builder can reuse it.
            Map extractmap = new HashMap(3);
            extractmap.put("type", "map");
            extractmap.put("mandatory", "false");
            
            // The flags are the strings "false", not Boolean values, so readers of this spec
            // compare them as text.
            extractmap.put("clientmandatory", "false");
            data_199.put("extractmap", extractmap);
            
        }
        data_199.put("tt50200", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt10300", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt10100", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt50401", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt50201", COLCHECK_STRINGFALSE_CMFALSE);
        data_199.put("tt50400", COLCHECK_STRINGFALSE_CMFALSE);

        // The map is stored only after every column has been added, so a lookup through schemaMap
        // never sees a partly built schema on the same thread.
        schemaMap.put("data_199", data_199);
    }

    /**
     * Builds the column map for the "currency_obtain" event type and registers it under that name,
     * replacing any earlier entry.
     */
    private static void currency_obtain() {



        // 65 matches the number of columns added below. It rounds up to 128 buckets with a
        // threshold of 96, so there is no rehash while filling.
        Map currency_obtain = new HashMap(65);

        currency_obtain.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("module", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("pay_value", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("value_happycoin", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("value_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("currency", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("coin2", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("coin1", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("store", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        {
            // The initial capacity of 3 gives a table of 4 buckets with a threshold of 3, which
            // holds the three flags without resizing.
            Map extractmap = new HashMap(3);
            extractmap.put("type", "map");
            extractmap.put("mandatory", "false");
            
            extractmap.put("clientmandatory", "false");
            currency_obtain.put("extractmap", extractmap);
            
        }
        currency_obtain.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        currency_obtain.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        // The key must match the event type name used for lookups in schemaMap.
        schemaMap.put("currency_obtain", currency_obtain);
    }

}
