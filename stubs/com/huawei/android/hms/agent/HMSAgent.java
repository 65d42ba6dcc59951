// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.ApiClientMgr;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.GetCertificationInfoHandler;
import com.huawei.android.hms.agent.game.handler.GetCertificationIntentHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

/**
 * HMS connection and the game service. connect succeeds only when HMS Core (package
 * com.huawei.hwid) is installed and enabled, otherwise it answers SERVICE_MISSING. Nobody is signed
 * in by default: login answers LOGIN_CANCELED. A test may call Game.setSignedInPlayer; login then
 * answers that player, unsigned (the stand-in holds no HMS key, so gameAuthSign is empty).
 * Answers come later on the main looper.
 */
public final class HMSAgent {
    public static final int SERVICE_MISSING = 1;
    public static final int NOT_CONNECTED = -1005;
    public static final int LOGIN_CANCELED = -1;
    public static final int NOT_SIGNED_IN = -2;

    private HMSAgent() {
    }

    static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean init(Activity activity) {
        return activity != null;
    }

    public static void connect(final Activity activity, final ConnectHandler handler) {
        boolean installed;
        try {
            installed = activity.getPackageManager().getApplicationInfo("com.huawei.hwid", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final int rst = installed ? 0 : SERVICE_MISSING;
        ApiClientMgr.INST.setApiClient(new HuaweiApiClient(activity.getApplicationContext(), installed));
        later(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(rst);
            }
        });
    }

    public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
        later(new Runnable() {
            @Override
            public void run() {
                // The update check always answers 0 without asking anything, unlike the HMS Agent,
                // which checks HMS for an update first.
                handler.onResult(0);
            }
        });
    }

    public static void destroy() {
        ApiClientMgr.INST.setApiClient(null);
        Game.signedIn = null;
    }

    private static boolean connected() {
        HuaweiApiClient client = ApiClientMgr.INST.getApiClient();
        return client != null && client.isConnected();
    }

    /** The game service: login, float window and real-name certification. */
    public static final class Game {
        private static String player;
        private static boolean authorised;
        private static boolean adult;
        static String signedIn;
        private static boolean floatShown;

        private Game() {
        }

        /** Test hook: the player that signs in (null, the default: nobody). */
        public static void setSignedInPlayer(String playerId, boolean authorisedGame, boolean isAdult) {
            player = playerId;
            authorised = authorisedGame;
            adult = isAdult;
            signedIn = null;
        }

        /** Whether the float window is showing now. */
        public static boolean isFloatWindowShown() {
            return floatShown;
        }

        public static void login(final LoginHandler handler, int forceLogin) {
            // forceLogin is ignored here, unlike the HMS Agent, where it decides whether a sign-in
            // screen may be shown. The result depends only on the connection and the test player.
            final int code = !connected() ? NOT_CONNECTED : player == null ? LOGIN_CANCELED : 0;
            final GameUserData data = code != 0 ? null
                    : new GameUserData(player, authorised ? 1 : 0, String.valueOf(System.currentTimeMillis()), "");
            if (code == 0) {
                signedIn = player;
            }
            later(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(code, data);
                }
            });
        }

        public static void showFloatWindow(Activity activity) {
            floatShown = connected() && signedIn != null;
        }

        public static void hideFloatWindow(Activity activity) {
            floatShown = false;
        }

        public static void getCertificationInfo(final GetCertificationInfoHandler handler) {
            final String who = signedIn;
            later(new Runnable() {
                @Override
                public void run() {
                    if (who == null) {
                        handler.onResult(NOT_SIGNED_IN, null);
                    } else {
                        handler.onResult(0, new PlayerCertificationInfo(new Status(0), adult ? 1 : 0));
                    }
                }
            });
        }

        public static void getCertificationIntent(final GetCertificationIntentHandler handler) {
            final String who = signedIn;
            later(new Runnable() {
                @Override
                public void run() {
                    if (who == null) {
                        handler.onResult(NOT_SIGNED_IN, null);
                    } else {
                        Intent intent = new Intent("com.huawei.hms.game.action.CERTIFICATION").putExtra("playerId", who);
                        handler.onResult(0, new CertificateIntentResult(new Status(0), intent));
                    }
                }
            });
        }
    }
}
