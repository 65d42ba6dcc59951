// Stand-in for the app-store "superapp" SDK's entry point (Tencent's SDK core is not in the tree and no registry serves it).
package com.tencent.assistant.supersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.assistant.oem.superapp.monitor.AppMonitorService;

import java.util.ArrayList;

/**
 * Holds the SDK's context and its init state. No app store stands behind the stand-in, so by
 * default initSDK answers with a failure code and the SDK stays uninitialised. A test may call
 * setStoreAvailable(true); initSDK then succeeds when key, secret and user id are all given (and
 * starts the SDK's AppMonitorService), and completeTask hands the init callback a prize built from
 * that user and the task. Callbacks come later on the main looper.
 */
public class TADownloadSdkManager {
    /** Result code of a successful init. */
    public static final int RESULT_OK = 0;
    /** The stand-in's failure code: the app-store SDK is not available. */
    public static final int RESULT_NOT_SUPPORTED = -1;
    /** Failure code for a missing key, secret or user id. */
    public static final int RESULT_BAD_PARAMS = -2;

    private static TADownloadSdkManager instance = null;
    private static volatile boolean storeAvailable = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean init = false;
    private String appKey;
    private String userId;
    private SDKInitCallback callback;
    private int issueNum = 0;

    public static synchronized TADownloadSdkManager getInstance() {
        if (instance == null) {
            instance = new TADownloadSdkManager();
        }
        return instance;
    }

    /** Test hook: whether an app store answers (false, the default: it does not). */
    public static void setStoreAvailable(boolean available) {
        storeAvailable = available;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isInit() {
        return init;
    }

    public boolean isunInit() {
        return !init;
    }

    public void initSDK(Activity activity, String appKey, String appSecret, String userId,
            ArrayList<Integer> scenes, final SDKInitCallback callback) {
        if (activity != null) {
            context = activity;
        }
        final SDKInitResult result = new SDKInitResult();
        if (!storeAvailable) {
            result.resultCode = RESULT_NOT_SUPPORTED;
        } else if (empty(appKey) || empty(appSecret) || empty(userId)) {
            result.resultCode = RESULT_BAD_PARAMS;
        } else {
            result.resultCode = RESULT_OK;
        }
        init = result.resultCode == RESULT_OK;
        if (init) {
            // As the SDK core does: a started SDK runs its monitor service.
            context.startService(new Intent(context, AppMonitorService.class));
        }
        this.appKey = init ? appKey : null;
        this.userId = init ? userId : null;
        this.callback = init ? callback : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onInitFinished(result);
                }
            }
        });
    }

    /** Shows the SDK's screen for a scene; there is none here, so nothing opens. */
    public void showSDKView(int scene) {
    }

    /**
     * Test hook: the signed-in user finished a task of the points wall. Only after a successful
     * init; the prize carries the init's user id and app key and the given task and amount.
     * Returns false when nothing was reported.
     */
    public boolean completeTask(String taskId, int prizeNum) {
        if (!init || callback == null) {
            return false;
        }
        final PrizeInfo prize = new PrizeInfo();
        prize.appId = appKey;
        prize.userId = userId;
        prize.superUserId = userId;
        prize.taskId = taskId;
        prize.taskGroup = "1";
        prize.taskIndex = 1;
        prize.prizeNum = prizeNum;
        prize.totalNum = prizeNum;
        prize.issueNum = ++issueNum;
        prize.issueTime = System.currentTimeMillis() / 1000;
        prize.moneyUnit = "point";
        prize.signature = Integer.toHexString((userId + ":" + taskId + ":" + prizeNum + ":" + issueNum).hashCode());
        final SDKInitCallback cb = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                cb.onUserTaskCompleted(prize);
            }
        });
        return true;
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }
}
