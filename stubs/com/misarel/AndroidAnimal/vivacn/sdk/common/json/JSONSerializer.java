// Stand-in for the mediation ad SDK's JSON helper (not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivacn.sdk.common.json;

import org.json.JSONObject;

import java.util.Map;

public class JSONSerializer {
    /** The map as a JSON object text; nested maps and lists become JSON objects and arrays. */
    public static String Serialize(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
