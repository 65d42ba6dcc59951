package com.misarel.android.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.misarel.AndroidAnimal.PushMaster.PushMaster;
import com.misarel.AndroidAnimal.PushMaster.PushMessage;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The push intent service of PushManager: PushMaster starts it with each token or arrived
 * notification of the push client, and it hands them to the game's callback (PushManager.sCbk)
 * on the GL thread as onSuccess with a map: type "token" with platform and token, or type
 * "notification" with platform, title, description, content and the message's extra values.
 * Without a callback or a running game activity the event is only logged.
 */
public class PushHandlerService extends Service {
    private static final String TAG = "PushHandlerService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handle(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void handle(Intent intent) {
        Object extra = intent.getSerializableExtra(PushMaster.EXTRA_MESSAGE);
        if (!(extra instanceof PushMessage)) {
            Log.w(TAG, "no push message in " + intent);
            return;
        }
        PushMessage message = (PushMessage) extra;
        final Map<String, String> result = new HashMap<String, String>();
        if (PushMaster.ACTION_TOKEN.equals(intent.getAction())) {
            result.put("type", "token");
            result.put("token", message.getToken());
        } else if (PushMaster.ACTION_NOTIFICATION_ARRIVED.equals(intent.getAction())) {
            if (message.getExtra() != null) {
                result.putAll(message.getExtra());
            }
            result.put("type", "notification");
            result.put("title", message.getTitle());
            result.put("description", message.getDescription());
            result.put("content", message.getContent());
        } else {
            Log.w(TAG, "unknown push action " + intent.getAction());
            return;
        }
        result.put("platform", message.getPlatform());
        final InvokeCallback callback = PushManager.sCbk;
        if (callback == null || MainActivityHolder.ACTIVITY == null) {
            Log.i(TAG, "push event without a game to hear it: " + result);
            return;
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
