package com.he.dp.logsdk;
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
}
