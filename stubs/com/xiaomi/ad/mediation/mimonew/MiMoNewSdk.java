// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

import java.util.HashSet;
import java.util.Set;

/**
 * SDK init and the stand-in's fills. Init answers on the main thread: success for a non-empty app
 * id, else ERROR_NO_APP_ID. A position (reward or template) fills only when a test's own setFill
 * named it; other loads answer ERROR_NO_AD.
 */
public class MiMoNewSdk {
    public static final int ERROR_NO_APP_ID = -100;
    public static final int ERROR_NOT_INIT = -300;
    public static final int ERROR_NO_AD = -400;
    private static boolean inited;
    private static final Set<String> filledPositions = new HashSet<>();

    public static void init(Context context, final String appId, String appName, MIMOAdSdkConfig config,
            final IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    listener.onFailed(ERROR_NO_APP_ID);
                    return;
                }
                inited = true;
                listener.onSuccess();
            }
        });
    }

    public static boolean isInited() {
        return inited;
    }

    /** Test hook: loads for these position ids fill an ad. */
    public static synchronized void setFill(String... positionIds) {
        for (String id : positionIds) {
            filledPositions.add(id);
        }
    }

    public static synchronized void clearFills() {
        filledPositions.clear();
    }

    public static synchronized boolean isFilled(String positionId) {
        return filledPositions.contains(positionId);
    }
}
