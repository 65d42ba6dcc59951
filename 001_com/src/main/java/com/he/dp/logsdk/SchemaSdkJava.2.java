package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

public class SchemaSdkJava {
    /**
     * One map instance is shared by almost every column of every point, so any change to it
     * affects all of those columns at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Keyed by the _ac_type value. Each value maps a column name to that column's check map, with
     * flags held as strings such as "true" and "false".
     */
    private static Map schemaMap;

    public static class PackageResponse {
        public boolean success;
        public String errorReason;
    }

    /**
     * Validates logmap against the schema registered for its _ac_type and stops at the first
     * failed check, so the order of checks decides which error is reported. On success it also
     * adds _schema_cver to the caller's map.
     */
    public static PackageResponse getRequestStr(Map<String, String> logmap) {
        PackageResponse resp = new PackageResponse();
        // Every early return leaves success false with errorReason set. errorReason stays null
        // only on success.
        resp.success = false;

        if (logmap == null || logmap.size() == 0) {
            resp.errorReason = String.format("log map is null or empty");
            return resp;
        }

        // 必须要有_ac_type字段
        if (!logmap.containsKey("_ac_type")) {
            resp.errorReason = String.format("point must has col %s", "_ac_type");
            return resp;
        }

        // 指定的_ac_type字段必须包含在SCHEMA中
        String acLogPoint = logmap.get("_ac_type");
        // A point that was never registered by a builder such as game_start() is rejected here,
        // before any column is looked at.
        if (!schemaMap.containsKey(acLogPoint)) {
            resp.errorReason = String.format("point %s not in schema", acLogPoint);
            return resp;
        }

        // 必须要有_uniq_key字段
        if (!logmap.containsKey("_uniq_key")) {
            resp.errorReason = String.format("point must has col %s", "_uniq_key");
            return resp;
        }

        // 必须要有_user_id字段，对user_load和game_install忽略；
        if (!logmap.containsKey("_user_id") && !acLogPoint.equals("user_load") && !acLogPoint.equals("game_install")) {
            resp.errorReason = String.format("point must has col %s", "_user_id");
            return resp;
        }

        // 指定的_ac_type字段校验
        Map schemaCols = (Map) schemaMap.get(acLogPoint);
        // 日志字段数不能超过schema字段数加3个保留字段
        if (schemaCols.size() + 3 < logmap.size()) {
            resp.errorReason = "log map size more than schema column size";
            return resp;
        }
        // 检测是否包含schema中必要输入
        for (Object o : schemaCols.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            Map value = (Map) entry.getValue();

            // Only the exact string "true" makes a column required. Any other value, or no flag at
            // all, leaves it optional.
            if ("true".equals(value.get("mandatory"))) {
                if (!logmap.containsKey(key)) {
                    resp.errorReason = String.format("point must has col %s", key);
                    return resp;
                }
            }

            // clientmandatory is checked the same way as mandatory and gives the same message.
            if ("true".equals(value.get("clientmandatory"))) {
                if (!logmap.containsKey(key)) {
                    resp.errorReason = String.format("point must has col %s", key);
                    return resp;
                }
            }
        }


        // Each log key falls into one of three paths: reserved keys get only the character check,
        // extractmap gets its own character check, and every other key gets the character, type
        // and range checks.
        for (Map.Entry<String, String> entry : logmap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // 保留字段只检测非法字符
            if (key.equals("_ac_type") || key.equals("_uniq_key") || key.equals("_user_id"))
            {
                // A non-null result is treated as the offending character(s) and fails the log.
                String value_err = SchemaSdkJava.checkLogValue(value);
                if (null!=value_err){
                    resp.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", key, value,value_err,"\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|");
                    return resp;
                }
                continue;
            }
            // 检测是否有schema中未定义字段
            if (!schemaCols.containsKey(key)) {
                resp.errorReason = String.format("col %s not in point", key);
                return resp;
            }
            // 用于额外输入字段使用
            if(key.equals("extractmap")){
                // extractmap skips the type and range checks even though its schema entry has type
                // "map".
                String illegal_glyph=SchemaSdkJava.checkLogValueExtractMap(value);
                if (null!=illegal_glyph){
                    // The character set in this message is text only, and it differs from the
                    // general one: double quote, comma, colon and braces are not listed. Keep it
                    // in step with checkLogValueExtractMap.
                    resp.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", key, value,illegal_glyph,"'\\n\\001\\f\\002\\003&?%#[]\\|");
                    return resp;
                }
                continue;
            }else{
                String value_err = SchemaSdkJava.checkLogValue(value);
                if (null!=value_err){
                    // Same message text as for the reserved keys. It must be kept in step with
                    // checkLogValue by hand.
                    resp.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", key, value,value_err,"\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|");
                    return resp;
                }
                // For most columns this is the shared COLCHECK_STRINGFALSE_CMFALSE instance.
                Map schemaCol = (Map) schemaCols.get(key);

                // 检测字段类型是否正确
                if (schemaCol.containsKey("type")) {
                    String colType = (String) schemaCol.get("type");

                    if (!SchemaSdkJava.checkColType(colType, value)) {
                        resp.errorReason = String.format("point %s's col %s type must is %s", acLogPoint, key, colType);
                        return resp;
                    }
                }

                // 检测字段范围是否正确
                if (schemaCol.containsKey("range")) {
                    String colRange = (String) schemaCol.get("range");
                    // The type is passed even when the column has no "type" entry, in which case
                    // it is null.
                    if (!SchemaSdkJava.checkColRange(colRange, value, (String) schemaCol.get("type"))) {
                        resp.errorReason = String.format("point %s's col %s range is %s,but log's value is %s", acLogPoint, key, colRange, value);
                        return resp;
                    }
                }
            }
        }

        // 填充cver
        logmap.put("_schema_cver", "10");

        // 检测SUCCESS
        resp.success = true;

        return resp;
    }

    /**
     * Registers the game_start point. Every column uses the shared check map except extractmap,
     * which gets its own map typed "map". A second call replaces the earlier column map.
     */
    private static void game_start() {
        // The initial capacity equals the 39 columns put below.
        Map col = new HashMap(39);
        col.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This gets a fresh map rather than the shared one so that its "type" entry does not leak
        // into other columns.
        Map colcheck_extractmap = new HashMap(3);
        colcheck_extractmap.put("type", "map");
        colcheck_extractmap.put("mandatory", "false");
        colcheck_extractmap.put("clientmandatory", "false");
        col.put("extractmap", colcheck_extractmap);
        col.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("game_start", col);
    }

    /**
     * Registers data_203 with the same layout as game_start.
     */
    private static void data_203() {
        // The capacity matches the 47 columns put below.
        Map col = new HashMap(47);
        col.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("code", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("adver", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map colcheck_extractmap = new HashMap(3);
        colcheck_extractmap.put("type", "map");
        colcheck_extractmap.put("mandatory", "false");
        colcheck_extractmap.put("clientmandatory", "false");
        col.put("extractmap", colcheck_extractmap);
        col.put("show_type", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_203", col);
    }

    /**
     * Registers msg_send. Its "type" key is an ordinary log column here, not the check-map "type"
     * entry.
     */
    private static void msg_send() {
        // The capacity matches the 49 columns put below.
        Map col = new HashMap(49);
        col.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("textid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("success", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map colcheck_extractmap = new HashMap(3);
        colcheck_extractmap.put("type", "map");
        colcheck_extractmap.put("mandatory", "false");
        colcheck_extractmap.put("clientmandatory", "false");
        col.put("extractmap", colcheck_extractmap);
        col.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("msg_send", col);
    }

    /**
     * Registers star_bank_ai_rec_p3 with the same layout.
     */
    private static void star_bank_ai_rec_p3() {
        // The capacity matches the 43 columns put below.
        Map col = new HashMap(43);
        col.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map colcheck_extractmap = new HashMap(3);
        colcheck_extractmap.put("type", "map");
        colcheck_extractmap.put("mandatory", "false");
        colcheck_extractmap.put("clientmandatory", "false");
        col.put("extractmap", colcheck_extractmap);
        col.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("star_bank_info", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("star_bank_ai_rec_p3", col);
    }

    /**
     * Registers five_step_free_item with the same layout.
     */
    private static void five_step_free_item() {
        // The capacity matches the 42 columns put below.
        Map col = new HashMap(42);
        col.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("free_item_info", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map colcheck_extractmap = new HashMap(3);
        colcheck_extractmap.put("type", "map");
        colcheck_extractmap.put("mandatory", "false");
        colcheck_extractmap.put("clientmandatory", "false");
        col.put("extractmap", colcheck_extractmap);
        col.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
        col.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("five_step_free_item", col);
    }
}
