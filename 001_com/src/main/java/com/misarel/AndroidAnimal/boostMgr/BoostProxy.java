/*
 * Static entry points that forward each call to the shared BoostManager, keeping the (level,
 * timeout) argument order that BoostManager then reorders for the wrapper.
 */
package com.misarel.AndroidAnimal.boostMgr;

import com.misarel.android.MainActivityHolder;

public class BoostProxy {
    /**
     * Uses MainActivityHolder.ACTIVITY as the context, so the activity must be set before this
     * runs; repeat calls do nothing because init runs only once.
     */
    public static void tryRegister() {
        BoostManager.getInstance().init(MainActivityHolder.ACTIVITY);
    }

    /**
     * Returns false until tryRegister has loaded a wrapper; after that the wrapper decides.
     */
    public static boolean isRegistered() {
        return BoostManager.getInstance().isRegistered();
    }

    public static boolean onGameStart() {
        return BoostManager.getInstance().onGameStart();
    }

    public static boolean onGameEnd() {
        return BoostManager.getInstance().onGameEnd();
    }

    public static boolean onStartLoading(int level, int timeout){
        return BoostManager.getInstance().tryLoadingBoost(level, timeout);
    }

    public static boolean tryStartBurst(int level, int timeout){
        return BoostManager.getInstance().tryBurstBoost(level, timeout);
    }

    public static boolean tryStartIO(int level, int timeout){
        return BoostManager.getInstance().tryIOBoost(level, timeout);
    }

    public static boolean tryStartGpu(int level, int timeout){
        return BoostManager.getInstance().tryGupBoost(level, timeout);
    }

    public static boolean onStopBoost(){
        return BoostManager.getInstance().stopBoost();
    }

    public static boolean tryThreadBind(int taskid, boolean isMainTask){
        return BoostManager.getInstance().tryBindTread(taskid, isMainTask);
    }
}
