// Stand-in for the Tencent OCR SDK (not served by any registry; a plain stand-in).
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The recognition service. No camera screen or OCR server stands behind the stand-in: by default
 * the user leaves the capture screen, so every recognition ends with onProcessFailed
 * ("OcrSdk.UserCancelOcr"). A test may hand it the card the camera sees (setCardResponse); the
 * recognition then succeeds with that response for the requested type. Listeners are called
 * later on the main looper. startProcessOcr throws while the SDK is not initialised (never, or
 * released since).
 */
public class OcrSDKKit {
    /** The error code of a recognition the user left. */
    public static final String USER_CANCEL = "OcrSdk.UserCancelOcr";

    private static OcrSDKKit instance;
    private static volatile String cardResponse = null;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OcrSDKConfig config;
    private int requests = 0;

    public static synchronized OcrSDKKit getInstance() {
        if (instance == null) {
            instance = new OcrSDKKit();
        }
        return instance;
    }

    /**
     * Test hook: the recognition response (JSON) for the card in front of the camera. null (the
     * default) means the user cancels instead.
     */
    public static void setCardResponse(String responseJson) {
        cardResponse = responseJson;
    }

    public synchronized void initWithConfig(Context context, OcrSDKConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        this.config = config;
    }

    /** Replaces the credentials of the current settings (ignored while not initialised). */
    public synchronized void updateFederationToken(String secretId, String secretKey, String token) {
        if (config != null) {
            config = OcrSDKConfig.newBuilder(secretId, secretKey, token)
                    .ocrType(config.ocrType).setModeType(config.modeType).build();
        }
    }

    public String getVersion() {
        return "stand-in";
    }

    public synchronized void release() {
        config = null;
    }

    /**
     * Runs one recognition of the given type from activity. uiConfig is the capture screen's
     * look (the project passes null for the default).
     */
    public synchronized void startProcessOcr(Activity activity, final OcrType type, Object uiConfig,
                                             final ISDKKitResultListener listener) {
        if (config == null) {
            throw new IllegalStateException("OCR SDK is not initialised");
        }
        if (activity == null || type == null) {
            throw new IllegalArgumentException("activity and type are required");
        }
        final String response = cardResponse;
        final String requestId = config.secretId + "-" + (++requests);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (response != null) {
                    listener.onProcessSucceed(response, type.name(), requestId);
                } else {
                    listener.onProcessFailed(USER_CANCEL, "user cancelled", "");
                }
            }
        });
    }
}
