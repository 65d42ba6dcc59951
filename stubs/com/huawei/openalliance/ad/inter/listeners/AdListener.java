// Stand-in for Huawei's ad SDK (HiAd, com.huawei.openalliance.ad; not served; a plain stand-in).
package com.huawei.openalliance.ad.inter.listeners;

/** Events of a splash view. */
public interface AdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdDismissed();
}
