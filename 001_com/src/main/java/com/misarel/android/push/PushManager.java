/*
 * Sets up push delivery through a delegate client loaded by class name, and turns incoming push
 * intents into string maps. initSDK stores the callback in a static field, registers the delegate,
 * and installs a selector and an intent service. It then registers for push with the app context,
 * and any exception in those steps is reported once through the callback. parseIntentParmas asks
 * each listed client class for a reflective static translate of the intent, and falls back to
 * reading fixed extras directly.
 */
package com.misarel.android.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.AndroidAnimal.PushMaster.PushClient;
import com.misarel.AndroidAnimal.PushMaster.PushMaster;
import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PushManager extends PushMaster {

    private static String TAG = "PushManager";
    public static InvokeCallback sCbk;
    private static Pattern pattern = Pattern.compile("[0-9]*");
    /**
     * Class names tried in order by parseIntentParmas; a name whose class is absent at runtime is
     * skipped.
     */
    private static List<String> clientList = new ArrayList<String>() {
        { add("com.misarel.android.platform.mi.push.MiPushClient"); }
    };

    private PushManager() { }

    /**
     * Returns true only when a running process has this process's pid and a name equal to the
     * package name, that is, when the code runs in the app's default process.
     */
    private boolean shouldInit() {
        BaseActivity activity = MainActivityHolder.ACTIVITY;
        Context context = BaseActivity.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcess = am.getRunningAppProcesses();
        String packageName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process: runningAppProcess) {
            if (process.pid == myPid && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void initSDK(String delegateName, InvokeCallback cbk) {
        sCbk = cbk;
        try {
            // The delegate needs an accessible no-arg constructor. A missing class, a failed
            // construction or a class that is not a PushClient all end in the catch below.
            Class curDelegate = Class.forName(delegateName);
            addPushClient((PushClient) curDelegate.newInstance());

            PushMaster.setSelector(new PushMaster.ReSelector() {
                @Override
                public String select(Map<String, PushClient> clients, String userTarget) {
                    // picks the last registered client, or "xiaomi_push" when none
                    String target = "xiaomi_push";
                    for (String name : clients.keySet()) {
                        target = name;
                    }
                    return target;
                }
            });
            PushMaster.setPushIntentService(PushHandlerService.class);
            BaseActivity activity = MainActivityHolder.ACTIVITY;
            registerPush(BaseActivity.getContext());
        } catch (Exception e) {
            sCbk.onError(0, "no delegate");
        }
    }

    public static Map<String, String> parseIntentParmas(Intent intent) {
        Map<String, String> result = null;
        for (String clientName : clientList) {
            try {
                Class curDelegate = Class.forName(clientName);
                Method m = curDelegate.getMethod("translate", Intent.class);
                // Invoking with a null receiver means translate must be static; a null return
                // leaves result as it was.
                Object params = m.invoke(null, intent);
                if (params != null) {
                    result = (Map<String, String>) params;
                }
            } catch (Exception e) {
                // client not available, try the next one
            }
            // Stops at the first non-empty map. A non-null empty map is kept while later clients
            // still get a turn, and it suppresses the fallback below.
            if (result != null && !result.isEmpty()) {
                break;
            }
        }

        if (result == null) {
            result = commonTranslate(intent);
        }

        return result;
    }

    public static Map<String, String> commonTranslate(Intent intent) {
        // Each of the five keys is put even when absent, and then maps to null; the method returns
        // null only when the intent carries no extras.
        Bundle extras = intent.getExtras();
        try {
            if(null != extras) {
                Map<String, String> param = new HashMap<String, String>();

                param.put("systemPush", extras.getString("systemPush"));
                param.put("id", extras.getString("id"));
                param.put("textId", extras.getString("textId"));
                param.put("timeStamp", extras.getString("timeStamp"));
                param.put("rewards", extras.getString("rewards"));
                return param;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
