/*
 * Sets up push notifications from the notification config, either by registering with GCM or by
 * starting NotificationService to poll a push URL ("GCN"). For GCM, init registers the device and,
 * once both a registration id and a game user id exist, registers that id with the GSP server on a
 * background AsyncTask through ServerUtilities. GSPGCMIntentService passes incoming messages to
 * handleNotification, which posts a system notification that opens the launch activity, broadcasts
 * the message and reports a data point. The static isGcm flag set by init decides whether destroy
 * also tears down GCMRegistrar, and mRegisterTask lets destroy cancel an in-flight server
 * registration.
 */
package com.misarel.gsp.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.GspModule;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.notification.gcn.NotificationService;
import com.misarel.gsp.android.utils.LogUtils;

import java.util.Map;

/**
 * @Description: 消息推送模块
 */
public class GspNotificationAgent implements GspModule {

    /**
     * service_type is compared case-insensitively with these names, so "gcm" selects GCM and "Gcn"
     * selects GCN.
     */
    public enum TYPE {
        GCM, GCN;
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static GspNotificationAgent instance = new GspNotificationAgent();
    public final static String LOG_TAG = GspNotificationAgent.class.getName();

    /**
     * Set while a server registration runs, cleared in onPostExecute, and cancelled by destroy if
     * still set.
     */
    private AsyncTask<Void, Void, Void> mRegisterTask = null;
    /**
     * Static and written only by init; destroy reads it to decide whether GCMRegistrar needs
     * cleanup.
     */
    private static boolean isGcm = false;

    private GspNotificationAgent() {
    }

    public static GspNotificationAgent getInstance() {
        return instance;
    }

    /**
     * Throws if the config, is_open or service_type is missing, and returns without doing anything
     * if is_open is not "true". A service_type matching neither TYPE also does nothing. The method
     * may run more than once, because setGameUserId calls it again.
     */
    public void init(Context context) throws GspException {
        LogUtils.d(LOG_TAG, ">>>>> Begin init Gsp Notification Module >>>>>");
        Map<String, Object> notificationConfig = GspConfigManager.getInstance().getNotificationConfig(context);

        if (null == notificationConfig || notificationConfig.isEmpty()) {
            throw new GspException(" Notification module init interrupt, the config is null ");
        }

        String isOpen = (String) notificationConfig.get("is_open");
        String serviceType = (String) notificationConfig.get("service_type");
        if (null == isOpen) {
            throw new GspException(" Notification module init interrupt, the is_open is null ");
        }
        if (null == serviceType) {
            throw new GspException(" Notification module init interrupt, the service_type is null ");
        }

        // For example, "TRUE" continues, while "yes" or "1" returns before any registration.
        if (!isOpen.equalsIgnoreCase("true")) {
            return;
        }
        if (serviceType.equalsIgnoreCase(TYPE.GCM.toString())) {
            isGcm = true;

            String senderId = (String) notificationConfig.get("sender_id");
            // isGcm is already true when this throws, so destroy will still call
            // GCMRegistrar.onDestroy.
            if (null == senderId || "".equalsIgnoreCase(senderId)) {
                throw new GspException(" Notification module init interrupt, the sender_id is required ");
            }
            LogUtils.d(LOG_TAG, "notification module ," + "the senderId=" + senderId);

            registeredForGcm(context, senderId);
        } else if (serviceType.equalsIgnoreCase(TYPE.GCN.toString())) {
            isGcm = false;

            // loop_period is not checked and may be null when passed to the service.
            String loop_period = (String) notificationConfig.get("loop_period");
            String pushurl = GspEnvironment.getInstance().getPushUrl();
            String gspAppId = GspMetaHive.getInstance().getGspAppId();
            String gspAppKey = GspMetaHive.getInstance().getGspAppSecret();

            registeredForGcn(context, gspAppId, gspAppKey, loop_period, pushurl);
        }
    }

    @Override
    public void setGameUserId(String gameUserId) throws GspException {
        // The argument is not read here. Rerunning init lets registeredForGcm, which returns early
        // without a game user id from GspMetaHive, reach the server registration step. If no
        // Android context is set yet, nothing happens.
        Context context = GspEnvironment.getInstance().getAndroidContext();
        if (null != context) {
            init(context);
        }
    }

    /**
     * 启动服务接收推送消息
     */
    public void registeredForGcn(Context context, String gspAppId, String gspAppKey, String loop_period, String pushurl) {
        Intent service = new Intent(context, NotificationService.class);
        service.putExtra("gspAppId", gspAppId);
        service.putExtra("gspAppKey", gspAppKey);
        service.putExtra("period", loop_period);
        service.putExtra("pushurl", pushurl);
        // Each call starts the service again with fresh extras. For a service that is already
        // running, Android delivers the new intent rather than creating a second instance.
        context.startService(service);
    }

    private void registeredForGcm(Context context, String senderId) {
        try {
            // These throw on devices without GCM support or with an incomplete manifest. Any
            // exception ends registration after logging, and init still returns normally.
            GCMRegistrar.checkDevice(context);
            GCMRegistrar.checkManifest(context);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("registeredOnGCMServer", "no google api service");
            return;
        }

        final String regId = GCMRegistrar.getRegistrationId(context);

        LogUtils.d(LOG_TAG, "notification module ," + "从Google服务器获得的RegistrationId=" + regId);
        // An empty id means the device is not registered yet. GCMRegistrar.register works
        // asynchronously and reports the new id to GSPGCMIntentService.onRegistered, which
        // performs the server step.
        if (regId.equals("")) {
            // No registration id yet, register with GCM.
            LogUtils.d(LOG_TAG, "notification module ," + "从Google服务器获得的RegistrationId是空串，重新注册");
            GCMRegistrar.register(context, senderId);
        } else {
            // Device is already registered on GCM, check server.
            // 获得gameUserId
            final String gameUserId = GspMetaHive.getInstance().getGameUserId();
            LogUtils.d(LOG_TAG, ">>>>> gameUserId=" + gameUserId);
            if (null == gameUserId || "".equalsIgnoreCase(gameUserId)) {
                LogUtils.d(LOG_TAG, ">>>>> gameUserId is null,return...");
                return;
            }

            // 异步，不阻塞游戏主线程
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            mRegisterTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // 获得macAddress作为设备标识
                    String macAddress = GspMetaInfo.getMacAddress(context);

                    LogUtils.d(LOG_TAG, "macAddress=" + macAddress);
                    // This blocks through up to five attempts with growing sleeps, which is why it
                    // runs in doInBackground.
                    boolean registered = ServerUtilities.register(context, gameUserId, regId, macAddress);
                    // All attempts to register with the server failed,
                    // so unregister the device from GCM.
                    if (!registered) {
                        // Unregistering from GCM triggers GSPGCMIntentService.onUnregistered.
                        // Because the server flag was never set, that callback makes no server
                        // call.
                        GCMRegistrar.unregister(context);
                    } else {
                        LogUtils.d(LOG_TAG, "notification module ," + "成功将从GCM获得的RegId注册到GSP服务端");
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    // Runs on the main thread after completion, so destroy will not cancel a task
                    // that has already finished.
                    mRegisterTask = null;
                }

            };
            // From Honeycomb on, plain execute uses a serial executor. The thread pool keeps this
            // task from waiting behind other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mRegisterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            } else {
                mRegisterTask.execute(null, null, null);
            }
        }
    }

    public void destroy(Context context) {
        if (mRegisterTask != null) {
            // cancel(true) interrupts the worker. If it is sleeping between retries,
            // ServerUtilities.register returns false, so doInBackground still calls
            // GCMRegistrar.unregister.
            mRegisterTask.cancel(true);
        }
        if (isGcm) {
            GCMRegistrar.onDestroy(context);
        }
    }

    /**
     * id and msg must be non-null because of the length checks; GSPGCMIntentService substitutes
     * empty strings. The broadcast and report still happen even when generateNotification posts
     * nothing.
     */
    public void handleNotification(Context context, String msg, String id, int notificationId, String langLabel, String title) {
        generateNotification(context, msg, id, notificationId, langLabel, title);

        // Monitor notification received
        Intent intent = new Intent("com.misarel.gsp.android.notification.HANDLE_MESSAGE");
        intent.putExtra("gsp.notify", msg);
        context.sendBroadcast(intent);

        // The data point is sent only when both the id and the message are non-empty.
        if (id.length() > 0 && msg.length() > 0) {
            LogUtils.d(LOG_TAG, "ready dc 88 point");
            GspDcAgent.dcReceiveNotification_88(context, id, false, langLabel);
        }
    }

    private void generateNotification(Context context, String msg, String id, int notificationId, String langLabel, String title) {
        // A null or empty title falls back to the app name.
        if (null == title || title.isEmpty()) {
            title = GspMetaInfo.getAppName(context);
        }
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(context.getApplicationInfo().packageName);
        // Without a launch activity no notification is posted, but the caller still broadcasts.
        if (null == launchIntent) {
            Log.e(LOG_TAG, "getLaunchIntentForPackage return null");
            return;
        }
        launchIntent.putExtra("id", id);
        launchIntent.putExtra("msg", msg);
        launchIntent.putExtra("textId", langLabel);
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the launch activity and clears
        // anything above it, so the extras arrive as a new intent.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // notificationId doubles as the request code. Messages with different ids get separate
        // PendingIntents, while a repeat id, such as 0, has its extras replaced by the newest
        // message.
        PendingIntent intent = PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(GspMetaInfo.getIcon(context)).setContentTitle(title).setContentText(msg).setContentIntent(intent).setAutoCancel(true).setWhen(System.currentTimeMillis());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 上强要求新增的渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel id is fixed, so every notification goes to one high-importance channel.
            // Creating a channel that already exists does not add a second one.
            String channelId = "5";
            String channelName = "channel_remote_server";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        // Posting with an id already shown replaces that notification instead of adding another.
        manager.notify(notificationId, builder.build());
    }

    @Override
    public Map moduleInfo() throws GspException {
        // No module info is provided; callers receive null.
        return null;
    }

}
