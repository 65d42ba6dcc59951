// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk, not served; a plain stand-in).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Xiaomi account login and single-player purchases. No Xiaomi account stands behind the
 * stand-in: by default nobody signs in (login answers -12) and purchases are not paid (-18004, or
 * -102 while nobody is signed in). A test may call setSignedInUser and setPayerPays; the login then
 * answers that account with a session id made from the app id and uid, and a purchase with a pay
 * code and a positive count is paid. Answers come later on the main looper.
 * <p>
 * Game-center requests (game info, profile, friends, scores, invites) need a signed-in account and
 * otherwise answer NOT_SIGNED_IN. The account has the friends a test's own setFriends gives (none by
 * default), and MiTalk is not installed unless a test calls setMiTalkInstalled(true).
 */
public class MiCommplatform {
    private static MiCommplatform instance;
    private static long signedInUid = 0;
    private static String signedInNick = null;
    private static boolean payerPays = false;
    private static final List<String> friendNicks = new ArrayList<String>();
    private static boolean miTalkInstalled = false;
    public static final int NOT_SIGNED_IN = -102;
    public static final int FAILED = -1;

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

    /** Test hook: the signed-in account's friends (user ids 9001, 9002, ... in this order). */
    public static void setFriends(String... nicks) {
        friendNicks.clear();
        for (String n : nicks) {
            friendNicks.add(n);
        }
    }

    /** Test hook: whether the MiTalk app is installed (false, the default). */
    public static void setMiTalkInstalled(boolean installed) {
        miTalkInstalled = installed;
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

    public void onUserAgreed(Activity activity) {
    }

    private static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    private void answer(final MiResponseHandler handler, final int code, final JSONObject data) {
        later(new Runnable() {
            @Override
            public void run() {
                handler.handleResult(code, data);
            }
        });
    }

    /** Answers NOT_SIGNED_IN when nobody is signed in; returns whether someone is. */
    private boolean signedIn(MiResponseHandler handler) {
        if (account == null) {
            answer(handler, NOT_SIGNED_IN, json("errMsg", "not login"));
            return false;
        }
        return true;
    }

    public void loadGameInfo(Activity activity, MiResponseHandler handler) {
        if (signedIn(handler)) {
            answer(handler, 0, json("app_id", appInfo.getAppId(), "user_id", String.valueOf(account.getUid())));
        }
    }

    public void loadGameMe(Activity activity, MiResponseHandler handler) {
        if (signedIn(handler)) {
            answer(handler, 0, json("user_id", String.valueOf(account.getUid()), "nickname", account.getNikename()));
        }
    }

    public void loadGameFriends(Activity activity, MiResponseHandler handler) {
        if (signedIn(handler)) {
            JSONArray friends = new JSONArray();
            for (int i = 0; i < friendNicks.size(); i++) {
                friends.put(json("user_id", String.valueOf(9001 + i), "nickname", friendNicks.get(i)));
            }
            answer(handler, 0, json("app_friends", friends));
        }
    }

    public void syncResult(Activity activity, String key, int score, int extra, byte[] publicData, byte[] privateData,
                           MiResponseHandler handler) {
        if (signedIn(handler)) {
            answer(handler, 0, json("key", key, "score", score));
        }
    }

    public void sendInviteMessage(Activity activity, String friendId, boolean silent, String text,
                                  ArrayList<Map<String, String>> openParams, MiResponseHandler handler) {
        if (signedIn(handler)) {
            boolean friend = false;
            for (int i = 0; i < friendNicks.size(); i++) {
                friend |= String.valueOf(9001 + i).equals(friendId);
            }
            if (friend) {
                answer(handler, 0, json("to", friendId, "text", text));
            } else {
                answer(handler, FAILED, json("errMsg", "not a friend"));
            }
        }
    }

    public void shareToMiTalkForLargeImg(Activity activity, String text, String imageUrl, MiResponseHandler handler) {
        if (!miTalkInstalled) {
            answer(handler, FAILED, json("errMsg", "mitalk not installed"));
        } else if (signedIn(handler)) {
            if (imageUrl == null) {
                answer(handler, FAILED, json("errMsg", "no image"));
            } else {
                answer(handler, 0, json("image", imageUrl));
            }
        }
    }
}
