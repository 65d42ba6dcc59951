// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.callback;

public interface WandouAccountListener {
    void onLoginSuccess();

    void onLoginFailed(int errCode, String msg);

    void onLogoutSuccess();
}
