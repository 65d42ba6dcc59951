/*
 * Runs a timer-driven poll for notifications for the current game user. The first onStartCommand
 * with an intent reads the app id, app key, period and push URL from its extras. It then schedules
 * a task that runs at once and then every period milliseconds on the Timer's own thread. Each run
 * needs a non-empty user id from GspMetaHive. While the main activity is not in FOREGROUND, a run
 * posts a signed request to the push URL and hands each returned message to GspNotificationAgent.
 * On every fiftieth run it also asks the dynamic host for server notifications, which are
 * scheduled as local alarms through LocalServerNotiUtil.
 */
package com.misarel.gsp.android.notification.gcn;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.base.crypto.SecretUtils;
import com.misarel.gsp.android.notification.GspNotificationAgent;
import com.misarel.gsp.android.utils.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NotificationService extends Service {
    private static final String TAG = "NotificationService";

    /**
     * Main activity states stored by setMainActivityState; only FOREGROUND is checked here, to
     * skip the push poll.
     */
    public static final int DEAD = 0;
    public static final int BACKGROUD = 1;
    public static final int FOREGROUND = 2;

    /**
     * The single timer for the polling task; onDestroy cancels it.
     */
    private Timer m_timer = new Timer();
    /**
     * Counts poll runs modulo 50 to throttle the server-notification request.
     */
    private int timer_count = 0;
    /**
     * Set by the first accepted start so that later starts do not schedule a second task; cleared
     * in onDestroy.
     */
    private boolean isStart = false;
    private String gspAppId = null;
    private String gspAppKey = null;
    /**
     * Poll interval in milliseconds, which is ten minutes unless the start intent supplies another
     * value.
     */
    private int period = 600000;
    private String m_pushurl = "http://10.130.120.76:8029/apis/l";
    /**
     * Static, so it can be set from elsewhere whether or not the service is running; it starts at
     * 0, which is DEAD.
     */
    private static int main_activity_state;

    public NotificationService() {
    }

    public static void setMainActivityState(int s) {
        // Values outside 0..3 are ignored, and the previous state is kept.
        if (s >= DEAD && s <= 3) {
            main_activity_state = s;
        }
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "NotificationService,OnCreate start");
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "NotificationService,onDestroy start");
        m_timer.cancel();
        isStart = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId) {
        Log.i(TAG,"onStartCommand start,flags=" + flags + ",startId=" + startId + ",isStart=" + isStart);
        // Without an intent there are no extras to configure the poll, so the service stops
        // itself.
        if(intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        // Repeated starts are ignored, so only one task runs and the configuration from the first
        // start stays in force.
        if(isStart) {
            return Service.START_NOT_STICKY;
        }
        isStart = true;
        Bundle metaData =intent.getExtras();
        gspAppId = metaData.getString("gspAppId");
        gspAppKey = metaData.getString("gspAppKey");
        String timeStr = metaData.getString("period");
        String pushurlStr = metaData.getString("pushurl");
        // period and pushurl are optional strings; period must be a decimal count of milliseconds,
        // because parseInt throws otherwise.
        if(timeStr != null) {
            period = Integer.parseInt(timeStr);
        }
        if(pushurlStr != null) {
            m_pushurl = pushurlStr;
        }
        TimerTask task = new TimerTask() {
            public void run() {
                GspMetaHive hive = GspMetaHive.getInstance();
                String uid = hive.getGameUserId();
                // Nothing is polled until a user id is known; the task simply tries again next
                // period.
                if(uid == null || "".equalsIgnoreCase(uid)) {
                    Log.i(TAG,">>>>gameUserId is null...");
                    return;
                }
                //非常驻情况下，接收后台通知
                if(NotificationService.main_activity_state != FOREGROUND) {
                    NotificationService.this.receiveNotification(gspAppId,gspAppKey,uid);
                }
                //向自己server，请求通知
                NotificationService.this.receiveServerNotification(uid);
            }
        };
        // A delay of 0 runs the first poll immediately; this fixed-delay schedule measures each
        // period from the end of the previous run.
        m_timer.schedule(task, 0, period);
        return Service.START_NOT_STICKY;
    }

    private void receiveNotification(String gspAppId, String gspAppKey, String uid) {
        Log.i(TAG, "receiveNotification start...");
        long time = System.currentTimeMillis() / 1000;
        String unixTime = String.valueOf(time);
        String paraStr;
        Map<String, String> map = new HashMap<String, String>();
        map.put("a", gspAppId);
        map.put("t", unixTime);
        map.put("u", uid);
        // The signature input is app id + seconds + uid + app key. For example, app id "7", time
        // "1000", uid "u1" and key "k" give "71000u1k", and only the first 10 characters of its
        // MD5 string are sent as "s".
        paraStr = gspAppId + unixTime + uid + gspAppKey;
        String sign = SecretUtils.getMD5Str(paraStr);
        map.put("s", sign.substring(0, 10));
        Log.d(TAG, "paraStr=" + map.toString());

        String result = null;
        try
        {
            // Any network failure ends this poll quietly, and the next timer run tries again.
            result = HttpUtils.stringFromPost(m_pushurl, map, false);
        }
        catch(Exception e)
        {
            Log.d(TAG, "Exception=1=" + e.toString());
            return;
        }
        if(result == null || result.equals("")) {
            return;
        }
        Log.d(TAG,"receiveNotification===result=" + result);

        JSONTokener jsonParser = new JSONTokener(result);
        JSONArray msgs = null;
        try {
            // The body must be a JSON array; any other top-level value fails the cast and is
            // logged by the generic catch.
            msgs = (JSONArray)jsonParser.nextValue();
        }
        catch (JSONException e) {
            Log.d(TAG, "JSONArray Exception=" + e.toString());
            return;
        }
        catch(Exception e) {
            Log.d(TAG,"Exception=" + e.toString());
            return;
        }
        if(msgs == null) {
            return;
        }
        Context context = getApplicationContext();
        // Each message is handled on its own, so a malformed entry is logged and skipped without
        // losing the rest.
        for (int i = 0; i < msgs.length(); i++) {
            try {
                JSONObject msg = (JSONObject)msgs.get(i);
                handleMessage(context, msg);
            } catch (Exception e) {
                Log.d(TAG, "JSONArray get msg Exception=" + e.toString());
            }
        }
    }

    private void handleMessage(Context context, JSONObject msg) {
        // Defaults used when optional fields are absent: an empty title and id, and 0 for nid and
        // textId.
        String title = "";
        String message = "";
        String id = "";
        int nid = 0;
        int textId = 0;
        try {
            title = msg.getString("title");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSONArray get msg Exception=" + e.toString());
        }
        try {
            // message is the only required field; without it nothing is shown.
            message = msg.getString("message");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSONArray get msg Exception=" + e.toString());
            return;
        }
        try {
            id = msg.getString("id");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSON Exception,id is null:" + e.toString());
        }
        try {
            // nid arrives as a string; a non-numeric value throws NumberFormatException, which is
            // caught below and leaves 0.
            nid = Integer.parseInt(msg.getString("nid"));
        }
        catch (JSONException e) {
            Log.d(TAG, "JSON Exception,nid is null:" + e.toString());
        }
        catch (Exception e) {
            Log.d(TAG, "Exception,nid is null:" + e.toString());
        }
        try {
            textId = msg.getInt("textId");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSON Exception,textId is null:" + e.toString());
        }

        // textId is passed as text, so a missing one becomes "0".
        GspNotificationAgent.getInstance().handleNotification(context, message, id, nid, String.valueOf(textId),title);
    }

    //收到自己server的notification请求
    private void receiveServerNotification(String uid) {
        Map<String, String> params;
        final String msg_uri = "notification";
        final String msg_key = "YOUR_NOTIFICATION_SIGN_KEY";
        Log.i(TAG, "receiveServerNotification start...");
        // timer_count cycles through 0..49, and this request runs only when it reaches 1. That
        // happens on the first run here and then every 50th, for example runs 1, 51 and 101; with
        // the default period that is once every 500 minutes.
        timer_count = (timer_count + 1) % 50;
        if (timer_count % 50 != 1) {
            return;
        }
        Context context = getApplicationContext();

        params = new HashMap<String, String>();
        params.put("uid", uid);
        String gameVer = String.valueOf(GspMetaInfo.getApkVersionName(context));
        params.put("version", gameVer);
        String gamePlatform = GspMetaHive.getInstance().getGamePlatform();
        params.put("pf", gamePlatform);
        // The signature is the MD5 string of uid followed by msg_key, cut to 10 characters as in
        // the push request.
        String msg_paramStr = uid + msg_key;

        String msg_sign = SecretUtils.getMD5Str(msg_paramStr);
        params.put("sign", msg_sign.substring(0, 10));

        Log.d(TAG, "SN_params=" + params.toString());

        String result = null;

        try {
            String reqUrl_server = null;
            // The endpoint is the dynamic host with "notification" appended; a null host leaves
            // result null, which ends this poll.
            reqUrl_server = GspMetaHive.getInstance().getDynamicHost();
            if(reqUrl_server != null) {
                result = HttpUtils.stringFromPost(reqUrl_server + msg_uri, params, true);
            }
        }
        catch(IOException e)
        {
            Log.d(TAG, "SN_IOException=" + e.toString());
            return;
        }

        if(result == null || result.equals("")) {
            return;
        }
        Log.d(TAG, "SN_result=" + result);

        JSONTokener jsonParser = new JSONTokener(result);
        JSONArray msgs = null;
        try {
            // As with the push poll, the response must be a top-level JSON array of message
            // objects.
            msgs = (JSONArray)jsonParser.nextValue();
        }
        catch (JSONException e) {
            Log.d(TAG, "SN_JSONArray Exception=" + e.toString());
            return;
        }
        catch(Exception e) {
            Log.d(TAG,"SN_Exception=" + e.toString());
            return;
        }
        if(msgs == null) {
            return;
        }
        for (int i = 0; i < msgs.length(); i++) {
            try {
                JSONObject msg = (JSONObject)msgs.get(i);
                handleServerMessage(context, msg);
            } catch (Exception e) {
                Log.d(TAG, "JSONArray get msg Exception=" + e.toString());
            }
        }
    }

    private void handleServerMessage(Context context, JSONObject msg) {
        String title;
        String message;
        String id = "";

        try {
            // Here both title and text are required; a message missing either one is dropped.
            title = msg.getString("title");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSONArray get msg Exception=" + e.toString());
            return;
        }
        try {
            message = msg.getString("text");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSONArray get msg Exception=" + e.toString());
            return;
        }
        try {
            // id becomes the alarm's data URI, so sending the same id again replaces its pending
            // alarm.
            id = msg.getString("id");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSON Exception,id is null:" + e.toString());
        }
        long secondsOffset = 0;
        try {
            // elapsedTime is the delay in seconds before the notification shows. When it is
            // missing it stays 0, and addLocalServerNotification then only cancels any pending
            // alarm for this id.
            secondsOffset = msg.getLong("elapsedTime");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSON Exception, secondsOffset is null:" + e.toString());
        }
        catch (Exception e) {
            Log.d(TAG, "Exception, secondsOffset is null:" + e.toString());
        }
        int voiceId = 0;
        try {
            // voiceId selects the ani_push_ sound resource in LocalServerNotiReceiver, and it is 0
            // when absent.
            voiceId = msg.getInt("voiceId");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSON Exception, voiceId is null:" + e.toString());
        }
        catch (Exception e) {
            Log.d(TAG, "Exception, voiceId is null:" + e.toString());
        }
        int textId = 0;
        try {
            textId = msg.getInt("textId");
        }
        catch (JSONException e) {
            Log.d(TAG, "JSON Exception, textId is null:" + e.toString());
        }
        catch (Exception e) {
            Log.d(TAG, "Exception, textId is null:" + e.toString());
        }

        // Schedules an alarm instead of showing the notification now; LocalServerNotiReceiver
        // posts it when the alarm fires.
        LocalServerNotiUtil.getInstance().addLocalServerNotification(context, title, message, id, secondsOffset, voiceId, String.valueOf(textId));
    }
}
