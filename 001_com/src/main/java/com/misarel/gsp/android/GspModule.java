package com.misarel.gsp.android;

import android.content.Context;

import com.misarel.gsp.android.exception.GspException;

import java.util.Map;

/**
 * A GSP module (DC, NOTIFICATION, CUSTOMERSUPPORT ...).
 * <p>
 * Implementations are singletons with a public static {@code getInstance()}; GspEnvironment finds
 * them by the class name given in the meta-data of {@link GspModuleLoader} and calls
 * {@link #init(Context)} once the module's server config is known.
 */
public interface GspModule {

    /**
     * Starts the module. Called after GspConfigManager has the config of this module.
     */
    void init(Context context) throws GspException;

    /**
     * Tells the module the game user id (GspEnvironment.setGameUserId).
     */
    void setGameUserId(String gameUserId) throws GspException;

    /**
     * Module information, or null when the module has none.
     */
    Map moduleInfo() throws GspException;
}
