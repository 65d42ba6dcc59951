// Stand-in for the vivo union SDK (com.vivo.unionsdk.open; not served; a plain stand-in).
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * vivo account, real-name and exit dialog. Nobody signs in by default: login answers a cancel. A
 * test may call setSignedInUser; login then answers that account with a token made from the uid
 * and the app's package. Real-name info needs a signed-in account (else it fails); the account
 * counts as verified only with the age a test's own setRealNameAge gave. exit shows the SDK's
 * dialog: "退出" confirms, "取消" cancels. Answers come later on the main looper.
 */
public final class VivoUnionSDK {
    public static final int SHORTCUTS_NOT_SUPPORTED = -1;
    private static String uid;
    private static String userName;
    private static int realNameAge = -1;
    private static boolean signedIn;
    private static VivoAccountCallback accountCallback;

    private VivoUnionSDK() {
    }

    /** Test hook: the account that signs in (null, the default: nobody). */
    public static void setSignedInUser(String openId, String name) {
        uid = openId;
        userName = name;
        signedIn = false;
        realNameAge = -1;
    }

    /** Test hook: the signed-in account is real-name verified with this age (-1: not verified). */
    public static void setRealNameAge(int age) {
        realNameAge = age;
    }

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void onPrivacyAgreed(Activity activity) {
    }

    public static void setDynamicShortcuts(Activity activity, boolean enable, final DynamicShortcutsCallback callback) {
        later(new Runnable() {
            @Override
            public void run() {
                callback.onDynamicShortcutsStatus(SHORTCUTS_NOT_SUPPORTED);
            }
        });
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(final Activity activity) {
        final VivoAccountCallback callback = accountCallback;
        final String who = uid;
        final String name = userName;
        later(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (who == null) {
                    callback.onVivoAccountLoginCancel();
                } else {
                    signedIn = true;
                    String token = "vivo-" + Integer.toHexString((who + activity.getPackageName()).hashCode());
                    callback.onVivoAccountLogin(name, who, token);
                }
            }
        });
    }

    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        final boolean known = signedIn;
        final int age = realNameAge;
        later(new Runnable() {
            @Override
            public void run() {
                if (!known) {
                    callback.onGetRealNameInfoFailed();
                } else {
                    callback.onGetRealNameInfoSucc(age >= 0, Math.max(age, 0));
                }
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
