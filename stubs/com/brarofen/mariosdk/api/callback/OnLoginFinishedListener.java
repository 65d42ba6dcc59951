// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.callback;

import com.brarofen.mariosdk.api.model.LoginFinishType;
import com.brarofen.mariosdk.api.model.UnverifiedPlayer;

public interface OnLoginFinishedListener {
    void onLoginFinished(LoginFinishType type, UnverifiedPlayer player);
}
