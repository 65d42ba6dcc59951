/*
 * Tracks one ad network's initialization for every custom adapter waiting on it. Adapters register
 * an InitListener2 keyed by themselves. initializeInnerADN marks the state as initializing,
 * records the network type and hands off to the subclass's initializeADN, which later calls
 * callInitSuccess or callInitFail. Either call sets the final status, then notifies and drops
 * every registered listener while holding the map's lock. For network types in a fixed list, it
 * also forwards the result to the global network-init listener from HetbAd.sharedAds().
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import android.content.Context;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbsNetworkInitListener;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class HetbsCustomAdapterProxy {
    // -1: not started, 2: initializing, 0: success, 1: failed
    private volatile int initStatus = -1;
    /**
     * Access is guarded by synchronizing on the map itself. Listeners are removed once a success
     * or failure is broadcast. Adding the same adapter again replaces its earlier listener.
     */
    public final Map<HetbsCustomAdapter, InitListener2> initListeners = new HashMap<>();
    /**
     * Set by initializeInnerADN and read by callInitBefore and the result methods. It is 0 until
     * then, which matches neither code list below.
     */
    private int adnType;

    /**
     * Network types for which the global listener hears onNetworkInitBefore. For example, type 16
     * gets result callbacks but no before-callback.
     */
    private final static List beforeInitCodes = Arrays.asList(22, 13, 21);
    /**
     * Network types whose final success or failure is forwarded to the global listener. contains
     * matches because adnType is boxed to an Integer, like the literals.
     */
    private final static List resultNotifyCodes = Arrays.asList(22, 13, 16, 19, 21, 1);

    public interface InitListener2 {
        void onSuccess();
        void onFail(int code, String message);
    }

    // 给子类返回当前sdk 版本 号
    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract String getNetworkSdkVersion();

    public int getAdapterSdkVersion() {
        return 0;
    }

    public abstract void notifyPrivacyStatusChange();

    /**
     * Reads adnType, so it only works after initializeInnerADN, i.e. from inside initializeADN. It
     * does nothing unless a global listener exists and the type is 22, 13 or 21.
     */
    public void callInitBefore(Object initConfig) {
        HetbsNetworkInitListener networkInitListener = HetbAd.sharedAds().getNetworkInitListener();
        if(networkInitListener != null && beforeInitCodes.contains(adnType)) {
            networkInitListener.onNetworkInitBefore(adnType, initConfig);
        }

    }

    /**
     * Exceptions are caught and printed, so registration never throws to the caller.
     */
    public final void addInitListener(HetbsCustomAdapter customAdapter, InitListener2 listener2) {
        try {
            synchronized(initListeners) {
                initListeners.put(customAdapter, listener2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void removeInitListener(HetbsCustomAdapter customAdapter) {
        try {
            synchronized(initListeners) {
                if(initListeners.containsKey(customAdapter)) {
                    initListeners.remove(customAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void callInitFail(int code, String msg) {
        try {
            synchronized (initListeners) {
                initStatus = 1;
                if (initListeners.size() > 0) {
                    Collection<InitListener2> values = initListeners.values();
                    // Iterating over a copy lets a callback change the map without breaking the
                    // loop. A listener added from inside a callback is then removed by clear
                    // without ever being called.
                    for (InitListener2 listener2 : new CopyOnWriteArrayList<InitListener2>(values)) {
                        if (listener2 != null) {
                            listener2.onFail(code, msg);
                        }
                    }
                    initListeners.clear();
                }
            }

            // The global listener is called outside the lock, after all per-adapter listeners have
            // run.
            HetbsNetworkInitListener initListener = HetbAd.sharedAds().getNetworkInitListener();
            if((initListener != null) && (resultNotifyCodes.contains(adnType))) {
                initListener.onNetworkInitFailed(adnType, code, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors callInitFail, with status 0 and onSuccess, in the same copy-then-clear order.
     */
    public final void callInitSuccess() {
        try {
            synchronized (initListeners) {
                initStatus = 0;
                if (initListeners.size() > 0) {
                    Collection<InitListener2> values = initListeners.values();
                    for (InitListener2 listener2 : new CopyOnWriteArrayList<InitListener2>(values)) {
                        if (listener2 != null) {
                            listener2.onSuccess();
                        }
                    }
                    initListeners.clear();
                }
            }

            HetbsNetworkInitListener initListener = HetbAd.sharedAds().getNetworkInitListener();
            if((initListener != null) && (resultNotifyCodes.contains(adnType))) {
                initListener.onNetworkInitSuccess(adnType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default gives null; subclasses may override it to supply bidding tokens.
     */
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> map, Map<String, Object> map1) {
        return null;
    }

    public abstract void initializeADN(Context context, Map<String, Object> config);

    /**
     * Returns -1, 2, 0 or 1 as described on initStatus. It reads without locking because the field
     * is volatile.
     */
    public final int getInitStatus() {
        return initStatus;
    }

    /**
     * Status and type are set before initializeADN runs, because callInitBefore and the result
     * calls read adnType. A synchronous callInitSuccess inside initializeADN leaves status at 0,
     * not 2.
     */
    public final void initializeInnerADN(Context context, Map<String, Object> config, int type) {
        initStatus = 2;
        adnType = type;
        initializeADN(context, config);
    }
}
