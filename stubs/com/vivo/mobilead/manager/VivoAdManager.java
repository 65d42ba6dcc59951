// Stand-in for the vivo ad SDK (com.vivo.mobilead; not served; a plain stand-in).
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.HashSet;
import java.util.Set;

/**
 * SDK init and the stand-in's fills. Init answers on the main thread: success for a config with a
 * media id, else failure. A reward position fills only when a test's own setFill named it, and
 * the exit float ad exists only after setExitFloatFill(true).
 */
public class VivoAdManager {
    public static final int ERROR_NO_MEDIA_ID = 40001;
    public static final int ERROR_NOT_INIT = 40002;
    public static final int ERROR_NO_AD = 40218;
    private static VivoAdManager instance;
    private static final Set<String> filledPositions = new HashSet<>();
    private static boolean exitFloatFill;

    private VAdConfig config;

    public static synchronized VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Application application, final VAdConfig config, final VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config == null || config.getMediaId() == null || config.getMediaId().isEmpty()) {
                    callback.failed(new VivoAdError(ERROR_NO_MEDIA_ID, "media id is empty"));
                    return;
                }
                VivoAdManager.this.config = config;
                callback.suceess();
            }
        });
    }

    public boolean isInited() {
        return config != null;
    }

    /** Test hook: reward loads for these position ids fill an ad. */
    public static synchronized void setFill(String... positionIds) {
        for (String id : positionIds) {
            filledPositions.add(id);
        }
    }

    /** Test hook: whether an exit float ad is available. */
    public static synchronized void setExitFloatFill(boolean fill) {
        exitFloatFill = fill;
    }

    public static synchronized void clearFills() {
        filledPositions.clear();
        exitFloatFill = false;
    }

    public static synchronized boolean isFilled(String positionId) {
        return filledPositions.contains(positionId);
    }

    public static synchronized boolean hasExitFloatFill() {
        return exitFloatFill;
    }
}
