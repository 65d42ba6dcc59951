/*
 * Checks airplane mode, SIM readiness and the lock screen for the holder activity. The
 * airplane-mode and SIM checks show an AlertDialog when their condition blocks the action, so
 * callers need to be on the UI thread. A lazily created singleton binds to
 * MainActivityHolder.ACTIVITY on the first getInstance call, so that field must be set before
 * then.
 */
package com.misarel.android.utils;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.R;

public class DeviceStateChecker {
    private static DeviceStateChecker instance;

    private Context context;

    public DeviceStateChecker(Context context)
    {
        this.context = context;
    }

    /**
     * There is no synchronization, and the first activity seen stays bound even if the holder
     * later points to another one.
     */
    public static DeviceStateChecker getInstance(){
        if(instance == null)
        {
            instance = new DeviceStateChecker(MainActivityHolder.ACTIVITY);
        }
        return instance;
    }

    /**
     * 是否是airplan 模式
     */
    public boolean isAirPlaneModeOn(){

        // Returns false with no UI when airplane mode is off. Otherwise it shows the dialog and
        // returns true. The positive button opens system settings and the negative button only
        // dismisses.
        if (!MetaInfo.isAirPlaneModeOn()){
            return false;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // Starting the intent only when some activity resolves it avoids an
                // ActivityNotFoundException.
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY)
                .setTitle(R.string.animal_title_pay_disable)
                .setMessage(R.string.animal_tip_pay_change_airplane_mode)
                .setPositiveButton(R.string.animal_button_goto_airplane_setting, listener)
                .setNegativeButton(R.string.animal_button_disable_confirm, null);
        builder.create().show();
        return true;
    }

    /**
     * 当前设备是否可以支付
     */
    public boolean isAnySimCardAlready(){
        // The sense is the reverse of isAirPlaneModeOn: true means ready with no dialog, while
        // false comes with an OK-only alert.
        if (MetaInfo.isSimCardAlready()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.animal_title_pay_disable)
                .setMessage(R.string.animal_tip_check_sim_state)
                .setPositiveButton(R.string.animal_button_ok, null);
        builder.create().show();
        return false;
    }


    public boolean isSimCardAlready(SubscriptionsInfo.NetOperatorType opeartorType){


        // Ignores the operator type and returns true in every case.
        return true;
    }


    /**
     * 锁屏?
     *
     */
    public boolean isScreenLocked() {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard is restricting input, meaning the lock screen is showing.
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }
}
