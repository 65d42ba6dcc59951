// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb;

import android.app.Application;

import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapterProxy;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mediation SDK: user settings, start, and the per-placement config of networks (strategies).
 * The real SDK fetches that config from its server after startWithAppId; here it comes from
 * setStrategies (a test's own call). A placement with no strategy fills no ad. Every network is a
 * custom network: its adapter and its init proxy are created by the class names the config gives.
 */
public class HetbAd {
    private static HetbAd instance;
    private static final Map<String, List<AdStrategy>> strategies = new HashMap<>();

    private final Map<String, HetbsCustomAdapterProxy> proxies = new HashMap<>();
    private Application application;
    private final Map<String, String> customMap = new HashMap<>();

    public static synchronized HetbAd sharedAds() {
        if (instance == null) {
            instance = new HetbAd();
        }
        return instance;
    }

    /** The networks configured for a placement, tried in this order (the server's config). */
    public static synchronized void setStrategies(String placementId, AdStrategy... list) {
        strategies.put(placementId, new ArrayList<>(Arrays.asList(list)));
    }

    public static synchronized List<AdStrategy> getStrategies(String placementId) {
        List<AdStrategy> list = strategies.get(placementId);
        return list != null ? new ArrayList<>(list) : Collections.<AdStrategy>emptyList();
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void setUserAge(int age) {
    }

    public void setIsAgeRestrictedUser(HetbUserAgeStatus status) {
    }

    public void setUserGDPRConsentStatus(HetbConsentStatus status) {
    }

    public void initCustomMap(Map<String, String> map) {
        customMap.clear();
        if (map != null) {
            customMap.putAll(map);
        }
    }

    /** Starts the SDK for the app id; loads before this fail with ERROR_AD_NOT_STARTED. */
    public void startWithAppId(Application application, String appId) {
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        this.application = application;
    }

    public boolean isStarted() {
        return application != null;
    }

    public Application getApplication() {
        return application;
    }

    /** No network-init listener is registered in this app. */
    public HetbsNetworkInitListener getNetworkInitListener() {
        return null;
    }

    /** One init proxy per network class, created by name on first use; null for no class name. */
    public synchronized HetbsCustomAdapterProxy getProxy(String className) throws ReflectiveOperationException {
        if (className == null) {
            return null;
        }
        HetbsCustomAdapterProxy proxy = proxies.get(className);
        if (proxy == null) {
            proxy = (HetbsCustomAdapterProxy) Class.forName(className).getConstructor().newInstance();
            proxies.put(className, proxy);
        }
        return proxy;
    }
}
