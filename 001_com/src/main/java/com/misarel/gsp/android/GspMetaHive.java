/*
 * Caches SDK identity values (app id, secret, game user id, platform and dynamic host) in one
 * eagerly created instance and copies each write into GspLocalSetting's SharedPreferences. Every
 * getter prefers the in-memory field and falls back to the stored value. That fallback needs a
 * context from init or setContext. Without a context, setters keep values only in memory, and
 * getters return null for unset fields. The fallback reads pass null as the default, so a key that
 * was never stored reads as null, not "".
 */
package com.misarel.gsp.android;

import android.content.Context;

/**
 * GspAppId
 *
 */
public class GspMetaHive {
    private static GspMetaHive instance = new GspMetaHive();

    private String gspAppId;
    private String gspAppSecret;
    private String gameUserId;
    private String gamePlatform;
    private String dynamicHost;
    /**
     * Every persistence call needs this. init or setContext sets it.
     */
    private Context m_context = null;

    private GspMetaHive() {}

    public static GspMetaHive getInstance() {
        return instance;
    }

    /**
     * Unlike the other setters, this one persists unconditionally, so it needs a non-null context.
     */
    public void init(Context context, String gspAppId, String gspAppSecret) {
        this.m_context = context;
        this.gspAppId = gspAppId;
        this.gspAppSecret = gspAppSecret;

        GspLocalSetting.getInstance().setStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_gsp_appid, gspAppId);
        GspLocalSetting.getInstance().setStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_gsp_appkey, gspAppSecret);
    }

    /**
     * Lets persisted values be read without calling init again, for example after a process
     * restart.
     */
    public void setContext(Context context) {
        this.m_context = context;
    }

    /**
     * The value is persisted only when a context is present; otherwise it lives only until the
     * process ends.
     */
    public void setGameUserId(String gameUserId) {
        this.gameUserId = gameUserId;

        if (this.m_context != null) {
            GspLocalSetting.getInstance().setStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_game_userid, gameUserId);
        }
    }

    /**
     * After a restart with setContext called and the field null, this returns the id saved by an
     * earlier init, or null if none was saved. The fallback result is not copied back into the
     * field.
     */
    public String getGspAppId() {
        if (this.gspAppId != null) {
            return this.gspAppId;
        }

        if (this.m_context == null) {
            return null;
        }

        return GspLocalSetting.getInstance().getStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_gsp_appid, null);
    }

    public String getGspAppSecret() {
        if (this.gspAppSecret != null) {
            return this.gspAppSecret;
        }

        if (this.m_context == null) {
            return null;
        }

        return GspLocalSetting.getInstance().getStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_gsp_appkey, null);
    }

    public String getGameUserId() {
        if (this.gameUserId != null) {
            return this.gameUserId;
        }

        if (this.m_context == null) {
            return null;
        }

        return GspLocalSetting.getInstance().getStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_game_userid, null);
    }

    public void setGamePlatform(String platform) {
        this.gamePlatform = platform;

        if (this.m_context != null) {
            GspLocalSetting.getInstance().setStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_game_platform, gamePlatform);
        }
    }

    public String getGamePlatform() {
        if (this.gamePlatform != null) {
            return this.gamePlatform;
        }

        if (this.m_context == null) {
            return null;
        }

        return GspLocalSetting.getInstance().getStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_game_platform, null);
    }

    public void setDynamicHost(String host) {
        this.dynamicHost = host;

        if (this.m_context != null) {
            GspLocalSetting.getInstance().setStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_game_host, dynamicHost);
        }
    }

    public String getDynamicHost() {
        if (this.dynamicHost != null) {
            return this.dynamicHost;
        }

        if (this.m_context == null) {
            return null;
        }

        return GspLocalSetting.getInstance().getStringValueByKey(this.m_context, GspLocalSetting.KEY.metahive_game_host, null);
    }
}
