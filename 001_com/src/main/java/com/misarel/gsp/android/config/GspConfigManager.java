package com.misarel.gsp.android.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.misarel.gsp.android.CallbackGetConfigInfo;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspEnvironment.GspModuleId;
import com.misarel.gsp.android.GspLocalSetting;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.base.GspErrorCode;
import com.misarel.gsp.android.base.backend.Commucation;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.exception.GspException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-app module config of the GSP server.
 * <p>
 * {@link #init} fetches {@code GET {server}/rest_v2/app_{appId}/config} (signed like every GSP
 * request, see Commucation) on a worker thread. The answer is
 * <pre>
 * {"config_version": "3",
 *  "modules": {"DC": {"unique_key": "..."},
 *              "NOTIFICATION": {"is_open": "true", "service_type": "GCN", "sender_id": "", "loop_period": "600000"}}}
 * </pre>
 * It is cached in GspLocalSetting ({@code game_config_info_json_fromat}, {@code config_version});
 * when the fetch fails, or GspEnvironment.isReadRemoteJsonConfigInfo() is false, the cached
 * config is used. Module configs are handed out as maps with String values.
 */
public class GspConfigManager {

    private static final String CONFIG_URI = "/config";
    private static final String KEY_VERSION = "config_version";
    private static final String KEY_MODULES = "modules";

    private static final GspConfigManager instance = new GspConfigManager();
    private static Logger logger = Logger.getLogger(GspConfigManager.class.getName());

    /** module id -> module config, null until loaded. */
    private volatile JSONObject modules = null;

    private GspConfigManager() {
    }

    public static GspConfigManager getInstance() {
        return instance;
    }

    /**
     * Loads the config (server first, cache as fallback) off the main thread, then answers on the
     * main thread once for every module id: success when the config has that module, else
     * CONFIG_ERROR.
     */
    public void init(Context context, final CallbackGetConfigInfo callback) {
        final Context app = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject loaded = null;
                String error = null;
                if (GspEnvironment.isReadRemoteJsonConfigInfo()) {
                    try {
                        loaded = fetchRemote(app);
                    } catch (Exception e) {
                        logger.e("fetch gsp config failed, use the cached one", e);
                        error = e.getMessage();
                    }
                }
                if (loaded == null) {
                    loaded = loadCached(app);
                }
                if (loaded != null) {
                    modules = loaded;
                }
                deliver(callback, loaded, error);
            }
        }, "gsp-config");
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * Config of the DC module (key {@code unique_key}), or null.
     */
    public Map<String, Object> getDcConfig(Context context) {
        return getModuleConfig(context, GspModuleId.DC);
    }

    /**
     * Config of the NOTIFICATION module (keys {@code is_open}, {@code service_type},
     * {@code sender_id}, {@code loop_period}), or null.
     */
    public Map<String, Object> getNotificationConfig(Context context) {
        return getModuleConfig(context, GspModuleId.NOTIFICATION);
    }

    private Map<String, Object> getModuleConfig(Context context, GspModuleId id) {
        JSONObject mods = modules;
        if (mods == null && context != null) {
            // Not fetched in this run (yet): use the config of an earlier run.
            mods = loadCached(context);
            if (mods != null) {
                modules = mods;
            }
        }
        if (mods == null) {
            return null;
        }
        JSONObject cfg = mods.optJSONObject(id.getValue());
        if (cfg == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = cfg.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = cfg.opt(key);
            map.put(key, (value == null || value == JSONObject.NULL) ? null : String.valueOf(value));
        }
        return map;
    }

    private JSONObject fetchRemote(Context context) throws GspException, JSONException {
        GspMetaHive hive = GspMetaHive.getInstance();
        String url = GspEnvironment.getInstance().getServerAddress() + "/rest_v2/app_" + hive.getGspAppId() + CONFIG_URI;
        String random = String.valueOf(Math.abs(new Random().nextInt() + 10));

        Map<String, String> params = new HashMap<String, String>();
        params.put("bundle_id", context.getPackageName());
        params.put("version", GspMetaInfo.getApkVersionName(context));
        String platform = hive.getGamePlatform();
        if (platform != null) {
            params.put("pf", platform);
        }
        JSONObject answer = Commucation.doGetRequest(url, params, hive.getGspAppSecret(), random);
        JSONObject mods = answer.optJSONObject(KEY_MODULES);
        if (mods == null) {
            throw new GspException("gsp config answer has no modules: " + answer);
        }
        GspLocalSetting.getInstance().setStringValueByKey(context, GspLocalSetting.KEY.game_config_info_json_fromat, answer.toString());
        GspLocalSetting.getInstance().setStringValueByKey(context, GspLocalSetting.KEY.config_version, answer.optString(KEY_VERSION, ""));
        return mods;
    }

    private JSONObject loadCached(Context context) {
        String json = GspLocalSetting.getInstance().getStringValueByKey(context, GspLocalSetting.KEY.game_config_info_json_fromat, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONObject(KEY_MODULES);
        } catch (JSONException e) {
            logger.e("cached gsp config is not JSON", e);
            return null;
        }
    }

    private void deliver(final CallbackGetConfigInfo callback, final JSONObject mods, final String error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GspModuleId id : GspModuleId.values()) {
                    if (mods != null && mods.optJSONObject(id.getValue()) != null) {
                        callback.onSuccessModuleConfig(id);
                    } else if (mods == null) {
                        callback.onFailureModuleConfig(id, GspErrorCode.CONFIG_ERROR,
                                "gsp config not available" + (error != null ? ": " + error : ""));
                    } else {
                        callback.onFailureModuleConfig(id, GspErrorCode.CONFIG_ERROR,
                                "module " + id + " is not configured for this app");
                    }
                }
            }
        });
    }
}
