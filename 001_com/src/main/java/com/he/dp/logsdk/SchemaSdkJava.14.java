package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds, per event name, the allowed field names and the check descriptor for each field. All maps
 * are raw HashMaps, so the order of the puts has no effect on lookup or iteration order, and
 * readers cast the values themselves.
 */
public class SchemaSdkJava {
    /**
     * Shared descriptor object used as the value of every plain field in every event schema built
     * here.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps an event name to its field schema. Each builder method adds exactly one entry, keyed by
     * the same name as the method.
     */
    private static Map schemaMap;
    /**
     * Builds the useraction_login schema: 58 plain fields plus "extractmap". "seq" and "seq_id"
     * are separate keys, as are "gid" and "g_id", and "aaid" and "idfa".
     */
    private static void useraction_login(){
        // The capacity 59 equals the number of puts below, counting "extractmap". HashMap rounds
        // it up to 64 buckets with a resize threshold of 48 at the default 0.75 load factor, so
        // the table doubles once while filling. The number only sizes the table and never limits
        // how many fields fit.
        Map useraction_login=new HashMap(59);
        // Every plain field maps to the one shared COLCHECK_STRINGFALSE_CMFALSE object, here and
        // in every other event schema. Changing its contents changes the check for all of these
        // fields at once. A key put twice keeps only the later value, and the entry count drops by
        // one.
        useraction_login.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);//子渠道码
        useraction_login.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);//上报服务器时间
        useraction_login.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);//设备分辨率
        useraction_login.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);//操作系统厂家定义，安卓aaid、ios idfa。
        useraction_login.put("action",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);//用户等级
        useraction_login.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("app_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("total_days",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("send_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("t1",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("t2",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);//手机的操作系统
        useraction_login.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("g_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("hidestar",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("ogid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("phonenumber",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("verify",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("reward_day",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("seq",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // "extractmap" is the only field with its own descriptor. Its values are the strings "map"
        // and "false", not Boolean objects, so readers must compare them as text. Each event
        // builds a fresh copy, so editing one event's extract descriptor leaves the others
        // unchanged.
        Map useraction_login_extract =  new HashMap(3);
        useraction_login_extract.put("type","map");
        useraction_login_extract.put("mandatory","false");
        useraction_login_extract.put("clientmandatory","false");
        // "extractmap" shares the key space with ordinary field names. Adding a plain field with
        // that name after this line would replace the nested descriptor.
        useraction_login.put("extractmap",useraction_login_extract);
        useraction_login.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);//运营商
        useraction_login.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("step",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_login.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        // Registers this schema under the event name. A second call replaces the earlier map
        // instead of merging into it. schemaMap must already hold a map when this runs, or the put
        // throws NullPointerException.
        schemaMap.put("useraction_login", useraction_login);
    }
    /**
     * Builds the msg_activate schema: 42 plain fields plus "extractmap", which matches the 43
     * passed as capacity.
     */
    private static void msg_activate(){
        Map msg_activate=new HashMap(43);
        msg_activate.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);//上报服务器时间
        msg_activate.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);//手机的操作系统
        msg_activate.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("label_type",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);//设备分辨率
        msg_activate.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);//网络类型
        msg_activate.put("type",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);//操作系统厂家定义，安卓aaid、ios idfa。
        msg_activate.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);//用户等级
        msg_activate.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("src",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        Map msg_activate_extract=new HashMap(3);
        msg_activate_extract.put("type","map");
        msg_activate_extract.put("mandatory","false");
        msg_activate_extract.put("clientmandatory","false");
        msg_activate.put("extractmap",msg_activate_extract);
        msg_activate.put("app_name",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("textid",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("install_key",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);//wifi物理地址
        msg_activate.put("viral_id",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        msg_activate.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("msg_activate", msg_activate);
    }
    /**
     * Builds the ad_click schema: 51 plain fields plus "extractmap", matching the capacity of 52.
     * Hashed keys such as "imei_md5" and "oaid_md5" are separate from "imei" and "oaid", so a
     * record may carry both forms.
     */
    private static void ad_click(){
        // Keep this number equal to the entry count when fields are added or removed. A mismatch
        // only changes how often the table resizes.
        Map ad_click=new HashMap(52);
        ad_click.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("csite",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("channel_id_creative",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);//设备分辨率
        ad_click.put("ua",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("game_name",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("oaid_md5",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("android_id_md5",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);//操作系统厂家定义，安卓aaid、ios idfa。
        ad_click.put("device_key_name",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("client_ip",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);//用户等级
        ad_click.put("tag",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("ua_ip",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("user_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("imei_md5",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);//wifi物理地址
        ad_click.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);//手机的操作系统
        ad_click.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("hidestar",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("device_key",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        Map ad_click_extract=new HashMap(3);
        ad_click_extract.put("type","map");
        ad_click_extract.put("mandatory","false");
        ad_click_extract.put("clientmandatory","false");
        ad_click.put("extractmap",ad_click_extract);
        ad_click.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);//运营商
        ad_click.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_click.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_click", ad_click);
    }
    /**
     * Builds the visitor_del schema: 38 plain fields plus "extractmap", matching the capacity of
     * 39.
     */
    private static void visitor_del(){
        Map visitor_del=new HashMap(39);
        visitor_del.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);//上报服务器时间
        visitor_del.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);//手机的操作系统
        visitor_del.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);//设备分辨率
        visitor_del.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);//网络类型
        visitor_del.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);//操作系统厂家定义，安卓aaid、ios idfa。
        visitor_del.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);//用户等级
        visitor_del.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        Map visitor_del_extract=new HashMap(3);
        visitor_del_extract.put("type","map");
        visitor_del_extract.put("mandatory","false");
        visitor_del_extract.put("clientmandatory","false");
        visitor_del.put("extractmap",visitor_del_extract);
        visitor_del.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);//运营商
        visitor_del.put("install_key",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);//wifi物理地址
        visitor_del.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
        visitor_del.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("visitor_del", visitor_del);
    }
    /**
     * Builds the user_logout_force schema: 37 plain fields plus "extractmap", matching the
     * capacity of 38. The short keys "te", "ti" and "ts" are field names like any other.
     */
    private static void user_logout_force(){
        Map user_logout_force=new HashMap(38);
        user_logout_force.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);//上报服务器时间
        user_logout_force.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);//手机的操作系统
        user_logout_force.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);//设备分辨率
        user_logout_force.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);//网络类型
        user_logout_force.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);//操作系统厂家定义，安卓aaid、ios idfa。
        user_logout_force.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);//用户等级
        user_logout_force.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        Map user_logout_force_extract=new HashMap(3);
        user_logout_force_extract.put("type","map");
        user_logout_force_extract.put("mandatory","false");
        user_logout_force_extract.put("clientmandatory","false");
        user_logout_force.put("extractmap",user_logout_force_extract);
        user_logout_force.put("te",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("app_name",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("ti",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);//wifi物理地址
        user_logout_force.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        user_logout_force.put("ts",COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_logout_force", user_logout_force);
    }
}
