/*
 * Recursively converts parsed JSON: JSONObject2Map and JSONArray2List pass each value through
 * convert, which calls back into them for nested objects and arrays. The result is a tree of
 * HashMaps and ArrayLists. A null argument returns null.
 */
package com.misarel.android.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns JSON from SDK answers into Maps and Lists the game can read. Nested objects and arrays
 * are converted too; JSON null becomes null.
 */
public final class ConvertUtil {
    private ConvertUtil() {
    }

    public static Map<String, Object> JSONObject2Map(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convert(json.opt(key)));
        }
        return map;
    }

    public static List<Object> JSONArray2List(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Object> list = new ArrayList<Object>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(convert(array.opt(i)));
        }
        return list;
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            return JSONObject2Map((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return JSONArray2List((JSONArray) value);
        }
        // The JSONObject.NULL sentinel becomes Java null; strings, numbers and booleans pass
        // through unchanged, so {"a":[1,null]} becomes {a=[1, null]}.
        return value == JSONObject.NULL ? null : value;
    }
}
