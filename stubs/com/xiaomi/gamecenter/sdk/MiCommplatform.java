// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk, not served; a plain stand-in).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

/**
 * Xiaomi account login and single-player purchases. No Xiaomi account stands behind the
 * stand-in: by default nobody signs in (login answers -12) and purchases are not paid (-18004, or
 * -102 while nobody is signed in). A test may call setSignedInUser and setPayerPays; the login then
 * answers that account with a session id made from the app id and uid, and a purchase with a pay
 * code and a positive count is paid. Answers come later on the main looper.
 */
public class MiCommplatform {
    private static MiCommplatform instance;
    private static long signedInUid = 0;
    private static String signedInNick = null;
    private static boolean payerPays = false;

    private final MiAppInfo appInfo;
    private MiAccountInfo account;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** Test hook: the account that signs in when asked (uid 0, the default: nobody). */
    public static void setSignedInUser(long uid, String nick) {
        signedInUid = uid;
        signedInNick = nick;
    }

    /** Test hook: whether the payer completes purchases (false, the default: never). */
    public static void setPayerPays(boolean pays) {
        payerPays = pays;
    }

    public static synchronized void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform(appInfo);
    }

    public static synchronized MiCommplatform getInstance() {
        return instance;
    }

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        if (signedInUid == 0) {
            later(new Runnable() {
                @Override
                public void run() {
                    listener.finishLoginProcess(-12, null);
                }
            });
            return;
        }
        account = new MiAccountInfo(signedInUid, "session-" + appInfo.getAppId() + "-" + signedInUid, signedInNick);
        final MiAccountInfo signedIn = account;
        later(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(0, signedIn);
            }
        });
    }

    public void miLogout(final OnLoginProcessListener listener) {
        account = null;
        later(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(-104, null);
            }
        });
    }

    public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, final OnPayProcessListener listener) {
        final int code;
        if (account == null) {
            code = -102;
        } else if (payerPays && info.getProductCode() != null && info.getCount() > 0) {
            code = 0;
        } else {
            code = -18004;
        }
        later(new Runnable() {
            @Override
            public void run() {
                listener.finishPayProcess(code);
            }
        });
    }
}
