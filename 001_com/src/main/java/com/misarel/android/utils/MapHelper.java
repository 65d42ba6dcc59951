package com.misarel.android.utils;

import java.util.Map;

/**
 * Null-safe reads from a parameter map handed over by the game (a Lua table turned into a Map).
 * A null map reads as empty.
 */
public class MapHelper {
    private final Map map;

    public MapHelper(Map map) {
        this.map = map;
    }

    /**
     * The value as a string, or def when the key is absent or its value is null. Whole numbers
     * read as integers ("6", not "6.0").
     */
    public String optString(String key, String def) {
        Object value = map == null ? null : map.get(key);
        if (value == null) {
            return def;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (n.doubleValue() == Math.rint(n.doubleValue()) && !Double.isInfinite(n.doubleValue())) {
                return String.valueOf(n.longValue());
            }
        }
        return String.valueOf(value);
    }

    /**
     * The value as stored, or def when the key is absent or its value is null. The caller names
     * the type it expects; a value of another type fails with ClassCastException where it is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T def) {
        Object value = map == null ? null : map.get(key);
        return value == null ? def : (T) value;
    }
}
