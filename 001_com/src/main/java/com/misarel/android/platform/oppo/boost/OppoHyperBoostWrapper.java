/*
 * Connects the game's BoostBase performance hooks to the ColorOS HyperBoost client.
 * onAppAttachBaseContext saves the context, gets a client and adds listeners, and the wrapper
 * counts as registered only once the connection succeeds. Every hint method returns false until
 * then. After that, each one gets the client again from the saved context, passes the call on and
 * returns its result, and most of them turn exceptions into a logged false. Level arguments are
 * clamped to 1–3 by getBurstLevel before they are passed on.
 */
package com.misarel.android.platform.oppo.boost;

import android.content.Context;

import com.coloros.ocs.base.common.ConnectionResult;
import com.coloros.ocs.base.common.api.OnConnectionFailedListener;
import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;
import com.coloros.ocs.hyperboost.HyperBoostUnit;
import com.coloros.ocs.hyperboost.HyperBoostUnitClient;
import com.misarel.android.boost.BoostBase;
import com.misarel.android.utils.LogUtils;

public class OppoHyperBoostWrapper extends BoostBase {
    static final String TAG = "OppoHyperBoostWrapper";

    /**
     * Read by every hint method; the isRegistered guard means it has already been set by
     * onAppAttachBaseContext whenever those calls reach the client.
     */
    Context mContext = null;
    /**
     * Written only by the connection-success listener; while it is false, every hint method
     * returns false without calling the client.
     */
    boolean mClientRegistered = false;
    HyperBoostUnitClient mClient = null;

    @Override
    public void onAppAttachBaseContext(Context context) {
        mContext = context;
        LogUtils.i(TAG, "onAppAttachBaseContext");
        try {
            // If no client comes back, no listeners are added and the wrapper never becomes
            // registered.
            mClient  = HyperBoostUnit.getHyperBoostClient(mContext);
            if(mClient != null) {
                mClient.addOnConnectionFailedListener(new OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        LogUtils.i(TAG, "failed " + result.getErrorCode());
                    }
                });
                mClient.addOnConnectionSucceedListener(new OnConnectionSucceedListener() {
                    @Override
                    public void onConnectionSucceed() {
                        LogUtils.i(TAG,  "onAppAttachBaseContext onConnectionSucceed");
                        // The flag is set before registerClient runs, so it stays true even if
                        // that call throws.
                        mClientRegistered = true;
                        mClient.registerClient();
                    }
                });
            }
        }
        catch (Exception e) {
            LogUtils.i(TAG, "addOnConnectionSucceedListener fail " + e.toString());
        }
    }

    @Override
    public boolean isRegistered() {
        return mClientRegistered;
    }

    @Override
    public boolean bootCompleted() {
        boolean result = false;
        if(!isRegistered()) return false;
        try {
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameBootCompleted();
        } catch (Exception e) {
            LogUtils.i(TAG, "bootCompleted Exception " + e.toString());
        }
        return result;
    }

    @Override
    public boolean sceneStart() {
        boolean result = false;
        if(!isRegistered()) return false;

        try {
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameSceneStart();
        } catch (Exception e) {
            LogUtils.i(TAG, "sceneStart Exception " + e.toString());
        }
        return result;
    }

    @Override
    public boolean sceneEnd() {
        boolean result = false;
        if(!isRegistered()) return false;
        try {
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameSceneEnd();
        } catch (Exception e) {
            LogUtils.i(TAG, "sceneEnd Exception " + e.toString());
        }
        return result;
    }

    @Override
    public boolean actionLoading(int action, int level) {
        boolean result = false;
        if(!isRegistered()) return false;
        try {
            // The level is clamped before it is passed on: 5 becomes 3 and 0 becomes 1.
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameActionLoading(action, getBurstLevel(level));
        } catch (Exception e) {
            LogUtils.i(TAG, "actionLoading Exception " + e.toString());
        }
        return result;
    }

    @Override
    public boolean actionBurst(int action, int level) {
        boolean result = false;
        if(!isRegistered()){
            LogUtils.i(TAG, "actionBurst 2");
            return false;
        }
        try {
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameActionBurst(action, getBurstLevel(level));
        } catch (Exception e) {
            LogUtils.i(TAG, "actionBurst Exception " + e.toString());
        }
        return result;
    }

    @Override
    public boolean actionDdr(int action, int level) {
        boolean result = false;
        if(!isRegistered()) return false;
        try{
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameActionDdr(action, getBurstLevel(level));
        } catch (Exception e) {
            LogUtils.i(TAG, "actionDdr Exception " + e.toString());
        }
        return result;
    }

    @Override
    public boolean actionGpu(int action, int level) {
        boolean result = false;
        if(!isRegistered()) return false;
        try{
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameActionGpu(action, getBurstLevel(level));
        } catch (Exception e) {
            LogUtils.i(TAG, "actionGpu Exception " + e.toString());
        }
        return result;
    }

    @Override
    public boolean actionEnd() {
        if(!isRegistered()) return false;
        // Unlike the other hints, this call has no try block, so an exception from the client
        // reaches the caller.
        return HyperBoostUnit.getHyperBoostClient(mContext).gameActionEnd();
    }

    @Override
    public boolean actionBind(int action, boolean bind) {
        boolean result = false;
        if(!isRegistered()) return false;
        try{
            // bind and action pass through unchanged; there is no level clamping here.
            result = HyperBoostUnit.getHyperBoostClient(mContext).gameActionBind(action, bind);
        } catch (Exception e) {
            LogUtils.i(TAG, "actionBind Exception " + e.toString());
        }
        return result;
    }

    /**
     * Maps any int to 1, 2 or 3: 1 or below gives 1 (negatives included), exactly 2 gives 2, and 3
     * or above gives 3, so -4 becomes 1 and 7 becomes 3.
     */
    private int getBurstLevel(int level){
        if(level <= 1){
            return 1;
        }
        else if(level == 2){
            return 2;
        }
        return 3;
    }

}
