/*
 * Loads a vendor performance-boost wrapper once per process and forwards game scene and boost
 * requests to it. init picks the wrapper by device manufacturer and creates it by reflection.
 * Every other method checks _boostIns and returns false when no wrapper was loaded, so callers can
 * invoke them on any device.
 */
package com.misarel.AndroidAnimal.boostMgr;

import android.content.Context;
import android.os.Build;

import com.misarel.android.boost.BoostBase;
import com.misarel.android.utils.LogUtils;

public class BoostManager {
    static final String TAG = "BoostManager";
    static BoostManager _instance = null;
    /**
     * Lazily creates the shared instance on the first call.
     */
    public static BoostManager getInstance() {
        if (_instance == null) _instance = new BoostManager();
        return _instance;
    }


    boolean _inited = false;

    /**
     * Set by init only on OPPO devices; while it is null, every request below does nothing and
     * returns false.
     */
    BoostBase _boostIns = null;

    public void init(Context context) {
        LogUtils.i(TAG, "BoostManager init 1");
        if (_inited) return;
        // The flag is set before the attempt, so a failed load is not retried by later calls.
        _inited = true;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        try{
            // The match ignores case, so OPPO and oppo both qualify; any other manufacturer leaves
            // _boostIns null.
            if (manufacturer.equalsIgnoreCase("oppo")) {
                LogUtils.i(TAG, "BoostManager init 2-> "+manufacturer);
                // The wrapper is loaded by name, with no compile-time reference to it. If the
                // class is missing or cannot be instantiated, the catch logs the exception and
                // _boostIns stays null.
                Class<?> _c = Class.forName("com.misarel.android.platform.oppo.boost.OppoHyperBoostWrapper");
                _boostIns = (BoostBase) _c.newInstance();
                _boostIns.onAppAttachBaseContext(context);
            }
        }catch(Exception e){
            LogUtils.e(TAG, e.toString());
        }
        LogUtils.i(TAG, "BoostManager init 3-> "+manufacturer);
    }

    public boolean isRegistered() {
        if (_boostIns != null) {
            return _boostIns.isRegistered();
        }
        return false;
    }

    public boolean onGameStart() {
        if (_boostIns != null) {
            return _boostIns.sceneStart();
        }
        return false;
    }

    public boolean onGameEnd() {
        if (_boostIns != null) {
            return _boostIns.sceneEnd();
        }
        return false;
    }

    /**
     * The wrapper's actions take (action, level), so the timeout goes first and the level second.
     */
    public boolean tryLoadingBoost(int level, int timeout){
        if (_boostIns != null) {
            return _boostIns.actionLoading(timeout, level);
        }
        return false;
    }

    public boolean tryBurstBoost(int level, int timeout){
        if (_boostIns != null) {
            // Uses the same argument order as tryLoadingBoost: timeout first, then level.
            return _boostIns.actionBurst(timeout, level);
        }
        return false;
    }

    public boolean tryIOBoost(int level, int timeout){
        if (_boostIns != null) {
            return _boostIns.actionDdr(timeout, level);
        }
        return false;
    }

    public boolean tryGupBoost(int level, int timeout){
        if (_boostIns != null) {
            return _boostIns.actionGpu(timeout, level);
        }
        return false;
    }

    public boolean stopBoost(){
        if (_boostIns != null) {
            return _boostIns.actionEnd();
        }
        return false;
    }

    public boolean tryBindTread(int taskid, boolean isMainTask){
        if (_boostIns != null) {
            return _boostIns.actionBind(taskid, isMainTask);
        }
        return false;
    }
}
