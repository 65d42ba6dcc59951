package com.he.dp.logsdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class SchemaSdkJava {

     public static class PackageResponse {
         public boolean success;
         public String errorReason;
     }


    /**
     * One formatter shared by every call to isValidDate.
     */
    private static final SimpleDateFormat     format;
    /**
     * Every plain column in both schemas points at this same map instance. Changing it changes the
     * descriptor of all those columns at once.
     */
    private static final Map<String, String>  COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Schema name to its column map, and each column name to its descriptor.
     */
    private static Map<String, Map<String, Object>> schemaMap;


    /**
     * Registers the column schema for "pay_success_revise_1d". Every column uses the shared string
     * descriptor except "extractmap".
     */
    private static void pay_success_revise_1d() {
        // This map ends up with 60 entries. HashMap(60) makes a table of 64 with a threshold of
        // 48, so it resizes once while being filled.
        Map<String, Object> map = new HashMap(60);

        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // This column has type "map", which extractType does not recognise, so checkColType
        // returns false for it. Values for it have to be checked some other way.
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        map.put("extractmap", extractMap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // put replaces any schema already stored under this name, so a repeated call keeps only
        // the newest map.
        schemaMap.put("pay_success_revise_1d", map);

    }

    /**
     * Registers the column schema for "pay_return_1mon". It has the columns of
     * pay_success_revise_1d plus state, pay_date, state_info and ori_channel_id.
     */
    private static void pay_return_1mon() {
        // This map ends up with 64 entries. HashMap(64) has a threshold of 48, so it resizes once
        // while being filled.
        Map<String, Object> map = new HashMap(64);

        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        map.put("extractmap", extractMap);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("pay_return_1mon", map);

    }

     /**
      * Maps a schema type name to a check on the raw string value. A type name extractType does
      * not know gives false, so such a column never passes. The String case accepts any input,
      * including an empty string.
      */
     private static boolean checkColType(String type, String input) {
         DataType dataType = extractType(type);
         if (dataType == null) {
             return false;
         }

         switch (dataType) {
             case String:
                 return true;
             case DateTime:
                 if (!isValidDate(input))
                     return false;
                 return true;
             case Bool:
                 if (input.equals("true") || input.equals("false"))
                     return true;
                 // anything else is still accepted when it parses as a date
                 return isValidDate(input);
             // parseInt takes only base-10 values within int range, with an optional sign.
             // "2147483648" and "1.0" both fail.
             case Integer:
                 try {
                     Integer.parseInt(input);
                 } catch (NumberFormatException nfe) {
                     return false;
                 }
                 return true;
             // parseDouble also accepts surrounding whitespace, "NaN", "Infinity" and hex forms
             // such as "0x1p3".
             case Double:
                 try {
                     Double.parseDouble(input);
                 } catch (NumberFormatException nfe) {
                     return false;
                 }
                 return true;
             default:
                 return false;
         }
     }

     /**
      * The range is written as "min-max" and both ends are inclusive. For example, "1-100" accepts
      * 1 and 100 but rejects 101. Only type "int" uses integer parsing; any other type compares as
      * doubles. Parse failures here throw NumberFormatException instead of returning false, so
      * input should pass checkColType first. A range with no "-" throws
      * ArrayIndexOutOfBoundsException.
      */
     private static boolean checkColRange(String range, String input, String type) {
         boolean isInt = type.equals("int");
         String[] splits = range.split("-");
         int min = 0;
         int max = 0;
         double dmin = 0;
         double dmax = 0;
         if (isInt) {
             min = Integer.parseInt(splits[0]);
             max = Integer.parseInt(splits[1]);
         } else {
             dmin = Double.parseDouble(splits[0]);
             dmax = Double.parseDouble(splits[1]);
         }

         if (isInt) {
             int input_int = Integer.parseInt(input);
             return input_int > max || input_int < min ? false : true;
         } else {
             double input_double = Double.parseDouble(input);
             return input_double > dmax || input_double < dmin ? false : true;
         }
     }

     enum DataType {
         DateTime,
         Integer,
         Double,
         Bool,
         String
     }

     /**
      * Matching is exact and case-sensitive, so "Int" or "STRING" gives null.
      */
     private static DataType extractType(String type) {
         if (type.equals("string"))
             return DataType.String;
         if (type.equals("int"))
             return DataType.Integer;
         if (type.equals("bool"))
             return DataType.Bool;
         if (type.equals("double"))
             return DataType.Double;
         if (type.equals("datetime"))
             return DataType.DateTime;
         return null;
     }

     /**
      * SimpleDateFormat.parse(String) reads from the start of the text and ignores anything left
      * after a match. So a valid date followed by extra text still counts as valid.
      */
     static boolean isValidDate(String date) {
         boolean valid = false;
         try {
             SchemaSdkJava.format.parse(date);
             valid = true;
         } catch (ParseException e) {
             valid = false;
         }

         return valid;
     }

     private static String checkLogValueExtractMap(String input) {
         return null;
     }

     private static String checkLogValue(String input) {
         return null;
     }

}
