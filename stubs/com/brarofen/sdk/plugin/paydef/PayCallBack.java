// Stand-in for Wandoujia's pay SDK (com.brarofen.sdk.plugin; not served; a plain stand-in).
package com.brarofen.sdk.plugin.paydef;

public interface PayCallBack {
    void onSuccess(User user, WandouOrder order);

    void onError(User user, WandouOrder order);
}
