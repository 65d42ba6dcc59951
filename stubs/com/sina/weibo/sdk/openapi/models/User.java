// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A Weibo user as the users/show API returns it. */
public class User {
    public String id;
    public String screen_name;
    public String profile_image_url;

    public static User parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            User u = new User();
            u.id = o.optString("id");
            u.screen_name = o.optString("screen_name");
            u.profile_image_url = o.optString("profile_image_url");
            return u;
        } catch (JSONException e) {
            return null;
        }
    }
}
