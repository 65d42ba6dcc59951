// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb;

/** Told when a custom network's init starts and how it ends. */
public interface HetbsNetworkInitListener {
    void onNetworkInitBefore(int adnType, Object initConfig);

    void onNetworkInitSuccess(int adnType);

    void onNetworkInitFailed(int adnType, int code, String msg);
}
