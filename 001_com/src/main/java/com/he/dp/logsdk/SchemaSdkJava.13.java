package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-event column schemas. Each event name maps to a map from column name to a column
 * definition map. Every column shares one definition except "extractmap", which gets its own.
 */
public class SchemaSdkJava {
	/**
	 * One definition object is shared by almost every column of every event built here. Changing
	 * its contents changes all of those columns at once, so give a column its own map when it
	 * needs different settings.
	 */
	private static final Map COLCHECK_STRINGFALSE_CMFALSE;

	/**
	 * Keyed by event name, e.g. "useraction_stage". It must be assigned before any builder below
	 * runs, or the final put throws a NullPointerException. Calling a builder again replaces that
	 * event's column map with a new one.
	 */
	private static Map schemaMap;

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

}
