// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk, not served; a plain stand-in).
package com.xiaomi.gamecenter.sdk.gam;

import org.json.JSONObject;

/** Answer of a game-center request: onComplete with code 0, onError otherwise. */
public abstract class MiResponseHandler {
    protected abstract void onComplete(int code, JSONObject data);

    protected abstract void onError(int code, JSONObject data);

    /** Called by the SDK with the request's result. */
    public final void handleResult(int code, JSONObject data) {
        if (code == 0) {
            onComplete(code, data);
        } else {
            onError(code, data);
        }
    }
}
