// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.callback;

import com.brarofen.mariosdk.api.model.LogoutFinishType;

/** Named onLoginFinished in the SDK, though it reports a logout. */
public interface OnLogoutFinishedListener {
    void onLoginFinished(LogoutFinishType type);
}
