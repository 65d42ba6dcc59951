package com.misarel.promotion.utils;

import android.util.Log;

import com.misarel.android.DcSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Promotion events for the app's DC analytics: category "promotion", the event as sub_category,
 * the promoted app (setPlatform) and the app showing it (MetaInfo).
 */
public class DC {
    private static final String TAG = "PromotionDC";

    /** The game user the events are sent for; "0" when unknown. */
    public static String userId = "0";

    private static String platform = "";

    /** The package of the app being promoted. */
    public static void setPlatform(String pkg) {
        platform = pkg == null ? "" : pkg;
    }

    /**
     * Sends one event. funnel marks the steps towards an install of the promoted app (download,
     * install, failure); those carry the device's install key, so the steps of one device can be
     * joined. A failure to send is only logged.
     */
    public static void sendToDC(String event, boolean funnel) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("category", "promotion");
            params.put("sub_category", event);
            params.put("platform", platform);
            params.put("from", MetaInfo.getPackageName());
            params.put("from_version", MetaInfo.getVersionName());
            if (funnel) {
                params.put("install_key", "" + com.misarel.android.MetaInfo.getInstallKey());
            }
            DcSender.send("101", userId, params);
        } catch (Exception e) {
            Log.e(TAG, "promotion event " + event + " not sent", e);
        }
    }
}
