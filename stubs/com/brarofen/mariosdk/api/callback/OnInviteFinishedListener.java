// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.callback;

import com.brarofen.mariosdk.api.model.result.InviteResult;

public interface OnInviteFinishedListener {
    void onInviteFinished(InviteResult result);
}
