package com.misarel.promotion.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.promotion.utils.DC;
import com.misarel.promotion.utils.FileUtils;
import com.misarel.promotion.utils.HttpUtils;
import com.misarel.promotion.utils.PackageUtils;
import com.misarel.promotion.utils.ResourceUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PromotionDownloadService extends Service {
    private final static String TAG = PromotionDownloadService.class.getName();
    private NotificationManager notificationManager = null;
    /**
     * Synchronized because ids are added on download threads and removed both there and on the
     * main thread in onDestroy.
     */
    private Set<Integer> notificationIdSet = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Static so they outlive a single service instance within the process; null when no download
     * is recorded.
     */
    private static String mCurrentDownloadUrl = null;
    private static String mCurrentDownloadFile = null;
    private static String mCurrentDownloadName = null;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        Log.d(TAG, TAG + " onStart");
        // 检测服务重启，并续传
        if(notificationIdSet.size() == 0 && intent != null){
            // Intents built by startDownloadService always carry these extras.
            String url = intent.getExtras().getString("url");
            String file = intent.getExtras().getString("file");
            String name = intent.getExtras().getString("name");
            if(!TextUtils.equals(mCurrentDownloadUrl, url) || !TextUtils.equals(mCurrentDownloadFile, file)){
                download(url,file,name);
            }
            Log.d(TAG, TAG + " onStart file:" + file);
        }else if(intent == null){
            Log.d(TAG, TAG + " onStart intent == null");
            // A null intent means a system restart: saved info is reloaded, and the download is
            // rerun only if url, file and name were all found.
            getDownloadInfo();
            if(mCurrentDownloadUrl != null && mCurrentDownloadFile != null && mCurrentDownloadName != null){
                download(mCurrentDownloadUrl, mCurrentDownloadFile, mCurrentDownloadName);
            }
        }
        return super.onStartCommand(intent, START_REDELIVER_INTENT , startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, TAG + " onCreate");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, TAG + " onDestroy");
        removeAllNotification();
    }

    public void download(final String url, final String file, final String name) {
        Log.d(TAG, TAG + " download file:" + file + " name:" + name);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                downloadApk(url, file, name);
            }
        });
        // Daemon thread, so it does not keep the process alive by itself.
        thread.setDaemon(true);
        thread.start();
    }

    private void downloadApk(String url, String file, String name) {
        try {
            // The id is reserved before any progress arrives, which also makes onStartCommand
            // ignore new intents from here on.
            final int notifyId = getNewNotificationId();
            // last[0] is the last percent shown in the notification and last[1] the last per-mille
            // broadcast; starting both at -1 lets the first update through.
            final int[] last = {-1, -1};
            // Saved before the network work starts, so a restart partway through can rerun this
            // download.
            setLoadUrl(url, file, name);
            // Writing to a .tmp name keeps a partial download from sitting under the final file
            // name.
            HttpUtils.downloadFromUrl(url, file + ".tmp", new HttpUtils.ProgressListener() {
                @Override
                public void update(long nowSize, long totalSize) {
                    // Example: 512 of 1024 bytes gives 500 per-mille, which is broadcast when it
                    // changes. It then becomes 50 below, so the notification refreshes at most
                    // once per whole percent.
                    int progress = (int) (nowSize * 1000 / totalSize);
                    if(progress != last[1]){
                        sendProgressBroadcast(nowSize, totalSize);
                        last[1] = progress;
                    }
                    // 减少通知栏的更新频率
                    progress = progress / 10;
                    if (progress == last[0]) {
                        return;
                    }

                    last[0] = progress;
                    // 需要更新的内容
                    updateNotification(notifyId, progress, name);
                }
            });

            // 下载完成，发送自动安装Dc
            DC.sendToDC("auto_install", true);
            // 重命名为正式安装名
            FileUtils.renameFile(file + ".tmp", file);
            PackageUtils.installApk(this, file);
            // Clears the saved info and notifications, then stops the service.
            stopDownloadService();
        } catch (Exception e) {
            e.printStackTrace();
            // A totalSize of -1 tells receivers the download failed; progress comes out as 0.
            sendProgressBroadcast(0, -1);
            stopDownloadService();
        }
    }

    private int getNewNotificationId() {
        // Ids fall in 77 to 1076; on a clash it calls itself again until it draws an unused one.
        int notifyId = (int) (Math.random() * 1000.0) + 77;
        if (notificationIdSet.contains(notifyId)) {
            return getNewNotificationId();
        } else {
            notificationIdSet.add(notifyId);
        }
        return notifyId;
    }

    private void removeNotification(int notifyId) {
        // Only ids this service posted are cancelled.
        if (notificationIdSet.contains(notifyId)) {
            notificationIdSet.remove(notifyId);
            notificationManager.cancel(notifyId);
        }
    }

    private void removeAllNotification() {
        // Iterates over an array copy because removeNotification removes entries from the set.
        for (Integer notifyId : notificationIdSet.toArray(new Integer[0])) {
            removeNotification(notifyId);
        }
    }


    private void setLoadUrl(String url, String file, String name) {
        mCurrentDownloadUrl = url;
        mCurrentDownloadFile = file;
        mCurrentDownloadName = name;
        // 保存下载信息，供服务重启后续传
        saveDownloadInfo(url, file, name);
    }

    /**
     * 关闭服务
     */
    private void stopDownloadService() {
        try {
            // Nulling both the static fields and the saved prefs leaves nothing for a later
            // restart to resume.
            setLoadUrl(null, null, null);
            removeAllNotification();
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * progress here is a percent from 0 to 100.
     */
    private void updateNotification(int notifyId, int progress, String name) {
        String text = getString(ResourceUtil.getStringId(this, "promotion_app_downloading"));
        PendingIntent contentIntent = getContentIntent();
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(name)
                .setContentText(text + progress +"%")
                .setContentIntent(contentIntent)
                .setAutoCancel(true).setOngoing(true)
                .setWhen(System.currentTimeMillis());

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later require a channel; sound and vibration are off because the
        // notification refreshes often.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "4";
            String channelName = "channel_download_promotion";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channelMessage = new NotificationChannel(channelId, channelName, importance);
            channelMessage.setSound(null, null);
            channelMessage.enableVibration(false);
            manager.createNotificationChannel(channelMessage);
            builder.setChannelId(channelId);
        }
        manager.notify(notifyId, builder.build());
    }


    /**
     * 点击通知栏时使用的PendingIntent
     */
    private PendingIntent getContentIntent() {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent.
        final PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return contentIntent;
    }

    /**
     * The extra keys here have to match the ones onStartCommand reads.
     */
    public static void startDownloadService(Context context, String url, String file, String name) {
        Intent intent = new Intent(context, PromotionDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("file", file);
        intent.putExtra("name", name);
        context.startService(intent);
    }

    /**
     * Stopping through the Context leads to onDestroy, which cancels the tracked notifications.
     */
    public static void stopDownloadService(Context context) {
        try {
            Intent intent = new Intent(context, PromotionDownloadService.class);
            context.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendProgressBroadcast(long nowSize, long totalSize){
        Intent intent = new Intent("android.intent.action.progress_broadcast");
        // Percent rather than the per-mille used in downloadApk: 512 of 1024 gives 50, and the
        // failure call (0, -1) gives 0.
        int progress = (int) (nowSize * 100 / totalSize);
        intent.putExtra("progress", progress);
        intent.putExtra("nowSize", nowSize);
        intent.putExtra("totalSize", totalSize);
        sendBroadcast(intent);
    }


    /**
     * 从SP获取下载的信息
     */
    private void getDownloadInfo() {
        try {
            // Reads the same prefs file and keys that saveDownloadInfo writes; missing keys yield
            // null.
            SharedPreferences prefs = getSharedPreferences("androidfish_promotion",Context.MODE_PRIVATE);
            mCurrentDownloadUrl = prefs.getString("url", null);
            mCurrentDownloadFile = prefs.getString("file", null);
            mCurrentDownloadName = prefs.getString("name", null);
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, TAG + " getDownloadInfo error");
        }
    }


    /**
     * 把下载的信息存入SP
     */
    private void saveDownloadInfo(String url, String file, String name) {
        try {
            SharedPreferences prefs = getSharedPreferences("androidfish_promotion",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit().putString("url", url).putString("file", file).putString("name", name);
            // commit writes synchronously, so the info is stored before the download begins.
            editor.commit();
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, TAG + " saveDownloadInfo error");
        }
    }
}
