/*
 * Registers and unregisters a device's GCM id with the GSP backend for one game user. register
 * PUTs the registration id, MAC address and package name with up to five attempts and exponential
 * backoff, then records success through GCMRegistrar.setRegisteredOnServer. unregister DELETEs
 * once and clears that flag only on success. Both build the same
 * /rest_v2/app_{appId}/user_{gameUserId}/token URL and hand signing with the app secret and a
 * random value to Commucation.
 */
package com.misarel.gsp.android.notification;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.base.backend.Commucation;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.exception.GspException;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

/**
 * Helper class used to communicate with the GSP server.
 */
public final class ServerUtilities {

    /**
     * Sleeps occur only between attempts, so at most four happen. For example, a starting backoff
     * of 2500 ms gives sleeps of 2500, 5000, 10000 and 20000 ms, about 37.5 s in total.
     */
    private static final int MAX_ATTEMPTS = 5;
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    private static final Random random = new Random();

    private static final String REGISTER_URI = "/token";

    private static Logger logger = Logger.getLogger("com.misarel.gsp.android.notification");

    /**
     * Register this account/device pair within the server.
     * 是使用异步线程注册的
     * @return whether the registration succeeded or not.
     */
    public static boolean register(final Context context, final String gameUserId, final String regId, String macAddress) {
        // 获取当前应用包名
        String applicationId = context.getApplicationInfo().packageName;

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_token", regId);
        params.put("udid", macAddress);
        params.put("bundle_id", applicationId);

        // Adds 0 to 999 ms of jitter, so the first sleep is between 2000 and 2999 ms.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        // Register the GCM registration id on the server, retrying
        // a few times on failure.
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
            logger.d("Attempt #" + i + " to register");
            try {
                ServerUtilities.put(params, gameUserId, GspMetaHive.getInstance().getGspAppId(), GspMetaHive.getInstance().getGspAppSecret());
                // GSPGCMIntentService.onUnregistered reads this flag to decide whether the server
                // needs a delete.
                GCMRegistrar.setRegisteredOnServer(context, true);
                return true;
            } catch (Exception e) {
                logger.e("Failed to register on attempt " + i, e);
                // The last failure ends immediately without a pointless sleep.
                if (i == MAX_ATTEMPTS) {
                    break;
                }
                try {
                    logger.d("Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);
                } catch (InterruptedException e1) {
                    logger.d("Thread interrupted: abort remaining retries!");
                    // Restores the interrupt status so code higher up still sees the cancellation.
                    Thread.currentThread().interrupt();
                    return false;
                }
                // increase backoff exponentially
                backoff *= 2;
            }
        }

        return false;
    }

    /**
     * Unregister this account/device pair within the server.
     */
    public static void unregister(final Context context, final String gameUserId, final String regId, String macAddress) {
        logger.i("unregistering device (regId = " + regId + ")");

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_token", regId);
        params.put("udid", macAddress);
        try {
            ServerUtilities.delete(params, gameUserId, GspMetaHive.getInstance().getGspAppId(), GspMetaHive.getInstance().getGspAppSecret());
            GCMRegistrar.setRegisteredOnServer(context, false);
        } catch (Exception e) {

            logger.e("Failed to register on attempt ", e);
            return;
        }
    }

    private static void put(Map<String, String> extra_params, final String gsp_username, final String gsp_appid, final String gsp_secret_key) throws GspException, JSONException {
        String random = String.valueOf(Math.abs(new Random().nextInt() + 10));
        // This mutates the caller's map, adding the random value to the request body as well.
        extra_params.put("random", random);

        //拼接url，完成请求
        final String url = GspEnvironment.getInstance().getServerAddress() + "/rest_v2/app_" +
                gsp_appid + "/" + "user_" + gsp_username + REGISTER_URI;

        // For example, app id 42, user 7 and random 123 give server +
        // "/rest_v2/app_42/user_7/token?random=123".
        final String requestUrl = url + "?random=" + random;

        Commucation.doPutRequest(requestUrl, extra_params, gsp_secret_key, random, false);
    }

    private static void delete(Map<String, String> extra_params, final String gsp_username, final String gsp_appid, final String gsp_secret_key) throws GspException, JSONException {
        String random = String.valueOf(Math.abs(new Random().nextInt() + 10));
        extra_params.put("random", random);

        //拼接url，完成请求
        final String url = GspEnvironment.getInstance().getServerAddress() + "/rest_v2/app_" +
                gsp_appid + "/" + "user_" + gsp_username + REGISTER_URI;
        // Unlike put, the random value is not appended to the URL and is passed only in the params
        // and as a separate argument.
        Commucation.doDeleteRequest(url, extra_params, gsp_secret_key, random);
    }

}
