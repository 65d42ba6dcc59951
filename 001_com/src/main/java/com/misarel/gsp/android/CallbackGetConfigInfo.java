package com.misarel.gsp.android;

import com.misarel.gsp.android.base.GspErrorCode;

/**
 * Answers of GspConfigManager.init: one call per module id, on the main thread.
 */
public interface CallbackGetConfigInfo {

    /**
     * The config of this module is available (GspConfigManager.getXxxConfig returns it).
     */
    void onSuccessModuleConfig(GspEnvironment.GspModuleId moduleId);

    /**
     * No config for this module (not configured for the app, or the config could not be fetched
     * and none is cached).
     */
    void onFailureModuleConfig(GspEnvironment.GspModuleId moduleId, GspErrorCode errorCode, String message);
}
