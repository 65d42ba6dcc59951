// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.Status;

import java.nio.charset.StandardCharsets;

/**
 * HMS push. Push is not available by default: a token request answers status 907122030 and no
 * token is sent. A test may call setPushAvailable(true); a request on a connected client then
 * answers 0 and HMS sends the token, made from the app's package, to the app's PushReceiver
 * (broadcast com.huawei.android.push.intent.REGISTRATION, token bytes in "device_token").
 */
public final class HuaweiPush {
    public static final int PUSH_NOT_AVAILABLE = 907122030;
    public static final PushApi HuaweiPushApi = new PushApi();
    private static boolean available = false;

    private HuaweiPush() {
    }

    /** Test hook: whether HMS push hands out tokens (false, the default: never). */
    public static void setPushAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public static final class PushApi {
        public PendingToken getToken(HuaweiApiClient client) {
            return new PendingToken(client);
        }
    }

    public static final class PendingToken {
        private final HuaweiApiClient client;

        PendingToken(HuaweiApiClient client) {
            this.client = client;
        }

        /** Blocks like the SDK's call; do not call it on the main thread. */
        public TokenResult await() {
            if (!available || client == null || !client.isConnected()) {
                return new TokenResult(new Status(PUSH_NOT_AVAILABLE));
            }
            Context context = client.getContext();
            String token = "hms-" + Integer.toHexString(context.getPackageName().hashCode());
            Intent intent = new Intent("com.huawei.android.push.intent.REGISTRATION")
                    .setPackage(context.getPackageName())
                    .putExtra("device_token", token.getBytes(StandardCharsets.UTF_8));
            context.sendBroadcast(intent);
            return new TokenResult(new Status(0));
        }
    }
}
