/*
 * Downloads a file through the system DownloadManager, polls its progress with a Timer, and
 * records the reported total size in a sidecar file at the target path plus ".size". The sidecar
 * lets a later call recognise a finished file by comparing sizes. download first asks
 * isDownloadSuccess and reports success at once if the file is complete. Otherwise a daemon thread
 * enqueues the request and regTimer polls every 500 ms, calling onProcess, onError or onSuccess.
 * downloadId, curFile, apkTotalSize and timer are static, so only one download is tracked at a
 * time, and getDownloadState and remove also act on downloadId.
 */
package com.misarel.android.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.misarel.android.MainActivityHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadUtil {

    private static final String TAG = DownloadUtil.class.getName();

    /**
     * Destination of the most recently started download.
     */
    private static File file = null;
    /**
     * -1 means no tracked download. It is set by enqueue or getDownloadState and reset to -1 after
     * success or remove.
     */
    private static long downloadId = -1;
    /**
     * Makes the first poll after registration report progress once, whatever the state.
     */
    private static boolean justRegTimer;
    /**
     * Largest total already written to the sidecar. Each download resets it to -1, so the first
     * positive total gets written.
     */
    private static long apkTotalSize;
    private static String curFile;

    private static Timer timer;
    private static final String SIZE_FIX_STRING = ".size";

    public static boolean isEnabled(){
        // Returns true from API level 11 upward and false below it.
        if(android.os.Build.VERSION.SDK_INT >= 11){
            return true;
        }

        return  false;
    }


    public static void download(final String url, final String filePath, final DownloadApkCallback callback) {
        Log.d(TAG, "download()" + url);
        apkTotalSize = -1;
        curFile = filePath;
        try {
            // Success here depends only on the sidecar size matching the file, and onSuccess is
            // posted to the GL thread. Any exception from the check is logged and a fresh download
            // starts instead.
            if(isDownloadSuccess(filePath)) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){

                    public void run() {
                        callback.onSuccess();
                    }
                });
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "ERROR" + e);
        }

        Thread thread = new Thread(new Runnable(){
            public void run() {
                try {
                    // remove the old size record first.
                    File f = new File(filePath + SIZE_FIX_STRING);
                    // Deleting the old record means isDownloadSuccess stays false until this
                    // download writes a new size.
                    if(f.exists()) {
                        f.delete();
                    }

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

                    // Determine that if the download network is wifi, if so force to be wifi.
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            MainActivityHolder.ACTIVITY.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // The request is limited to Wi-Fi only when Wi-Fi is connected at this moment;
                    // otherwise no network restriction is set.
                    boolean isCurNetworkWifi = wifiNetworkInfo != null ? wifiNetworkInfo.isConnected() : false;
                    if(isCurNetworkWifi) {
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                    }

                    String title = "开心消消乐 更新";
                    request.setTitle(title);
                    DownloadUtil.file = new File(filePath);
                    // Removes any earlier file at the destination before the new download is
                    // enqueued.
                    if(DownloadUtil.file.exists()) {
                        DownloadUtil.file.delete();
                    }
                    request.setDestinationUri(Uri.fromFile(DownloadUtil.file));

                    // Kick off the download and save the download id.
                    DownloadManager downloadManager = (DownloadManager) MainActivityHolder.ACTIVITY.getApplicationContext().
                            getSystemService(Context.DOWNLOAD_SERVICE);
                    // The poll timer starts before onStart is called. onStart runs on this worker
                    // thread, not the GL thread.
                    downloadId = downloadManager.enqueue(request);
                    regTimer(callback);
                    callback.onStart(downloadId);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "ERROR" + e);
                    // Any exception during setup or enqueue is reported as onError(0) on the GL
                    // thread.
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){

                        public void run() {
                            callback.onError(0);
                        }
                    });
                }
            }});

        // As a daemon thread, it does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }



    public static void regTimer(final DownloadApkCallback callback) {
        Log.d(TAG, "regTimer()");
        justRegTimer = true;
        final Context context = MainActivityHolder.ACTIVITY.getApplicationContext();
        // Cancelling the previous timer keeps only one poll loop running, and the static field
        // always points to the newest one.
        if(timer != null) {
            timer.cancel();
        }
        final Timer curTimer = new Timer();
        timer = curTimer;
        curTimer.schedule(new TimerTask(){

            public void run() {
                // With no tracked id, the tick does nothing and the timer keeps running.
                if(downloadId < 0){
                    return;
                }
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = dm.query(query);
                if(cursor==null){
                    return;
                }
                if(!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                int state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                long current = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // For example, a download already at 2,000,000 of 5,000,000 bytes gets one
                // onProcess(2000000, 5000000) on the first tick, even while it is pending or
                // paused.
                if(justRegTimer) {
                    justRegTimer = false;
                    callback.onProcess(current, total);
                }

                switch(state) {
                    // 等待下载
                    case DownloadManager.STATUS_PENDING:{
                        break;}
                    // 正在下载
                    case DownloadManager.STATUS_RUNNING:
                        // All callbacks in this switch run on the Timer thread.
                        callback.onProcess(current, total);
                        logApkSize(total);
                        break;
                    // 下载暂停
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    // 下载失败
                    case DownloadManager.STATUS_FAILED:
                        // A failure is final: stop polling so it is reported once.
                        curTimer.cancel();
                        callback.onError(0);
                        break;
                    // 下载完毕
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // A successful status with fewer bytes than expected, for example
                        // 4,900,000 of 5,000,000, is treated as an error and polling stops.
                        if(current < total) {
                            Log.d(TAG, "ERROR!Success but not All Download." + current + "/" + total);
                            curTimer.cancel();
                            callback.onError(0);
                            cursor.close();
                            return;
                        }
                        String localFileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        String downloadUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        String finalFile = null;
                        // Above API 23 the path is taken from the local URI, and otherwise from
                        // the local-filename column. finalFile is used only in the log line.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            finalFile = (downloadUrl == null ? null : Uri.parse(downloadUrl).getPath());
                        } else {
                            finalFile = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        }
                        Log.d(TAG, "onSuccess url:" + finalFile + "\n" + localFileName + "\n" + localUri);
                        curTimer.cancel();
                        // onSuccess runs on a new thread, not on the Timer or GL thread.
                        new Thread(new Runnable(){

                            public void run() {
                                callback.onSuccess();
                            }}).start();
                        // Clearing the id makes a later remove call do nothing.
                        downloadId = -1;
                        logApkSize(total);
                        break;
                }
                cursor.close();
            }}, 100, 500);
    }

    /**
     * Writes the sidecar only when total exceeds the last recorded value. For example, with
     * apkTotalSize at -1 a total of 5,000,000 is written and a repeat of 5,000,000 is skipped. An
     * unknown total of -1 is never written. Nothing is written when curFile is empty.
     */
    private static void logApkSize(long total) {
        Log.d(TAG, "logApkSize:" + total + "/" + apkTotalSize);
        if(StringUtil.isEmpty(curFile)) {
            return ;
        }

        if(apkTotalSize >= total) {
            return ;
        }
        try{
            String sizepath = curFile + SIZE_FIX_STRING;
            File file = new File(sizepath);
            if(!file.exists()) {
                // Creates any missing parent directories before the file itself is created.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // The recorded size is updated before the write, so after an IOException the same
            // total is not written again.
            apkTotalSize = total;
            // 在第二个参数中写true追加内容
            FileWriter fileWriter = new FileWriter(file, true);
            BufferedWriter bufWriter = new BufferedWriter(fileWriter);
            bufWriter.write(total + "");
            bufWriter.flush();
            bufWriter.close();
            fileWriter.close();
            Log.d(TAG, "logApkSize() Write Done." + total);
        } catch(IOException e){
            e.printStackTrace();
        }
    }


    /**
     * Maps the DownloadManager status to its position in the list below. PENDING gives 1, RUNNING
     * 2, PAUSED 3, SUCCESSFUL 4 and FAILED 5. A status of 0 gives 0, and a missing row or unlisted
     * status gives -1. As a side effect, this id becomes the tracked downloadId used by remove and
     * the timer.
     */
    public static int getDownloadState(long id){
        Log.d(TAG, "isDownloading()" + id);
        DownloadManager dm = (DownloadManager) MainActivityHolder.ACTIVITY.getApplicationContext().
                getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = dm.query(query);
        if(cursor==null) {
            return -1;
        }
        if(!cursor.moveToFirst()) {
            cursor.close();
            return -1;
        }

        List<Integer> list = Arrays.asList(
                0,
                DownloadManager.STATUS_PENDING,
                DownloadManager.STATUS_RUNNING,
                DownloadManager.STATUS_PAUSED,
                DownloadManager.STATUS_SUCCESSFUL,
                DownloadManager.STATUS_FAILED
        );
        int state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int index = list.indexOf(state);
        Log.d(TAG, "isDownloading cursor state:" + state + "-" + index);

        downloadId = id;
        cursor.close();
        return index;
    }

    /**
     * Asks DownloadManager to remove the tracked download and then forgets its id. Nothing happens
     * when no download is tracked.
     */
    public static void remove(){
        Log.d(TAG, "remove()" + downloadId);
        if(downloadId < 0){
            return;
        }
        DownloadManager dm = (DownloadManager) MainActivityHolder.ACTIVITY.getApplicationContext().
                getSystemService(Context.DOWNLOAD_SERVICE);
        dm.remove(downloadId);
        downloadId = -1;
    }

    /**
     * Returns true only when the file and its sidecar both exist and the file's size equals the
     * number stored in the sidecar. For example, a 5,000,000-byte file with a sidecar reading
     * 5000000 counts as complete.
     */
    public static boolean isDownloadSuccess(String filePath) {
        boolean ret = false;
        Log.d(TAG, "isDownloadSuccess()" + filePath);

        // Determine total file size.
        if(FileUtils.isExist(filePath) && FileUtils.isExist(filePath + SIZE_FIX_STRING)) {
            long totalSize = 0;
            try{
                String size = FileUtils.readFileToString(filePath + SIZE_FIX_STRING);
                totalSize = Long.parseLong(size);
            } catch(Exception e){
                e.printStackTrace();
            }

            // Determine file size.
            long fileSize = FileUtils.getFileSizes(filePath);
            Log.d(TAG, "isDownloadSuccess()" + (fileSize == totalSize) + "---" + fileSize + "/" + totalSize);

            if(fileSize == totalSize) {
                ret = true;
            }
        }

        return ret;
    }
}
