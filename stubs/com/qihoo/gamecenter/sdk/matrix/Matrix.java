// Stand-in for Qihoo 360's game SDK (Matrix, com.qihoo.gamecenter.sdk; not served; a plain stand-in).
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The 360 SDK entry: each request is an intent whose "function_code" says what to do; intents
 * naming an activity are started. Answers come later on the main looper as JSON:
 * <ul>
 * <li>login / switch account (LOGIN, SWITCH_ACCOUNT): nobody signs in by default, errno -1
 * (cancel); after a test's setSignedInUser, errno 0 with data {access_token (made from the qid),
 * qid, nick}. LOGOUT signs out.</li>
 * <li>friends (514), score (516), invite (526): need a signed-in user (errno 4010201 otherwise);
 * friends are those of a test's setFriends (qid 7001, 7002, ...).</li>
 * <li>pay (1025, 1035, 1036): error_code -1 (cancelled, unpaid) by default; 4010201 without a
 * signed-in qihoo_user_id; after setPayerPays(true) an order with a positive amount and an
 * app_order_id is paid (0). setPayError makes every pay answer that code.</li>
 * <li>share (0x815): errno 0 (cancelled) by default; after setSharerShares(true) a share whose
 * share_icon file exists is shared (errno 1), one without is refused (errno -1).</li>
 * </ul>
 */
public final class Matrix {
    public static final int LOGIN = 257;
    public static final int SWITCH_ACCOUNT = 258;
    public static final int LOGOUT = 259;
    public static final int NOT_SIGNED_IN = 4010201;

    private static String qid;
    private static String nick;
    private static boolean signedIn;
    private static final List<String> friendNicks = new ArrayList<String>();
    private static boolean payerPays;
    private static int payError;
    private static boolean sharerShares;
    private static Intent lastRequest;

    private Matrix() {
    }

    /** Test hook: the 360 account that signs in (null, the default: nobody). */
    public static void setSignedInUser(String userQid, String userNick) {
        qid = userQid;
        nick = userNick;
        signedIn = false;
    }

    /** Test hook: the signed-in user's friends. */
    public static void setFriends(String... nicks) {
        friendNicks.clear();
        for (String n : nicks) {
            friendNicks.add(n);
        }
    }

    /** Test hook: whether the payer pays (false, the default). */
    public static void setPayerPays(boolean pays) {
        payerPays = pays;
    }

    /** Test hook: every pay answers this error_code (0, the default: none). */
    public static void setPayError(int code) {
        payError = code;
    }

    /** Test hook: whether the user completes shares (false, the default). */
    public static void setSharerShares(boolean shares) {
        sharerShares = shares;
    }

    /** The intent of the last request (null before any). */
    public static Intent getLastRequest() {
        return lastRequest;
    }

    public static void init(Activity activity, CPCallBackMgr.MatrixCallBack callback) {
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        if (intent.getComponent() != null) {
            context.startActivity(intent);
        }
        execute(context, intent, callback);
    }

    public static void execute(Context context, Intent intent, final IDispatcherCallback callback) {
        lastRequest = intent;
        final String answer;
        try {
            answer = answer(intent).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(answer);
            }
        });
    }

    private static JSONObject errno(int code, String msg) throws JSONException {
        return new JSONObject().put("errno", code).put("errmsg", msg);
    }

    private static JSONObject answer(Intent intent) throws JSONException {
        int code = intent.getIntExtra("function_code", 0);
        switch (code) {
            case LOGIN:
            case SWITCH_ACCOUNT:
                if (qid == null) {
                    return errno(-1, "cancel");
                }
                signedIn = true;
                return errno(0, "").put("data", new JSONObject().put("qid", qid).put("nick", nick)
                        .put("access_token", "qh-" + Integer.toHexString(qid.hashCode())));
            case LOGOUT:
                signedIn = false;
                return errno(0, "");
            case 1025:
            case 1035:
            case 1036:
                return pay(intent);
            case 0x815:
                return share(intent);
            default:
                break;
        }
        if (!signedIn) {
            return errno(NOT_SIGNED_IN, "not login");
        }
        if (code == 514) {
            JSONArray data = new JSONArray();
            int start = Integer.parseInt(intent.getStringExtra("start"));
            int count = Integer.parseInt(intent.getStringExtra("count"));
            for (int i = start; i < friendNicks.size() && i < start + count; i++) {
                data.put(new JSONObject().put("qid", String.valueOf(7001 + i)).put("nick", friendNicks.get(i))
                        .put("avatar", ""));
            }
            return errno(0, "").put("data", data);
        }
        return errno(0, "");
    }

    private static JSONObject pay(Intent intent) throws JSONException {
        int code;
        long amount;
        try {
            amount = Long.parseLong(intent.getStringExtra("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String order = intent.getStringExtra("app_order_id");
        if (payError != 0) {
            code = payError;
        } else if (!signedIn || !String.valueOf(qid).equals(intent.getStringExtra("qihoo_user_id"))) {
            code = NOT_SIGNED_IN;
        } else if (payerPays && amount > 0 && order != null && order.length() > 0) {
            code = 0;
        } else {
            code = -1;
        }
        return new JSONObject().put("error_code", code).put("error_msg", code == 0 ? "success" : "pay failed " + code);
    }

    private static JSONObject share(Intent intent) throws JSONException {
        String icon = intent.getStringExtra("share_icon");
        if (!sharerShares) {
            return errno(0, "cancel").put("shared", false).put("share_way", "");
        }
        if (icon == null || !new File(icon).isFile()) {
            return errno(-1, "no icon").put("shared", false).put("share_way", "");
        }
        return errno(1, "").put("shared", true).put("share_way", "weixin");
    }
}
