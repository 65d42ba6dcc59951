// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.DKCMGBData;
import com.bridetra.platform.single.item.DKCMMMData;
import com.bridetra.platform.single.item.DKCMMdoData;
import com.bridetra.platform.single.item.DKCMYBKData;
import com.bridetra.platform.single.item.GamePropsInfo;

/**
 * The DK SDK. init answers function_code 5001 (done). bdgameExit shows the SDK's exit dialog:
 * "退出游戏" answers the callback, "继续游戏" closes it without an answer. The pay centre leaves
 * orders unpaid by default (function_status_code 3014, closed by the payer). A test may call
 * setPayerPays(true); goods with a props id and a positive price are then paid (3010) with a DK
 * order id made from the props id and user data. setPayStatus makes every pay answer that status.
 * Answers come later on the main looper.
 */
public class DKPlatform {
    private static DKPlatform instance;
    private static boolean payerPays;
    private static int payStatus;
    private boolean statisticsRunning;
    private boolean gameInited;

    public static synchronized DKPlatform getInstance() {
        if (instance == null) {
            instance = new DKPlatform();
        }
        return instance;
    }

    /** Test hook: whether the payer pays (false, the default). */
    public static void setPayerPays(boolean pays) {
        payerPays = pays;
    }

    /** Test hook: every pay answers this status (0, the default: none). */
    public static void setPayStatus(int status) {
        payStatus = status;
    }

    /** Whether Baidu's statistics are running (resumed and not paused). */
    public boolean isStatisticsRunning() {
        return statisticsRunning;
    }

    private static void answer(final IDKSDKCallBack callback, final String response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, DKCMMMData mmData,
                     DKCMGBData gbData, IDKSDKCallBack callback) {
        answer(callback, "{\"function_code\":5001}");
    }

    /** Whether bdgameInit ran. */
    public boolean isGameInited() {
        return gameInited;
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        gameInited = true;
        answer(callback, "{\"function_code\":5002}");
    }

    public void bdgameExit(Activity activity, final IDKSDKCallBack callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResponse("{\"function_code\":5003}");
                    }
                })
                .setNegativeButton("继续游戏", null)
                .show();
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        statisticsRunning = true;
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        statisticsRunning = false;
    }

    public void stopSuspenstionService(Activity activity) {
        statisticsRunning = false;
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, DKCMMdoData mdo, DKCMMMData mm,
                                        DKCMGBData gb, DKCMYBKData ybk, IDKSDKCallBack callback) {
        double price;
        try {
            price = Double.parseDouble(props.getPrice());
        } catch (RuntimeException e) {
            price = 0;
        }
        int status = payStatus != 0 ? payStatus
                : payerPays && props.getPropsId() != null && price > 0 ? 3010 : 3014;
        StringBuilder r = new StringBuilder("{\"function_status_code\":").append(status);
        if (status == 3010) {
            r.append(",\"bd_order_id\":\"dk").append(Integer.toHexString((props.getPropsId() + props.getUserData()).hashCode()))
                    .append("\",\"bd_order_status\":\"1\",\"bd_order_product_id\":\"").append(props.getPropsId())
                    .append("\",\"bd_order_price\":\"").append(props.getPrice())
                    .append("\",\"bd_order_pay_channel\":\"").append(mdo != null ? "mdo" : mm != null ? "mm" : "bdpay")
                    .append('"');
        }
        answer(callback, r.append('}').toString());
    }
}
