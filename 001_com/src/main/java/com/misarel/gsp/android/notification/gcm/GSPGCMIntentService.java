/*
 * Receives GCM callbacks and connects them to the GSP notification flow. It supplies the
 * configured sender id and, on registration, registers the new id with the GSP server when a game
 * user id is known. On unregistration it asks the server to delete the id only if it was recorded
 * as registered there. Incoming messages are reduced to message, id and nid strings and passed to
 * GspNotificationAgent.handleNotification, while deleted-message and error callbacks only log.
 */
package com.misarel.gsp.android.notification.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.notification.GspNotificationAgent;
import com.misarel.gsp.android.notification.ServerUtilities;
import com.misarel.gsp.android.utils.LogUtils;

import java.util.Map;

/**
 * 负责接收GCM Server端的通知消息
 */
public class GSPGCMIntentService extends GCMBaseIntentService {
    public static final String LOG_TAG = GSPGCMIntentService.class.getName();

    @Override
    protected String[] getSenderIds(Context context) {
        // Uses the same sender_id that GspNotificationAgent.init requires before it registers.
        Map<String, Object> notificationConfig = GspConfigManager.getInstance().getNotificationConfig(context);
        String senderId = (String) notificationConfig.get("sender_id");

        String[] senderIds = {senderId};
        return senderIds;
    }

    @Override
    protected void onRegistered(Context context, String regId) {
        String gameUserId = GspMetaHive.getInstance().getGameUserId();

        // 获得macAddress作为设备标识
        String macAddress = GspMetaInfo.getMacAddress(context);

        LogUtils.d(LOG_TAG, "macAddress=" + macAddress);
        //gsp 服务端注册推送接口
        if ((gameUserId != null) && (!"".equals(gameUserId))) {
            // This callback runs on the intent service's worker thread, so the blocking retries
            // are acceptable. The result is ignored, so a failure here does not unregister from
            // GCM, unlike the path in GspNotificationAgent.
            ServerUtilities.register(context, gameUserId, regId, macAddress);
        }
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
        LogUtils.d(LOG_TAG, "Device unregistered");
        String gameUserId = GspMetaHive.getInstance().getGameUserId();

        // 获得macAddress作为设备标识
        String macAddress = GspMetaInfo.getMacAddress(context);

        // The flag is set only after a successful server PUT, so ids that never reached the server
        // skip the delete.
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            if ((gameUserId != null) && (!"".equals(gameUserId))) {
                LogUtils.d(LOG_TAG, "ServerUtilities.unregister begin");
                ServerUtilities.unregister(context, gameUserId, regId, macAddress);
            } else {
                LogUtils.d(LOG_TAG, "GCMRegistrar gameUserId is null");
            }
        } else {
            // Not registered on the server, nothing to unregister.
            LogUtils.d(LOG_TAG, "Ignoring unregister callback");
        }
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i("onMessage", "Received message");

        // Missing extras become empty strings, so handleNotification's length checks never see
        // null. An empty id also skips the data point.
        String msg = "";
        if (null != intent.getStringExtra("message")) {
            msg = intent.getStringExtra("message");
        }

        String id = "";
        if (null != intent.getStringExtra("id")) {
            id = intent.getStringExtra("id");
        }

        int nid = 0;
        // A missing or non-numeric nid, such as "abc", leaves 0, so all such messages share
        // notification id 0 and replace one another.
        if (null != intent.getStringExtra("nid")) {
            String nid2 = intent.getStringExtra("nid");
            try {
                nid = Integer.parseInt(nid2);
            } catch (Exception e) {
                Log.d("onMessage", "nid is not int");
            }
        }

        Log.d("onMessage", "msg=" + msg + ",id=" + id + ",nid=" + nid);
        // The empty title makes generateNotification fall back to the app name.
        GspNotificationAgent.getInstance().handleNotification(context, msg, id, nid, "", "");
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        LogUtils.i(LOG_TAG, "Received deleted messages notification:" + total);
    }

    @Override
    public void onError(Context context, String errorId) {
        LogUtils.d(LOG_TAG, "Received error: " + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        LogUtils.d(LOG_TAG, "Received recoverable error: " + errorId);
        // Leaves the retry decision to the base class.
        return super.onRecoverableError(context, errorId);
    }

}
