package com.misarel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers for arguments that come from the game as text.
 */
public class Utils {
    /**
     * Parses a JSON object. Null, empty or malformed text gives an empty object, never null, so
     * callers can read optional keys with their defaults.
     */
    public static JSONObject safeJsonParse(String json) {
        if (json == null || json.length() == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
