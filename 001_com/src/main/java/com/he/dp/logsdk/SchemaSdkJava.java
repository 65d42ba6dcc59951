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

	private static final String SCHEMA_CLENT_VERSION_KEY = "_schema_cver";
	private static final String SCHEMA_CLENT_VERSION_VALUE = "10";

	public static final String[] ILLEGAL_CHARACTER_ARR = new String[]{"\"", ",", "'", "\\", "\n", "\u0001", "\r", "\f", "\u0002", "\u0003", ":", "[", "]", "{", "}", "&", "?", "%", "#", "|"};

	public static final String ILLEGAL_CHARACTER = "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|";
	public static final String ILLEGAL_CHARACTER_EXTRACT_MAP = "'\\n\\001\\f\\002\\003&?%#[]\\|";
	public static final String[] ILLEGAL_CHARACTER_EXTRACT_MAP_ARR = new String[]{"'", "\\", "\n", "\u0001", "\r", "\f", "\u0002", "\u0003", "[", "]", "&", "?", "%", "#", "|"};

	public static final String EXTRACT_MAP = "extractmap";
	private static final String POINT_TYPE = "_ac_type";
	private static final String POINT_GID = "_user_id";
	private static final String POINT_APPID = "_uniq_key";

	private static final String CHECK_TYPE = "type";
	private static final String CHECK_MANDATORY = "mandatory";
	private static final String CHECK_CLIENT_MANDATORY = "clientmandatory";
	private static final String CHECK_RANGE = "range";

	private static final Map<String, String> ATTR_OLD_NEW_MAP = new HashMap<String, String>(77);
	private static int ATTR_OLD_NEW_MAP_SIZE;
	
	private static final Map<String, String> ACTYPE_OLD_NEW_MAP;
	private static int ACTYPE_OLD_NEW_MAP_SIZE;

	private static final SimpleDateFormat format;
	private static final Map COLCHECK_STRINGTRUE_CMTRUE;
	private static final Map COLCHECK_STRINGTRUE_CMFALSE;
	private static final Map COLCHECK_STRINGFALSE_CMTRUE;
	private static final Map COLCHECK_STRINGFALSE_CMFALSE;
	private static Map schemaMap;

	public static String getNewAttr(String oldAttr){
		if(oldAttr == null){
			return oldAttr;
		}
		if(ATTR_OLD_NEW_MAP_SIZE == 0){
			return oldAttr;
		}
		return ATTR_OLD_NEW_MAP.containsKey(oldAttr) ? ATTR_OLD_NEW_MAP.get(oldAttr) : oldAttr;
	}
	
	public static String getNewAcType(String oldAcType){
		if(oldAcType == null){
			return oldAcType;
		}
		if(ACTYPE_OLD_NEW_MAP_SIZE == 0){
			return oldAcType;
		}
		
		return ACTYPE_OLD_NEW_MAP.containsKey(oldAcType) ? ACTYPE_OLD_NEW_MAP.get(oldAcType) : oldAcType;
	}
	
	public static String getNewAcTypeSplit(String ac_type , String split){
		
		if(ac_type == null){
			return null;
		}
		
		if(ACTYPE_OLD_NEW_MAP_SIZE == 0){
			return split;
		}
		
		if (split == null) {
			return ACTYPE_OLD_NEW_MAP.get(ac_type + "_*");
		}
		
		String splitKey = ac_type + "_" + split;
		
		if(ACTYPE_OLD_NEW_MAP.containsKey(splitKey)){
			return ACTYPE_OLD_NEW_MAP.get(splitKey);
		}else{
			// fall back to the wildcard mapping of the action type
			return ACTYPE_OLD_NEW_MAP.get(ac_type + "_*");
		}
	}
	
	public static boolean isExistInSchema(String actionType, String key){
		if(actionType == null || key == null || !schemaMap.containsKey(actionType)){
			return false;
		}else if(key.equals(POINT_TYPE) || key.equals(POINT_APPID) || key.equals(POINT_GID)){
			return true;
		}else{
			return ((HashMap)schemaMap.get(actionType)).containsKey(key);
		}
	}

	public static PackageResponse checkRequest(Map<String, String> map, Map<String, String> extractMap){
		PackageResponse pack = SchemaSdkJava.getRequestStr(map);
		if(map.containsKey(EXTRACT_MAP) && extractMap == null){
			pack.success = false;
			pack.errorReason = String.format("if log map contain %s, param extractMap must is not null", EXTRACT_MAP);
			return pack;
		}else if(pack.success && extractMap != null && extractMap.size() >= 200){
			pack.success = false;
			pack.errorReason = String.format("kv size in extractMap need less than 200");
		}

		return pack;
	}
	static {
		ATTR_OLD_NEW_MAP.put("data", "keyword_data");
		ATTR_OLD_NEW_MAP.put("orderId", "orderid");
		ATTR_OLD_NEW_MAP.put("use", "keyword_use");
		ATTR_OLD_NEW_MAP.put("stepTargetProgress", "steptargetprogress");
		ATTR_OLD_NEW_MAP.put("clientVersion", "clientversion");
		ATTR_OLD_NEW_MAP.put("majorVersion", "majorversion");
		ATTR_OLD_NEW_MAP.put("operator", "keyword_operator");
		ATTR_OLD_NEW_MAP.put("textId", "textid");
		ATTR_OLD_NEW_MAP.put("useItem", "useitem");
		ATTR_OLD_NEW_MAP.put("clientIP", "clientip");
		ATTR_OLD_NEW_MAP.put("levelId", "levelid");
		ATTR_OLD_NEW_MAP.put("iosProductId", "iosproductid");
		ATTR_OLD_NEW_MAP.put("from", "star_bank_from");
		ATTR_OLD_NEW_MAP.put("eventId", "eventid");
		ATTR_OLD_NEW_MAP.put("useProp", "useprop");
		ATTR_OLD_NEW_MAP.put("addTarget", "addtarget");
		ATTR_OLD_NEW_MAP.put("totalTarget", "totaltarget");
		ATTR_OLD_NEW_MAP.put("level", "keyword_level");
		ATTR_OLD_NEW_MAP.put("originStar", "origin_star");
		ATTR_OLD_NEW_MAP.put("provinceId", "provinceid");
		ATTR_OLD_NEW_MAP.put("360", "app_360");
		ATTR_OLD_NEW_MAP.put("isWin", "iswin");
		ATTR_OLD_NEW_MAP.put("helpedUid", "helpeduid");
		ATTR_OLD_NEW_MAP.put("itemId", "itemid");
		ATTR_OLD_NEW_MAP.put("phoneNumber", "phonenumber");
		ATTR_OLD_NEW_MAP.put("groupTag", "grouptag");
		ATTR_OLD_NEW_MAP.put("errCode", "errcode");
		ATTR_OLD_NEW_MAP.put("levelID", "levelid");
		ATTR_OLD_NEW_MAP.put("strategyReason", "strategy_reason");
		ATTR_OLD_NEW_MAP.put("sdkVersion", "sdkversion");
		ATTR_OLD_NEW_MAP.put("interval", "keyword_interval");
		ATTR_OLD_NEW_MAP.put("ranSeeds", "ranseeds");
		ATTR_OLD_NEW_MAP.put("clickType", "clicktype");
		ATTR_OLD_NEW_MAP.put("currLevel", "currlevel");
		ATTR_OLD_NEW_MAP.put("server", "keyword_server");
		ATTR_OLD_NEW_MAP.put("goodsID_obtained", "goodsid_obtained");
		ATTR_OLD_NEW_MAP.put("item_Id", "item_id");
		ATTR_OLD_NEW_MAP.put("openId", "openid");
		ATTR_OLD_NEW_MAP.put("goodsId", "goodsid");
		ATTR_OLD_NEW_MAP.put("finalSocre", "finalsocre");
		ATTR_OLD_NEW_MAP.put("clientDetail", "clientdetail");
		ATTR_OLD_NEW_MAP.put("userFeatures", "userfeatures");
		ATTR_OLD_NEW_MAP.put("rewardBox1", "rewardbox1");
		ATTR_OLD_NEW_MAP.put("itemNum", "itemnum");
		ATTR_OLD_NEW_MAP.put("uID", "uid");
		ATTR_OLD_NEW_MAP.put("playId", "playid");
		ATTR_OLD_NEW_MAP.put("rewardBox3", "rewardbox3");
		ATTR_OLD_NEW_MAP.put("partition", "keyword_partition");
		ATTR_OLD_NEW_MAP.put("rewardBox2", "rewardbox2");
		ATTR_OLD_NEW_MAP.put("file", "keyword_file");
		ATTR_OLD_NEW_MAP.put("afterState", "afterstate");
		ATTR_OLD_NEW_MAP.put("treeLevel", "treelevel");
		ATTR_OLD_NEW_MAP.put("startTime", "starttime");
		ATTR_OLD_NEW_MAP.put("T1", "t1");
		ATTR_OLD_NEW_MAP.put("itemID_currency_consumed", "itemid_currency_consumed");
		ATTR_OLD_NEW_MAP.put("channelId", "channelid");
		ATTR_OLD_NEW_MAP.put("originScore", "origin_score");
		ATTR_OLD_NEW_MAP.put("finalScore", "finalscore");
		ATTR_OLD_NEW_MAP.put("newStar", "newstar");
		ATTR_OLD_NEW_MAP.put("IMEI", "imei");
		ATTR_OLD_NEW_MAP.put("deviceMemory", "devicememory");
		ATTR_OLD_NEW_MAP.put("addTarget2", "addtarget2");
		ATTR_OLD_NEW_MAP.put("playID", "playid");
		ATTR_OLD_NEW_MAP.put("friend_Id", "friend_id");
		ATTR_OLD_NEW_MAP.put("realCostMove", "realcostmove");
		ATTR_OLD_NEW_MAP.put("playInfo", "playinfo");
		ATTR_OLD_NEW_MAP.put("totalNum", "totalnum");
		ATTR_OLD_NEW_MAP.put("appid", "client_appid");
		ATTR_OLD_NEW_MAP.put("hideStar", "hidestar");
		ATTR_OLD_NEW_MAP.put("gameVersion", "gameversion");
		ATTR_OLD_NEW_MAP.put("strategyID", "strategy_id");
		ATTR_OLD_NEW_MAP.put("location", "keyword_location");
		ATTR_OLD_NEW_MAP.put("to", "star_bank_to");
		ATTR_OLD_NEW_MAP.put("time", "client_time");
		ATTR_OLD_NEW_MAP.put("isAndroid", "isandroid");
		ATTR_OLD_NEW_MAP.put("minorVersion", "minorversion");
		ATTR_OLD_NEW_MAP.put("isIOS", "isios");
		ATTR_OLD_NEW_MAP_SIZE = 77;
	}
	
	static {
		ACTYPE_OLD_NEW_MAP = new HashMap<String, String>(102);
		ACTYPE_OLD_NEW_MAP.put("907", "data_907");
		ACTYPE_OLD_NEW_MAP.put("88", "msg_arrival");
		ACTYPE_OLD_NEW_MAP.put("4051", "pay_success_revise_1d");
		ACTYPE_OLD_NEW_MAP.put("908", "data_908");
		ACTYPE_OLD_NEW_MAP.put("89", "msg_activate");
		ACTYPE_OLD_NEW_MAP.put("909", "data_909");
		ACTYPE_OLD_NEW_MAP.put("4054", "pay_order_revise_10d");
		ACTYPE_OLD_NEW_MAP.put("4055", "pay_success_revise_10d");
		ACTYPE_OLD_NEW_MAP.put("101_skipLevel", "useraction_skiplevel");
		ACTYPE_OLD_NEW_MAP.put("4050", "pay_order_revise_1d");
		ACTYPE_OLD_NEW_MAP.put("101_LevelDifficultyAdjust", "useraction_leveldifficultyadjust");
		ACTYPE_OLD_NEW_MAP.put("199", "data_199");
		ACTYPE_OLD_NEW_MAP.put("8090", "data_8090");
		ACTYPE_OLD_NEW_MAP.put("101_add_steps", "useraction_addsteps_show_purchase");
		ACTYPE_OLD_NEW_MAP.put("10", "ad_overseas");
		ACTYPE_OLD_NEW_MAP.put("98", "lvl_first");
		ACTYPE_OLD_NEW_MAP.put("11", "game_install");
		ACTYPE_OLD_NEW_MAP.put("99", "lvl_firstwin_before");
		ACTYPE_OLD_NEW_MAP.put("12", "game_update");
		ACTYPE_OLD_NEW_MAP.put("13", "ad_click");
		ACTYPE_OLD_NEW_MAP.put("14", "ad_impressions_usual");
		ACTYPE_OLD_NEW_MAP.put("15", "user_guid");
		ACTYPE_OLD_NEW_MAP.put("16", "game_start");
		ACTYPE_OLD_NEW_MAP.put("1", "user_new");
		ACTYPE_OLD_NEW_MAP.put("2", "user_active");
		ACTYPE_OLD_NEW_MAP.put("3", "user_guid_comp");
		ACTYPE_OLD_NEW_MAP.put("4", "lvl_up");
		ACTYPE_OLD_NEW_MAP.put("5", "user_load");
		ACTYPE_OLD_NEW_MAP.put("401", "user_old");
		ACTYPE_OLD_NEW_MAP.put("6", "ad_user_new");
		ACTYPE_OLD_NEW_MAP.put("7", "ad_user_active");
		ACTYPE_OLD_NEW_MAP.put("101_add_friend", "useraction_friend");
		ACTYPE_OLD_NEW_MAP.put("8", "role_new");
		ACTYPE_OLD_NEW_MAP.put("9", "data_9");
		ACTYPE_OLD_NEW_MAP.put("406", "visitor_del");
		ACTYPE_OLD_NEW_MAP.put("101_props", "useraction_props");
		ACTYPE_OLD_NEW_MAP.put("8030", "data_8030");
		ACTYPE_OLD_NEW_MAP.put("101_addsteps_apply", "useraction_addsteps_apply");
		ACTYPE_OLD_NEW_MAP.put("101_ui", "useraction_ui");
		ACTYPE_OLD_NEW_MAP.put("101_UI", "useraction_ui");
		ACTYPE_OLD_NEW_MAP.put("101_package_apply", "useraction_package_apply");
		ACTYPE_OLD_NEW_MAP.put("101_Login", "useraction_login");
		ACTYPE_OLD_NEW_MAP.put("1010", "data_1010");
		ACTYPE_OLD_NEW_MAP.put("101_newUpdate", "useraction_newupdate");
		ACTYPE_OLD_NEW_MAP.put("1002", "ad_impressions_inpush");
		ACTYPE_OLD_NEW_MAP.put("1001", "data_1001");
		ACTYPE_OLD_NEW_MAP.put("101_friend", "useraction_friend");
		ACTYPE_OLD_NEW_MAP.put("101_Ui", "useraction_ui");
		ACTYPE_OLD_NEW_MAP.put("101_login", "useraction_login");
		ACTYPE_OLD_NEW_MAP.put("945", "data_945");
		ACTYPE_OLD_NEW_MAP.put("101_stage", "useraction_stage");
		ACTYPE_OLD_NEW_MAP.put("101_sdk_payment", "useraction_payment");
		ACTYPE_OLD_NEW_MAP.put("101_weeklyrace", "useraction_weeklyrace");
		ACTYPE_OLD_NEW_MAP.put("101_crash_resume", "useraction_crash_resume");
		ACTYPE_OLD_NEW_MAP.put("101_star_bank_apply", "useraction_star_bank_apply");
		ACTYPE_OLD_NEW_MAP.put("50", "pay_order");
		ACTYPE_OLD_NEW_MAP.put("51", "pay_success");
		ACTYPE_OLD_NEW_MAP.put("52", "pay_return");
		ACTYPE_OLD_NEW_MAP.put("839", "data_839");
		ACTYPE_OLD_NEW_MAP.put("55", "pay_success_1mon");
		ACTYPE_OLD_NEW_MAP.put("56", "pay_return_1mon");
		ACTYPE_OLD_NEW_MAP.put("101_star_bank", "useraction_star_bank");
		ACTYPE_OLD_NEW_MAP.put("58", "pay_order_5min");
		ACTYPE_OLD_NEW_MAP.put("59", "pay_success_5min");
		ACTYPE_OLD_NEW_MAP.put("101_weeklyrace2018", "useraction_weeklyrace");
		ACTYPE_OLD_NEW_MAP.put("101_totalStar", "useraction_totalstar");
		ACTYPE_OLD_NEW_MAP.put("2001", "data_2001");
		ACTYPE_OLD_NEW_MAP.put("201", "data_201");
		ACTYPE_OLD_NEW_MAP.put("202", "data_202");
		ACTYPE_OLD_NEW_MAP.put("203", "data_203");
		ACTYPE_OLD_NEW_MAP.put("2010", "incentivized_ad_apply");
		ACTYPE_OLD_NEW_MAP.put("2009", "five_step_package");
		ACTYPE_OLD_NEW_MAP.put("101_tutorial", "useraction_tutorial");
		ACTYPE_OLD_NEW_MAP.put("2008", "five_step_free_item");
		ACTYPE_OLD_NEW_MAP.put("2007", "star_bank_ai_rec_p3");
		ACTYPE_OLD_NEW_MAP.put("2006", "star_bank_ai_rec_p2");
		ACTYPE_OLD_NEW_MAP.put("101_*", "useraction_unknown_category");
		ACTYPE_OLD_NEW_MAP.put("2005", "star_bank_ai_rec_p1");
		ACTYPE_OLD_NEW_MAP.put("2004", "data_2004");
		ACTYPE_OLD_NEW_MAP.put("2003", "data_2003");
		ACTYPE_OLD_NEW_MAP.put("2002", "data_2002");
		ACTYPE_OLD_NEW_MAP.put("101_pregoods", "useraction_pregoods");
		ACTYPE_OLD_NEW_MAP.put("71", "currency_consume");
		ACTYPE_OLD_NEW_MAP.put("72", "currency_obtain");
		ACTYPE_OLD_NEW_MAP.put("101_freegift", "useraction_friend");
		ACTYPE_OLD_NEW_MAP.put("8007", "data_8007");
		ACTYPE_OLD_NEW_MAP.put("101_icon", "useraction_icon");
		ACTYPE_OLD_NEW_MAP.put("101_payment", "useraction_payment");
		ACTYPE_OLD_NEW_MAP.put("1051", "front_pay_success");
		ACTYPE_OLD_NEW_MAP.put("1050", "front_pay_order");
		ACTYPE_OLD_NEW_MAP.put("100", "user_logout");
		ACTYPE_OLD_NEW_MAP.put("102", "items_obtain");
		ACTYPE_OLD_NEW_MAP.put("103", "items_consume");
		ACTYPE_OLD_NEW_MAP.put("104", "heartbeat_front");
		ACTYPE_OLD_NEW_MAP.put("105", "heartbeat_back");
		ACTYPE_OLD_NEW_MAP.put("900", "data_900");
		ACTYPE_OLD_NEW_MAP.put("81", "user_logout_force");
		ACTYPE_OLD_NEW_MAP.put("109", "data_109");
		ACTYPE_OLD_NEW_MAP.put("901", "data_901");
		ACTYPE_OLD_NEW_MAP.put("902", "data_902");
		ACTYPE_OLD_NEW_MAP.put("86", "user_zombie");
		ACTYPE_OLD_NEW_MAP.put("87", "msg_send");
		ACTYPE_OLD_NEW_MAP_SIZE = 102;
	}

	static {
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setLenient(false);
		COLCHECK_STRINGTRUE_CMTRUE = new HashMap(3);
		COLCHECK_STRINGTRUE_CMTRUE.put("type", "string");
		COLCHECK_STRINGTRUE_CMTRUE.put("mandatory", "true");
		COLCHECK_STRINGTRUE_CMTRUE.put("clientmandatory", "true");
		COLCHECK_STRINGTRUE_CMFALSE = new HashMap(3);
		COLCHECK_STRINGTRUE_CMFALSE.put("type", "string");
		COLCHECK_STRINGTRUE_CMFALSE.put("mandatory", "true");
		COLCHECK_STRINGTRUE_CMFALSE.put("clientmandatory", "false");
		COLCHECK_STRINGFALSE_CMTRUE = new HashMap(3);
		COLCHECK_STRINGFALSE_CMTRUE.put("type", "string");
		COLCHECK_STRINGFALSE_CMTRUE.put("mandatory", "false");
		COLCHECK_STRINGFALSE_CMTRUE.put("clientmandatory", "true");
		COLCHECK_STRINGFALSE_CMFALSE = new HashMap(3);
		COLCHECK_STRINGFALSE_CMFALSE.put("type", "string");
		COLCHECK_STRINGFALSE_CMFALSE.put("mandatory", "false");
		COLCHECK_STRINGFALSE_CMFALSE.put("clientmandatory", "false");
		// each call below registers the column rules of one action type in schemaMap
		schemaMap = new HashMap(102);
		game_start();
		data_203();
		msg_send();
		star_bank_ai_rec_p3();
		five_step_free_item();
		star_bank_ai_rec_p2();
		star_bank_ai_rec_p1();
		data_2001();
		data_2002();
		data_2003();
		user_new();
		data_2004();
		pay_order_revise_1d();
		pay_success();
		incentivized_ad_rec();
		ad_overseas();
		useraction_icon();
		useraction_addsteps_apply();
		lvl_up();
		pay_order_revise_10d();
		useraction_friend();
		ad_user_new();
		data_839();
		five_step_free_coupon_possess();
		items_obtain();
		data_201();
		data_202();
		pay_order_5min();
		useraction_tutorial();
		data_902();
		useraction_skiplevel();
		data_901();
		data_109();
		data_900();
		useraction_steps_apply();
		pay_success_1mon();
		useraction_weeklyrace();
		useraction_props();
		data_909();
		user_guid();
		data_908();
		data_907();
		useraction_package_apply();
		data_8007();
		ad_user_active();
		data_199();
		currency_obtain();
		useraction_stage();
		useraction_unknown_category();
		visitor_del();
		useraction_login();
		msg_activate();
		ad_click();
		user_logout_force();
		ad_impressions_usual();
		pay_order();
		role_new();
		useraction_addsteps_show_purchase();
		incentivized_ad_apply();
		msg_arrival();
		front_pay_success();
		useraction_newupdate();
		heartbeat_back();
		heartbeat_front();
		user_old();
		user_active();
		pay_success_revise_10d();
		useraction_star_bank();
		pay_return();
		pay_success_5min();
		useraction_payment();
		lvl_firstwin_before();
		user_zombie();
		user_logout();
		useraction_pregoods();
		useraction_star_bank_apply();
		items_consume();
		useraction_ui();
		data_8090();
		data_945();
		ad_adlog();
		user_guid_comp();
		data_1010();
		five_step_package();
		useraction_crash_resume();
		ad_monetization_show();
		data_9();
		useraction_leveldifficultyadjust();
		front_pay_order();
		ad_cpslog();
		useraction_totalstar();
		currency_consume();
		user_load();
		ad_impressions_inpush();
		offline_notification_ai_rec();
		lvl_first();
		game_install();
		data_1001();
		data_8030();
		game_update();
		pay_success_revise_1d();
		pay_return_1mon();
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

    /**
     * The order of the puts has no effect, since HashMap iteration does not follow insertion
     * order. A key put twice keeps only its last value, which would leave the map one field short
     * of its capacity argument.
     */
    private static void user_new() {
        // A raw Map lets one table hold both the shared definition and a nested map of Strings as
        // values, but nothing checks value types at compile time.
        Map propsMap;
        // The capacity equals the number of fields put below (45). HashMap rounds it up to a
        // 64-slot table whose resize threshold is 48, so all 45 fit without a resize. Keep the
        // number in step when adding or removing fields.
        propsMap = new HashMap<>(45);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        // The flags are stored as the String "false", not Boolean.FALSE, so Boolean.FALSE.equals
        // on them returns false.
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        // "extractmap" is the only field given its own definition map. It is built fresh in each
        // method, so its three values can be changed for one table without touching the others.
        propsMap.put("extractmap", extractMap);
        propsMap.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The finished map is stored only after every field is put, so if any put above throws,
        // nothing for user_new reaches schemaMap.
        schemaMap.put("user_new", propsMap);
    }

    private static void data_2004() {
        Map propsMap;
        // 79 matches the field count. It is rounded up to a 128-slot table with threshold 96, so
        // the map fills without resizing.
        propsMap = new HashMap<>(79);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("currency_stock_after_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_info", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goodsid_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("package_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("front_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("iosproductid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_send", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_file", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_discount_cost_silvercoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_original_cost_silvercoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("item_stock_after_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("district", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("scenes", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        // "g_id" and "gid" are separate keys, each its own field. Merging them would drop one
        // field from data_2004.
        propsMap.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seed", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ai_setup", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("line", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_count", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_original_cost_goldcoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("back_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_original_cost_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_context", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("consumer", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        // Likewise "session_id" sits alongside "dcsession_id" as a distinct field.
        propsMap.put("session_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        propsMap.put("extractmap", extractMap);
        propsMap.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_discount_cost_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("plt", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_discount_cost_goldcoin", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_2004", propsMap);
    }


    /**
     * This table has the same field set as pay_success except for "state" and "state_info", which
     * only this table has, and "ori_channel_id", which only pay_success has. That difference is
     * why this map holds 62 fields to pay_success's 61.
     */
    private static void pay_order_revise_1d() {
        Map propsMap;
        // 62 matches the field count, but it rounds to a 64-slot table with threshold 48, so the
        // map resizes once to 128 slots while it fills.
        propsMap = new HashMap<>(62);
        propsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        // "language", "lang" and "locale" are three distinct keys here, as they are in
        // pay_success.
        propsMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        propsMap.put("extractmap", extractMap);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_order_revise_1d", propsMap);
    }

    private static void pay_success() {
        Map propsMap;
        // 61 matches the field count. As with pay_order_revise_1d, the 64-slot table's threshold
        // of 48 is passed and the map resizes once.
        propsMap = new HashMap<>(61);
        propsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap;
        extractMap = new HashMap<>(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        propsMap.put("extractmap", extractMap);
        propsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        // Only pay_success lists "ori_channel_id". pay_order_revise_1d carries "state" and
        // "state_info" in its place.
        propsMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        propsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_success", propsMap);
    }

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

    /**
     * Registers five_step_free_coupon_possess with 42 columns: 41 use the shared descriptor and
     * extractmap has its own. Each name appears once. A repeated name would silently overwrite the
     * earlier entry, because HashMap.put replaces the existing value.
     */
    private static void five_step_free_coupon_possess(){
            Map columns;
            // The capacity equals the column count (32 before extractmap, extractmap itself, 9
            // after = 42). It is only a sizing hint, so adding a column still works without
            // changing it. HashMap rounds 42 up to a 64-slot table, and its 0.75 load factor
            // allows 48 entries before a resize.
            columns = new HashMap(42);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("free_coupon_info", COLCHECK_STRINGFALSE_CMFALSE);
            // extractmap is the one column that does not share the common descriptor. Its type is
            // "map" and both flags are held as the String "false", not as Boolean. A fresh map is
            // built for each event, so changing one event's extractmap leaves the others
            // untouched.
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            // HashMap keeps no insertion order, so where extractmap sits among the puts has no
            // effect.
            columns.put("extractmap", extractMap);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            // Registration is the last step, so the event appears in schemaMap only once its
            // column map is complete.
            schemaMap.put("five_step_free_coupon_possess", columns);
    }
    /**
     * Registers items_obtain with 66 columns. It adds item, stage and payment columns such as
     * item_id, goodsid, pay_value and stage_mode. It has no sdkversion, majorversion,
     * minorversion, test_log or free_coupon_info column.
     */
    private static void items_obtain(){
            Map columns;
            // Capacity 66 is 55 columns, then extractmap, then 10 more. HashMap rounds it to a
            // 128-slot table, which holds up to 96 entries before resizing.
            columns = new HashMap(66);
            columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("num", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("source", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("goodsid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("obtain_scene", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("pay_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("value_happycoin", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("value_rmb", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("value_coin", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("star", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            columns.put("extractmap", extractMap);
            columns.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
            schemaMap.put("items_obtain", columns);
    }
    /**
     * Registers data_201 with 61 columns, including panel, energy and fruit columns as well as
     * country, province and city. Column names are matched as exact strings, so reture_code has to
     * keep this spelling.
     */
    private static void data_201(){
            Map columns;
            // Capacity 61 is 50 columns, then extractmap, then 10 more. HashMap rounds 61 to 64
            // slots with a resize threshold of 48, so this map grows to 128 slots once while it is
            // being filled.
            columns = new HashMap(61);
            columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("panel_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("country", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reture_code", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("current_energy", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("province", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ads_exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("fruit_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("adver", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("entry", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("energy_limit", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("city", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("entry_way", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("star", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("close_way", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            columns.put("extractmap", extractMap);
            columns.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("fruit_type", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            schemaMap.put("data_201", columns);
    }
    /**
     * Registers data_202 with 64 columns. reward_id and reward_id1 through reward_id8 are nine
     * separate columns. They are added out of numeric order, which has no effect because HashMap
     * keeps no order.
     */
    private static void data_202(){
            Map columns;
            // Capacity 64 is 53 columns, then extractmap, then 10 more. As with data_201, 64
            // entries exceed the 48-entry threshold of a 64-slot table, so one resize happens
            // during filling.
            columns = new HashMap(64);
            columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("panel_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_get", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ads_exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_num", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_level", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("entry", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id1", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id2", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id5", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id6", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id3", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id4", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id7", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id8", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_type", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("star", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("type_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
            Map extractMap = new HashMap(3);
            extractMap.put("type", "map");
            extractMap.put("mandatory", "false");
            extractMap.put("clientmandatory", "false");
            columns.put("extractmap", extractMap);
            columns.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("category", COLCHECK_STRINGFALSE_CMFALSE);
            columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
            schemaMap.put("data_202", columns);
    }

    /**
     * Builds the pay_order_5min column map and registers it under that name. Every column except
     * extractmap uses the shared definition.
     */
    private static void pay_order_5min() {
        // The capacity equals the number of columns put below: 55 plain columns, then extractmap,
        // then 7 more, for 63. HashMap rounds 63 up to 64 buckets, and at load factor 0.75 its
        // resize threshold is 48. The number is therefore only a sizing hint, and adding columns
        // without changing it still works. Put order carries no meaning, because HashMap iteration
        // does not follow insertion order.
        Map<String, Map> colDefine = new HashMap<String, Map>(63);
        // Each column name may appear only once in a table. A second put with the same name
        // silently replaces the first definition.
        colDefine.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column with its own definition. Its type is "map" rather than the
        // shared one, and it is built fresh here, so changing it affects only this table.
        // "mandatory" and "clientmandatory" hold the strings "false", not Boolean values, so
        // readers must compare them as strings.
        Map extend_conf = new HashMap(3);
        extend_conf.put("type", "map");
        extend_conf.put("mandatory", "false");
        extend_conf.put("clientmandatory", "false");
        colDefine.put("extractmap", extend_conf);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registration happens only after the column map is complete. Within this thread, a lookup
        // by table name therefore never sees a partial column set.
        schemaMap.put("pay_order_5min", colDefine);
    }

    /**
     * Builds the useraction_tutorial column map and registers it under that name. It follows the
     * same pattern as pay_order_5min: shared definition for plain columns, and a private map for
     * extractmap.
     */
    private static void useraction_tutorial() {
        // The capacity is the column count: 44 plain columns, extractmap, then 9 more, for 54.
        Map<String, Map> colDefine = new HashMap<String, Map>(54);
        colDefine.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition for this table alone; its contents match the
        // other tables' extractmap but it is a separate instance.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // useraction_tutorial entry.
        schemaMap.put("useraction_tutorial", colDefine);
    }

    /**
     * Builds the data_902 column map and registers it under that name.
     */
    private static void data_902() {
        // The capacity is the column count: 36 plain columns, extractmap, then 11 more, for 48.
        Map<String, Map> colDefine = new HashMap<String, Map>(48);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("unionqq", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("weibo", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("jpwx", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("jpqq", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wandoujia", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("qq", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("identity_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wechat", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition, a separate instance from the ones in the other
        // tables.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("phone", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("migame", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("app_360", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // data_902 entry.
        schemaMap.put("data_902", colDefine);
    }

    /**
     * Builds the useraction_skiplevel column map and registers it under that name.
     */
    private static void useraction_skiplevel() {
        // The capacity is the column count: 46 plain columns, extractmap, then 10 more, for 57.
        Map<String, Map> colDefine = new HashMap<String, Map>(57);
        colDefine.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("skipped_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pod_num", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("pop_num", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition, a separate instance from the ones in the other
        // tables.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("can_skip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_from", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // useraction_skiplevel entry.
        schemaMap.put("useraction_skiplevel", colDefine);
    }

    /**
     * Builds the data_901 column map and registers it under that name. It is the smallest of these
     * tables.
     */
    private static void data_901() {
        // The capacity is the column count: 26 plain columns, extractmap, then 8 more, for 35.
        Map<String, Map> colDefine = new HashMap<String, Map>(35);
        colDefine.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a private extractmap definition, a separate instance from the ones in the other
        // tables.
        Map cm_extend = new HashMap(3);
        cm_extend.put("type", "map");
        cm_extend.put("mandatory", "false");
        cm_extend.put("clientmandatory", "false");
        colDefine.put("extractmap", cm_extend);
        colDefine.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        colDefine.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only once fully populated; re-running this method replaces the previous
        // data_901 entry.
        schemaMap.put("data_901", colDefine);
    }

    /**
     * Builds the data_109 schema: 120 columns, all using the shared optional-string definition
     * except extractmap. The capacity argument is only a sizing hint and equals the column count.
     * HashMap rounds 120 up to a 128-slot table, and with the default 0.75 load factor it resizes
     * once after 96 entries.
     */
    private static void data_109() {
        // HashMap keeps no insertion order, so the order of these puts means nothing to anyone
        // iterating the schema. A repeated key would silently replace the earlier definition
        // instead of failing.
        Map meta = new HashMap(120);
        // Every column here stores a reference to the same definition map, not a copy. Changing
        // that map's contents would change all of these columns in every table at once.
        meta.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("reason", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10010", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10013", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10014", COLCHECK_STRINGFALSE_CMFALSE);
        // "text_id" and "textid" are distinct keys, as are "level_id"/"levelid" and "gid"/"g_id".
        // Lookups match the exact string, so each spelling is a separate column.
        meta.put("text_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("action", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("text", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("loginid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("openid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("url_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("active", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("last_login_day", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("send_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("phone", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_10071", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("phonenumber", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("toplevel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("consumer_fee", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("current_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("isios", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("t", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("last_login_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_14", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("notify_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("currentlevel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("totalnum", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("uid_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("appinstall", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ttid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("textid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("success", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("msg_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("consumer_currency", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("game_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("is_success", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("network", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("total", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("trade_status", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("value", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("consumer", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("item_id_2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wx", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("isandroid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the only non-string column and the only definition built fresh for each table.
        // It is a new three-entry map, so editing it in one schema leaves the other schemas
        // untouched. Its flags are the strings "false", not Boolean values.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        meta.put("extractmap", extractmap);
        meta.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered under the same name as the method. The map is stored by reference, so later
        // changes to meta would show through schemaMap.
        schemaMap.put("data_109", meta);
    }

    /**
     * Builds the data_900 schema: 59 columns, and again the capacity argument equals the count.
     * That gives a 64-slot table with a resize threshold of 48, so it grows once while filling. It
     * shares many column names with data_109 but adds fields such as birthdate, sex, age, address,
     * friend_num and the keyt columns.
     */
    private static void data_900() {
        Map meta = new HashMap(59);
        meta.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("birthdate", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("music1", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("music2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyt2", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyt1", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("address", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sex", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        meta.put("extractmap", extractmap);
        meta.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("age", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_900", meta);
    }

    /**
     * Builds the useraction_steps_apply schema: 75 columns. 75 rounds to a 128-slot table with a
     * threshold of 96, so this map fills without resizing. Unlike the other two schemas it has no
     * t-series or item_id columns, and it carries coupon, price and step-purchase fields.
     */
    private static void useraction_steps_apply() {
        Map meta = new HashMap(75);
        meta.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("two_buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("five_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_expired", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_cool_down", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("target_completion_percentage", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_send_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_num", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("add_steps_panel_order", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("is_show_coupon", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("is_coupon_consume", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("playtype", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("two_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("actual_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("fsf_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("button_name", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("buy_result", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("coupon_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("two_price", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory","false");
        extractmap.put("clientmandatory","false");
        meta.put("extractmap", extractmap);
        meta.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("five_buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("fsf_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("target_completion_detail", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("five_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        meta.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_steps_apply", meta);
    }

    /**
     * Builds the pay_success_1mon schema and stores it under that name. Calling it again replaces
     * the earlier entry with a new, equal map. If a column name is repeated in this list, no error
     * is raised; the later put overwrites the earlier one and the schema ends up with fewer
     * columns than listed.
     */
    private static void pay_success_1mon() {
        // The capacity matches the number of columns put below, extractmap included: 54 + 1 + 6 =
        // 61.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(61);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column with its own descriptor. A fresh map is built for each
        // event, so editing one event's copy leaves the others alone. The flags are the strings
        // "false", not Boolean values, so readers have to compare text. Capacity 3 gives a 4-slot
        // table with threshold 3 (4 × 0.75), so the three puts fit without resizing.
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // extractmap is stored as a Map value, whereas every other column holds the shared
        // constant. This is why the column map is typed Map<String, Object>.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The key is the same as the method name. Registering another schema under this key would
        // silently replace this one.
        schemaMap.put("pay_success_1mon", schemaMapTmp);
    }

    /**
     * Builds the useraction_weeklyrace schema. The numbered columns t1 to t12 are ordinary columns
     * that use the shared descriptor like the rest. Both gid and g_id are listed, as two distinct
     * keys.
     */
    private static void useraction_weeklyrace() {
        // The capacity matches the column count: 56 + 1 extractmap + 9 = 66.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(66);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("game_type", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("click_place", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("useraction_weeklyrace", schemaMapTmp);
    }

    /**
     * Builds the useraction_props schema. It includes seq, seq_id and t1 as separate columns, each
     * with the shared descriptor.
     */
    private static void useraction_props() {
        // The capacity matches the column count: 34 + 1 extractmap + 12 = 47.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(47);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("prop_num", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("prop_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("useraction_props", schemaMapTmp);
    }

    /**
     * Builds the data_909 schema and stores it under the same name as the method.
     */
    private static void data_909() {
        // The capacity matches the column count: 32 + 1 extractmap + 12 = 45.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(45);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("friend", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("friend_xxl", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("data_909", schemaMapTmp);
    }

    /**
     * Builds the user_guid schema. It is the only event here with a step column.
     */
    private static void user_guid() {
        // The capacity matches the column count: 29 + 1 extractmap + 12 = 42.
        Map<String, Object> schemaMapTmp = new HashMap<String, Object>(42);
        schemaMapTmp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // This is a separate extractmap instance from the ones the other events hold, even though
        // the contents are the same.
        schemaMapTmp.put("extractmap", extractmap);
        schemaMapTmp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMapTmp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Another schema registered under this key would silently replace this one.
        schemaMap.put("user_guid", schemaMapTmp);
    }

    /**
     * Registers data_908 with 50 columns: the 34 columns found in every table here, plus t1 to
     * t14, category and sub_category.
     */
    private static void data_908() {
        // The capacity argument equals the column count of 50, including extractmap. HashMap
        // rounds it up to a 64-slot table. It only sizes the map and limits nothing, but keep it
        // in step when columns are added or dropped.
        Map<String, Object> data_908 = new HashMap<>(50);
        // Put order carries no meaning, since HashMap keeps no insertion order. A repeated column
        // name would replace the earlier spec rather than add a column.
        data_908.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t14", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t13", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // The one column that gets its own spec. Its type is map and both flags are the strings
        // "false", not Boolean values, so readers must compare text. It is built fresh in each
        // builder, so editing it here affects data_908 only.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        data_908.put("extractmap", extractmap);
        data_908.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        data_908.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registering last means the table enters schemaMap only after every column is in place.
        schemaMap.put("data_908", data_908);
    }
    /**
     * Registers data_907 with 40 columns: the shared 34 plus sub_platform, ogid, type, utc_diff,
     * app_name and ai_flag. The capacity argument matches that count.
     */
    private static void data_907() {
        Map<String, Object> data_907 = new HashMap<>(40);
        data_907.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a column named type. It is unrelated to the "type" key inside the extractmap
        // spec.
        data_907.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in data_908.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        data_907.put("extractmap", extractmap);
        data_907.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_907.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_907", data_907);
    }

    /**
     * Registers useraction_package_apply with 68 columns, equal to the capacity argument. That is
     * the shared 34 plus 34 of its own, covering package, purchase and fsp_ fields. It has t1 but
     * none of t2 to t14.
     */
    private static void useraction_package_apply() {
        Map<String, Object> useraction_package_apply = new HashMap<>(68);
        useraction_package_apply.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("popping_point_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("packages_rec", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("price", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("place_label", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("package_click", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("package_buy", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("daily_discount_package_duration", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("daily_discount_package_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("packages_show", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("packages_display_ui_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("buy_result", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("package_see", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in the other tables.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        useraction_package_apply.put("extractmap", extractmap);
        useraction_package_apply.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("request_from", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("fsp_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("daily_discount_package_first_show", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        useraction_package_apply.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_package_apply", useraction_package_apply);
    }

    /**
     * Registers data_8007 with 35 columns. Apart from meta_level_id, all of them recur in every
     * table here, so any change to that common set must be repeated in each builder.
     */
    private static void data_8007() {
        Map<String, Object> data_8007 = new HashMap<>(35);
        data_8007.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in the other tables.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        data_8007.put("extractmap", extractmap);
        data_8007.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        data_8007.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_8007", data_8007);
    }
    /**
     * Registers ad_user_active with 49 columns: the shared 34 plus 15 of its own. Among these,
     * idfa_md5, oaid_md5 and android_id_md5 are separate columns alongside idfa, oaid and
     * android_id, each with the same shared spec.
     */
    private static void ad_user_active() {
        Map<String, Object> ad_user_active = new HashMap<>(49);
        ad_user_active.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("idfa_md5", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("click_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("rule_no", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("debug_match_type", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("status", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate spec object with the same three string entries as in the other tables.
        Map<String, Object> extractmap = new HashMap<>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        ad_user_active.put("extractmap", extractmap);
        ad_user_active.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        ad_user_active.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_user_active", ad_user_active);
    }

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

	/**
	 * Builds the column map for the "useraction_stage" event and registers it in schemaMap.
	 * Lookups are by key and HashMap keeps no insertion order, so reordering these lines changes
	 * nothing. Putting the same column name twice keeps only the later definition.
	 */
	private static void useraction_stage(){
		// The capacity matches the 137 columns put below. HashMap rounds 137 up to 256 buckets,
		// and at the default 0.75 load factor it resizes only after 192 entries, so this map never
		// grows. Raise the number if the column count passes 192.
		Map map = new HashMap(137);
		// Each ordinary column stores a reference to the shared definition, not a copy.
		map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("currlevel", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("new_total_star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("play_id_create_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("score", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("helpeduid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("intervene_seq", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("intervene_seq_used", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("energy", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("helped_stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("user_interference", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("addtarget", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("left_steps_seq", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("first_pass", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("diff_adjust_exp_tag", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("cost_steps_seq", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("steptargetprogress", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("old_total_star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("useitem", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("location_province", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("type_list2", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("strategy_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("fail_reason", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("skiped_stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("level_group_algorithmid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("max_energy_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("seed", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("sum", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("level_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("result", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("level_rank", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("location_city", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("origin_score", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("stage_end_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("restart_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("definite_failed", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("level_group_feature", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("strategy_reason", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("diff_adjust_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("sum2", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("play_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("realcostmove", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("energy_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("level_star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("sum3", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("sum4", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("level_score", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("star_bank_state", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("location_district", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("current_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("num", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("new_star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("stage_start_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("repeat_seq", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("results", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("target_count", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("old_star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("help_stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("totaltarget", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("item_state", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("action_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("ai_seed_first_get_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("addtarget2", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("origin_star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("left_moves", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("target_num", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("tutorial_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("saved_coins", COLCHECK_STRINGFALSE_CMFALSE);
		// Capacity 3 gives a 4-bucket table with a resize threshold of 3, so these three keys fit
		// exactly. A fourth key would trigger one resize.
		Map extractDef = new HashMap(3);
		extractDef.put("type", "map");
		// The flags are the strings "false", not Boolean values, so anything reading them must
		// compare text.
		extractDef.put("mandatory", "false");
		extractDef.put("clientmandatory", "false");
		// "extractmap" is the only column here whose type is "map" rather than the shared
		// definition. Its position among the puts does not matter.
		map.put("extractmap", extractDef);
		map.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("intervene_seq_rec", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("step", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
		// Registering happens last, so schemaMap only ever sees this event's map once all columns
		// are in it.
		schemaMap.put("useraction_stage",map);
	}

	/**
	 * Builds the column map for "useraction_unknown_category" the same way. Its column set
	 * overlaps with the one above, but the two maps are separate. Editing one event's columns
	 * leaves the other unchanged, apart from the shared definition object.
	 */
	private static void  useraction_unknown_category(){
		// The capacity matches the 131 columns put below. It rounds to 256 buckets with a resize
		// threshold of 192, so no resize happens while filling.
		Map map = new HashMap(131);
		map.put("errcode", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("tree_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("score", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("action", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("new_value", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("user_interference", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("steptargetprogress", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clicktype", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("click", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("version", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("item_id_num", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("operate", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("old_value", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("afterstate", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t0", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("task_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("result", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("useprop", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("verify", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("star", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("item_num", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_data", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("realcostmove", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("msg", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("rmb", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("num", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("source", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("provinceid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("pop_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("iccid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("oplog", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("payid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("fruit_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("fuuu_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("type1", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("choose_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("name", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("coin", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("game_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("itemid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("friend_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("times", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("value", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("devicememory", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("pop_num", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("cost", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("tutorial_level", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		// This is a fresh definition map, not the one built for "useraction_stage", so the two
		// events' "extractmap" settings can differ.
		Map extractDef = new HashMap(3);
		extractDef.put("type", "map");
		extractDef.put("mandatory", "false");
		extractDef.put("clientmandatory", "false");
		map.put("extractmap", extractDef);
		map.put("fruit_type", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("num_1", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("num_2", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("age", COLCHECK_STRINGFALSE_CMFALSE);
		map.put("num_3", COLCHECK_STRINGFALSE_CMFALSE);
		// The key must match the name other code uses to look this event up. Renaming it here
		// without renaming it at the lookup leaves that lookup with nothing.
		schemaMap.put("useraction_unknown_category",map);
	}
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

    /**
     * This is the field set for msg_arrival. Fields that share the common attributes differ
     * between events, so one event's list can't be assumed from another's. For example,
     * sub_category appears here but not in heartbeat_back.
     */
    private static void msg_arrival() {
        // The capacity equals the number of fields put below: 29 before extractmap, extractmap
        // itself, and 13 after it, making 43. With the default 0.75 load factor the table rounds
        // to 64 with a resize threshold of 48, so all 43 entries fit without growing. Adding or
        // removing a field should keep this count in step.
        Map schema = new HashMap(43);
        // Keys must be unique within one schema. A repeated put would silently overwrite the
        // earlier entry and leave the capacity count one too high.
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("friend_count", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the one field with its own attribute map, typed "map" rather than the
        // shared attributes. A new map is built in each builder, so editing one event's extractmap
        // attributes leaves the other events untouched.
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        // The flags are the strings "false", not Boolean values, so readers of these attributes
        // must compare strings.
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        // HashMap keeps no insertion order, so placing extractmap in the middle of the list has no
        // effect on how the schema is read.
        schema.put("extractmap", fieldAttrs);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("textid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // This registers the schema under the event name. HashMap.put replaces any earlier entry,
        // so running this method again swaps in a fresh schema rather than merging. A null
        // schemaMap throws NullPointerException here, so schemaMap must be assigned before any of
        // these builders runs.
        schemaMap.put("msg_arrival", schema);
    }

    /**
     * This is the field set for front_pay_success, the largest schema here. It adds payment fields
     * such as order_id, pay_amount and pay_amount_usd to the common device and session fields.
     */
    private static void front_pay_success() {
        // The 61 fields here are 54 before extractmap, extractmap itself, and 6 after it.
        // HashMap(61) rounds to a 64-slot table with threshold 48, so the table doubles once while
        // this map fills. The result is the same, only the sizing differs.
        Map schema = new HashMap(61);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("front_pay_success", schema);
    }

    /**
     * This is the field set for useraction_newupdate. It includes t0 and t1, which none of the
     * heartbeat schemas carry.
     */
    private static void useraction_newupdate() {
        // The 44 fields here are 31 before extractmap, extractmap itself, and 12 after it. This is
        // under the threshold of 48 that a 64-slot table gets.
        Map schema = new HashMap(44);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t0", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_newupdate", schema);
    }

    /**
     * This is the field set for heartbeat_back. It has no sub_platform or utc_diff, unlike
     * heartbeat_front.
     */
    private static void heartbeat_back() {
        // The 35 fields here are 26 before extractmap, extractmap itself, and 8 after it.
        Map schema = new HashMap(35);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("heartbeat_back", schema);
    }

    /**
     * This is the field set for heartbeat_front. It carries cum_time and seed_value in addition to
     * the shared heartbeat fields.
     */
    private static void heartbeat_front() {
        // The 45 fields here are 31 before extractmap, extractmap itself, and 13 after it. This
        // stays under the threshold of 48.
        Map schema = new HashMap(45);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("cum_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map fieldAttrs = new HashMap(3);
        fieldAttrs.put("type", "map");
        fieldAttrs.put("mandatory", "false");
        fieldAttrs.put("clientmandatory", "false");
        schema.put("extractmap", fieldAttrs);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("heartbeat_front", schema);
    }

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
    /**
     * Builds the "pay_return" column map with 66 entries: 65 columns share one descriptor and
     * "extractmap" has its own.
     */
    private static void pay_return(){
        // The capacity equals the 66 puts below, so change it when adding or removing a column.
        // HashMap(66) gets a 128-slot table with a threshold of 96, so all 66 entries fit without
        // a resize.
        Map tempMap = new HashMap(66);

        // Put order has no effect, because HashMap keeps no insertion order. A repeated key
        // overwrites the earlier value and leaves the capacity one above the real count.
        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("happy_coins", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_date", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gender", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        // "extractmap" is the only column whose descriptor is built here rather than shared. Its
        // type is "map", and each event gets a fresh three-entry map, so editing it affects only
        // this schema.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // This runs last, so the event name appears in the shared map only once every column is in
        // place. Calling the method again replaces the earlier map under this name.
        schemaMap.put("pay_return", tempMap);
    }

    /**
     * Builds "pay_success_5min". It has the pay_return columns except state, happy_coins,
     * pay_date, gender and state_info, which gives 61 entries. The puts run in a different order,
     * which changes nothing since HashMap keeps no insertion order.
     */
    private static void pay_success_5min(){
        // 61 is the entry count. HashMap rounds it to a 64-slot table with a threshold of 48, so
        // the 49th put grows the table to 128 once.
        Map tempMap = new HashMap(61);

        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        // This map has the same three settings as the "extractmap" descriptor in pay_return, but
        // it is a separate instance.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // This replaces any map already stored under "pay_success_5min".
        schemaMap.put("pay_success_5min", tempMap);
    }

    /**
     * Builds "useraction_payment". The channel column here is keyed "channelid", while the pay
     * schemas use "channel_id". Keys match as exact strings, so these are different columns. This
     * schema has no "user_id" key.
     */
    private static void useraction_payment(){
        // 79 entries: 63 plain columns before "extractmap", "extractmap" itself, and 15 plain
        // columns after it.
        Map tempMap = new HashMap(79);

        // "msg" exists only in this schema; the other three event maps do not have it.
        tempMap.put("msg", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        // This "type" key is a column name in the event map. It is separate from the "type" key
        // inside the "extractmap" descriptor below.
        tempMap.put("type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("price", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("sign_choose_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("version", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list2", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_num", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("new_goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_status", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("result", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_choose", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("times", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("authentication", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_default", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // This is the per-event "extractmap" descriptor. Changing it does not touch the shared
        // descriptor used by the other columns.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("playid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list_cat1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list_repay", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("type_list_cat2", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("goods_type", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("channelid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("pay_id_src", COLCHECK_STRINGFALSE_CMFALSE);

        // This replaces any map already stored under "useraction_payment".
        schemaMap.put("useraction_payment", tempMap);
    }

    /**
     * Builds "lvl_firstwin_before" with 53 entries. rewardbox1, rewardbox2 and rewardbox3 are
     * three independent keys, so each one is added or removed on its own.
     */
    private static void lvl_firstwin_before(){
        // 53 entries: 44 plain columns, then "extractmap", then 8 more plain columns.
        Map tempMap = new HashMap(53);

        tempMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("rewardbox1", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("rewardbox2", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("rewardbox3", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("result", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("store", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // This is the same three-entry "extractmap" descriptor as in the other schemas, built
        // fresh for this event.
        Map pmaps = new HashMap(3);
        pmaps.put("type", "map");
        pmaps.put("mandatory", "false");
        pmaps.put("clientmandatory", "false");

        tempMap.put("extractmap", pmaps);

        tempMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        tempMap.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        // This runs last, after "stage_mode" is in, so the registered map is complete. It replaces
        // any earlier map under "lvl_firstwin_before".
        schemaMap.put("lvl_firstwin_before", tempMap);
    }

    /**
     * Builds the column map for the "user_zombie" event. The order of the puts carries no meaning,
     * because HashMap keeps no insertion order, and a repeated key would silently overwrite the
     * earlier entry.
     */
    private static void user_zombie() {
        // The capacity 41 equals the number of columns put below, extractmap included. HashMap
        // rounds it up to 64 buckets, whose resize threshold at the default 0.75 load factor is
        // 48, so all 41 entries fit without a rehash. Adding or removing a column should keep this
        // number in step.
        Map card = new HashMap(41);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("last_login_date", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column not described by the shared constant. Each schema gets its
        // own fresh map with type "map", and both flags are stored as the string "false" rather
        // than as booleans.
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The card is registered only after every column is in it. Registering under an event name
        // that is already present replaces the earlier card instead of merging with it.
        schemaMap.put("user_zombie", card);
    }

    /**
     * Builds the column map for the "user_logout" event. The blank lines only group the puts; all
     * of them go into the same map.
     */
    private static void user_logout() {
        // The capacity 52 equals the number of columns put below: 20 before the first blank line,
        // then 22, then extractmap, then 9.
        Map card = new HashMap(52);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("results", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE );
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_objective", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE );
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_rabbit", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_finish", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("user_logout", card);
    }

    /**
     * Builds the column map for the "useraction_pregoods" event. The columns "t1" and "t2" use the
     * same shared rule as the rest.
     */
    private static void useraction_pregoods() {
        // The capacity 48 equals the column count, extractmap included. Rounded up to 64 buckets,
        // the threshold is 0.75 × 64 = 48, so this card sits exactly at the limit and a 49th
        // column would trigger a resize while filling.
        Map card = new HashMap(48);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_pregoods", card);
    }


    /**
     * Builds the column map for the "useraction_star_bank_apply" event. Because column order has
     * no effect, the scattered "old_star_bank_" keys need not be grouped.
     */
    private static void useraction_star_bank_apply() {
        // The capacity 53 equals the number of columns put below: 43 before extractmap, extractmap
        // itself, then 9 after it.
        Map card = new HashMap(53);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("bank_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_trigger", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_end", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_purchasable", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("anipop_bank_info", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_fulled", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_buy", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("bank_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("old_star_bank_cool", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The key passed here is the event name readers look the card up by. It must match the
        // name the method builds for, or a lookup under that name finds nothing or finds another
        // event's card.
        schemaMap.put("useraction_star_bank_apply", card);
    }

    /**
     * Builds the column map for the "items_consume" event. The value_ columns use the same shared
     * rule as every other column here.
     */
    private static void items_consume() {
        // The capacity 63 equals the number of columns put below: 52 before extractmap, extractmap
        // itself, then 10 after it. This is the largest card in the class.
        Map card = new HashMap(63);
        card.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_use", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("value_happycoin", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("tutorial_condition", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("value_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("value_coin", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extract_map = new HashMap(3);
        extract_map.put("type", "map");
        extract_map.put("mandatory", "false");
        extract_map.put("clientmandatory", "false");
        card.put("extractmap", extract_map);
        card.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        card.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("items_consume", card);
    }

    /**
     * This is the largest schema, with 82 columns. Every column uses the shared optional check
     * except extractmap.
     */
    private static void useraction_ui() {
        // The capacity equals the entry count. HashMap rounds 82 up to a table of 128, whose
        // resize threshold is 96, so all 82 puts fit without rehashing. Keys are column names, and
        // repeating a name in a later put replaces the earlier entry without any error. When
        // columns are added, keep this number at or above the count.
        Map m = new HashMap(82);
        m.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("pop_type", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("phone_num", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("bonding_result", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("fuuu_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("method", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("verify_code", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("click", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("help_stage", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("install", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t0", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("treelevel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("code", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("action_type", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("choose", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("pop", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("verify", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("reward", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("target", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column with its own check map, typed "map" rather than using the
        // shared constant. A fresh map is built per schema, so editing this one affects only this
        // schema. The flags are stored as the strings "false", not as Boolean values.
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);
        m.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("t", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("phone_result", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Registration is the last step, so schemaMap only ever receives a fully populated column
        // map.
        schemaMap.put("useraction_ui", m);
    }

    /**
     * This uses the base column set shared by the smaller schemas, which is 34 columns including
     * extractmap, plus meta_level_id.
     */
    private static void data_8090() {
        // There are 35 entries. The table rounds to 64 slots with a threshold of 48, leaving room
        // for 13 more columns before a resize.
        Map m = new HashMap(35);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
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
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_8090", m);
    }

    /**
     * This is the base 34 columns plus game-item, replay and score columns. "finalsocre" and
     * "finalscore" are separate keys, and each is kept as its own entry.
     */
    private static void data_945() {
        // This schema has 48 columns, the base 34 plus 14 game-specific ones. The 64-slot table
        // has a threshold of 64 × 0.75 = 48, and a resize happens only when the size exceeds the
        // threshold. So this map is exactly full, and a 49th column would cause a rehash unless
        // the capacity is raised as well.
        Map m = new HashMap(48);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("target_item_minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("iswin", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("grouptag", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ranseeds", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("game_item_major_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("max_game_item_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("finalsocre", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ver", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("game_item_minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gamereplay", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("target_item_major_version", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("max_target_item_id", COLCHECK_STRINGFALSE_CMFALSE);
        Map m1 = new HashMap(3);
        m1.put("type", "map");
        m1.put("mandatory", "false");
        m1.put("clientmandatory", "false");
        m.put("extractmap", m1);
        m.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("finalscore", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("data_945", m);
    }

    /**
     * This is the base 34 columns plus client_ip, user_agent, http_status and channel_id.
     */
    private static void ad_adlog() {
        // There are 38 entries. The table rounds to 64 slots with a threshold of 48, so no rehash
        // happens while the map is built.
        Map m = new HashMap(38);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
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
        m.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_adlog", m);
    }

    /**
     * This has the same 35 columns as data_8090, except that "star" takes the place of
     * meta_level_id.
     */
    private static void user_guid_comp() {
        // As in data_8090, 35 entries fit in a 64-slot table with a threshold of 48.
        Map m = new HashMap(35);
        m.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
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
        m.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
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
        m.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        m.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_guid_comp", m);
    }

    /**
     * Builds the 37-column schema for "data_1010". Column names are matched as exact,
     * case-sensitive keys, so a renamed key becomes a different column.
     */
    private static void data_1010() {
        // The capacity argument equals the column count of 37. HashMap rounds it up to 64 buckets,
        // and the 0.75 load factor gives a resize threshold of 48, so filling this map never
        // triggers a resize.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(37);
        // Put order does not matter, since HashMap keeps no insertion order. A repeated column
        // name keeps only the last value put for it.
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // The one column whose value is a map, so it gets its own attribute map instead of the
        // shared one. It is built fresh in each builder, so editing it here leaves the other
        // schemas unchanged.
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        // These flags are stored as the strings "false" and "true", not as booleans, like every
        // other attribute value in these maps.
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("wechat_openid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registering happens only after the column map is complete. Any reader of schemaMap
        // therefore sees this schema with all its columns or not at all, in single-threaded use.
        schemaMap.put("data_1010", statusStrsMap);
    }

    /**
     * Builds the 42-column schema for "five_step_package". It adds version, uid, package and test
     * columns, and has no category or sub_category.
     */
    private static void five_step_package() {
        // Capacity 42 rounds up to 64 buckets with a threshold of 48, so the 42 entries fit
        // without a resize.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(42);
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("package_info", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("five_step_package", statusStrsMap);
    }

    /**
     * Builds the 55-column schema for "useraction_crash_resume", which includes the numbered t1 to
     * t9 columns.
     */
    private static void useraction_crash_resume() {
        // Capacity 55 rounds up to 64 buckets, but the threshold is 64 × 0.75 = 48. Passing the
        // 49th entry doubles the table to 128 once while this map is filled.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(55);
        statusStrsMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_crash_resume", statusStrsMap);
    }

    /**
     * Builds the 50-column schema for "ad_monetization_show". Every ad and reward column uses the
     * shared attribute map, like the common columns.
     */
    private static void ad_monetization_show() {
        // Capacity 50 also rounds up to 64 buckets with a threshold of 48, so the table grows to
        // 128 once, at the 49th put.
        Map<String, Map<String, String>> statusStrsMap = new HashMap(50);
        statusStrsMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_type", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("reward_name", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_result", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("main_scene", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_state", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_scene", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("reward_num", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("reward_type", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("sub_feature", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_source", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("get_reward", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate map instance, as in the other builders, so this schema's extractmap can
        // change on its own without affecting the others.
        Map<String, String> extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        statusStrsMap.put("extractmap", extractMap);
        statusStrsMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("main_feature", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("ad_session_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        statusStrsMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_monetization_show", statusStrsMap);
    }

    /**
     * Builds the column schema registered as "data_9". Each key is a column name and each value is
     * a map of check settings. Keys match exactly as spelled, so the "itme_id_" and "item_id_"
     * names are separate columns, as are "gid" and "g_id". A repeated key would silently replace
     * the earlier value and leave one column fewer.
     */
    private static void data_9() {
        // The capacity 111 equals the number of keys put below: 101 before extractmap, extractmap
        // itself, then 9 more. HashMap rounds 111 up to 128 buckets with a resize threshold of 96,
        // so the table grows to 256 once the 97th key goes in. The number only sizes the table; a
        // different count changes memory use and resizing, not which columns exist.
        Map data9Schema = new HashMap(111);
        data9Schema.put("itme_id_10079", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10078", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10011", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10071", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10010", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("tree_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10013", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10012", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10015", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10014", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("login_num_30", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10007", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("game_coin", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("hide_stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10020", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10064", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10019", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10018", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("totalstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("login_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("topstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("vip_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10070", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10093", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10092", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("itme_id_10091", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("level_speed", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("tophidestar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10002", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10001", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10004", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10003", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10006", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10005", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("happy_coin", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("friendship", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("starv2", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("friend_active_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10059", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10058", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("login_days", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("image", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10060", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10062", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10061", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10063", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("item_id_10069", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("f_topstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("coin", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("session", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("certification_condition", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("certification_age", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("fourstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // HashMap keeps no insertion order, so where extractmap sits among the puts has no effect
        // on how columns are iterated.
        Map extractmapData9Schema = new HashMap(3);
        extractmapData9Schema.put("type", "map");
        extractmapData9Schema.put("mandatory", "false");
        extractmapData9Schema.put("clientmandatory", "false");
        // extractmap is the only column here whose value is not the shared check map. It gets a
        // fresh map that declares type "map". Its flags are the strings "false", not Boolean
        // values, so code reading them has to compare text.
        data9Schema.put("extractmap", extractmapData9Schema);
        data9Schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("f_totalstar", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        data9Schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        // The schema is added to schemaMap only after all its columns are in place. schemaMap must
        // already be non-null here, or this put throws NullPointerException. Running the method
        // again replaces the earlier "data_9" map with a newly built one.
        schemaMap.put("data_9", data9Schema);
    }

    /**
     * Builds the schema registered as "useraction_leveldifficultyadjust". Most device, session and
     * keyword columns repeat those of data_9. This schema adds t1 through t14 and meta_level_id,
     * and it has none of the item, star or coin columns. Every column except extractmap shares the
     * same check map.
     */
    private static void useraction_leveldifficultyadjust() {
        // 60 keys are put below: 51 before extractmap, extractmap, then 8 more. HashMap rounds 60
        // up to 64 buckets with a threshold of 48, so the table grows to 128 while it is being
        // filled.
        Map useractionLevelDifficultyAdjust = new HashMap(60);
        useractionLevelDifficultyAdjust.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t14", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t13", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This is a fresh map per schema, not shared with data_9, so changing one schema's
        // extractmap settings leaves the others as they are.
        Map extractmapUseractionLevelDifficultyAdjust = new HashMap(3);
        extractmapUseractionLevelDifficultyAdjust.put("type", "map");
        extractmapUseractionLevelDifficultyAdjust.put("mandatory", "false");
        extractmapUseractionLevelDifficultyAdjust.put("clientmandatory", "false");
        useractionLevelDifficultyAdjust.put("extractmap", extractmapUseractionLevelDifficultyAdjust);
        useractionLevelDifficultyAdjust.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        useractionLevelDifficultyAdjust.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // This is registered last for the same reason as data_9: schemaMap must be non-null, and a
        // second call replaces the existing entry under this name.
        schemaMap.put("useraction_leveldifficultyadjust", useractionLevelDifficultyAdjust);
    }

    /**
     * 前端支付
     */
    private static void front_pay_order() {
        // 63 keys are put below: 55 before extractmap, extractmap, then 7 more. HashMap rounds 63
        // up to 64 buckets with a threshold of 48, so the table grows to 128 while it is being
        // filled. "lang", "language" and "locale" are three distinct columns, as are "pay_amount"
        // and "pay_amount_usd", and "channel_id" and "ori_channel_id".
        Map frontPayOrder = new HashMap(63);
        frontPayOrder.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // As in the other schemas, extractmap is the one column typed "map", with its flags held
        // as the strings "false".
        Map extractmapFrontPayOrder = new HashMap(3);
        extractmapFrontPayOrder.put("type", "map");
        extractmapFrontPayOrder.put("mandatory", "false");
        extractmapFrontPayOrder.put("clientmandatory", "false");
        frontPayOrder.put("extractmap", extractmapFrontPayOrder);
        frontPayOrder.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        frontPayOrder.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The registered name matches the method name. A second call overwrites the previous
        // front_pay_order schema instead of merging columns into it.
        schemaMap.put("front_pay_order", frontPayOrder);
    }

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

    /**
     * Builds the field map for offline_notification_ai_rec: each field name maps to its descriptor
     * map. Calling it again replaces the earlier entry in schemaMap rather than merging with it.
     */
    private static void offline_notification_ai_rec(){
        // The capacity of 43 equals the number of puts below. HashMap rounds it up to 64 buckets,
        // with a threshold of 48 at the default 0.75 load factor, so the map never rehashes while
        // it fills. The capacity only sizes the table, so a count that drifts from the field list
        // changes no lookup result.
        Map<String,Map<String,String>> offline_notification_ai_recMap = new HashMap<String,Map<String,String>>(43);
        offline_notification_ai_recMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("userfeatures",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("algorithm_info",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("notification_title_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("sdk_version",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("desire_algo",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("notification_body_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("algo_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Each event gets a fresh three-entry descriptor for extractmap instead of the shared
        // constant, so no other event can change it. A capacity of 3 gives 4 buckets and a
        // threshold of 3, which holds exactly these entries.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        // Where this sits among the puts has no effect, because HashMap keeps no insertion order
        // and readers must look fields up by name.
        offline_notification_ai_recMap.put("extractmap",extractmapMap);
        // A field name repeated in this list would keep only the last descriptor put for it,
        // leaving fewer entries than the capacity counts.
        offline_notification_ai_recMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("test_log",COLCHECK_STRINGFALSE_CMFALSE);
        offline_notification_ai_recMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // The key matches the method name. A second put under the same key replaces the earlier
        // field map.
        schemaMap.put("offline_notification_ai_rec" , offline_notification_ai_recMap);
    }
    /**
     * Builds the field map for lvl_first, the largest schema here.
     */
    private static void lvl_first(){
        // 53 fields against 64 buckets, whose threshold is 48. The table therefore doubles once to
        // 128 while filling, and the lookup results stay the same.
        Map<String,Map<String,String>> lvl_firstMap = new HashMap<String,Map<String,String>>(53);
        lvl_firstMap.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("high_stage",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("current_stage",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("rewardbox1",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("rewardbox2",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("rewardbox3",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("result",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("use_item",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("stage_time",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("stage_first",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("store",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate instance per event, as in offline_notification_ai_rec, so it is not tied to the
        // shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        lvl_firstMap.put("extractmap",extractmapMap);
        lvl_firstMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        lvl_firstMap.put("stage_mode",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier lvl_first entry in schemaMap.
        schemaMap.put("lvl_first" , lvl_firstMap);
    }
    /**
     * Builds the field map for game_install.
     */
    private static void game_install(){
        // 42 puts follow. They fit in the 64 buckets this rounds up to, with a threshold of 48.
        Map<String,Map<String,String>> game_installMap = new HashMap<String,Map<String,String>>(42);
        game_installMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("simulator",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("src",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("serial_number",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("store",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor. It is the only field here whose type is stated as "map".
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        game_installMap.put("extractmap",extractmapMap);
        game_installMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("install_key",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        game_installMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier game_install entry in schemaMap.
        schemaMap.put("game_install" , game_installMap);
    }
    /**
     * Builds the field map for data_1001. gid and g_id are distinct keys and each is kept.
     */
    private static void data_1001(){
        // 46 puts follow, just under the 48-entry threshold of the 64 buckets this rounds up to.
        Map<String,Map<String,String>> data_1001Map = new HashMap<String,Map<String,String>>(46);
        data_1001Map.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("g_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("num",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("starttime",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("itemid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("s_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("pvplv",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("rank",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("cost",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("goods_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor, not the shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        data_1001Map.put("extractmap",extractmapMap);
        data_1001Map.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1001Map.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier data_1001 entry in schemaMap.
        schemaMap.put("data_1001" , data_1001Map);
    }
    /**
     * Builds the field map for data_8030.
     */
    private static void data_8030(){
        // 35 puts follow. They fit in 64 buckets with a threshold of 48.
        Map<String,Map<String,String>> data_8030Map = new HashMap<String,Map<String,String>>(35);
        data_8030Map.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor, not the shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        data_8030Map.put("extractmap",extractmapMap);
        data_8030Map.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8030Map.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier data_8030 entry in schemaMap.
        schemaMap.put("data_8030" , data_8030Map);
    }
    /**
     * Builds the field map for game_update. It holds only the fields the other events share, plus
     * extractmap.
     */
    private static void game_update(){
        // 34 puts follow. They fit in 64 buckets with a threshold of 48.
        Map<String,Map<String,String>> game_updateMap = new HashMap<String,Map<String,String>>(34);
        game_updateMap.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        // Separate per-event descriptor, not the shared constant.
        Map<String,String> extractmapMap = new HashMap<String,String>(3);
        extractmapMap.put("type", "map");
        extractmapMap.put("mandatory", "false");
        extractmapMap.put("clientmandatory", "false");
        game_updateMap.put("extractmap",extractmapMap);
        game_updateMap.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        game_updateMap.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier game_update entry in schemaMap.
        schemaMap.put("game_update" , game_updateMap);
    }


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
