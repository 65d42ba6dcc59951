package com.misarel.gsp.android;

import com.misarel.gsp.android.base.GspErrorCode;

/**
 * Result of GspEnvironment.init for each module: called once per module id with
 * {@link GspErrorCode#SUCCESS} when the module was started, or an error code and a message.
 */
public interface CallbackModuleInit {

    void onMoudleComplete(GspEnvironment.GspModuleId moduleId, GspErrorCode errorCode, String message);
}
