/*
 * Wraps the MiCommplatform SDK to provide account operations: login, logout, login check, the
 * current player's profile, paged friend lists and leaderboard score submission. Login state is
 * shared with the payment delegate through the MiGameProxy singleton. SDK calls are started on the
 * UI thread with runOnUiThread, and every InvokeCallback result is handed back through
 * runOnGLThread. A successful login stores uid, session id and nickname through saveLoginInfo. The
 * stored openId is later compared with the proxy's account uid, and a mismatch blocks friend and
 * score requests. On the MITALK platform, login also loads game info before it reports success.
 */
package com.misarel.android.platform.xiaomi;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.BaseAuthorizeDelegate;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.platform.model.UserSimpleProfile;
import com.misarel.android.utils.LogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiGameAuthorizeDelegate extends BaseAuthorizeDelegate {


    private static final String TAG = MiGameAuthorizeDelegate.class.getSimpleName();

    /**
     * Maps the numeric leaderboard ids that callers pass to the string keys sent to the SDK. An id
     * with no entry, such as 3, maps to null, and the private submitUserScore then reports error
     * code 0 with "Invalid leader board".
     */
    static Map<Long, String> leaderBoards = new HashMap<Long, String>();

    static {
        leaderBoards.put(1l, "TopLevel");
        leaderBoards.put(2l, "Star");
    }

    /**
     * Same process-wide instance that MiGamePaymentDelegate uses, so login flags set by a purchase
     * login are visible here and the reverse.
     */
    private MiGameProxy proxy = MiGameProxy.getInstance();


    public MiGameAuthorizeDelegate() {
        super();
    }

    @Override
    protected String getSharedPrefName() {
        return "migame_count_info";
    }

    /**
     * Used only on MITALK, after proxy.login(false) has succeeded. By then inGameLogin is already
     * true, so proxy.loadGameInfo goes straight to the SDK load without a second login. Login info
     * is saved and success reported only when that load succeeds. If the load fails, the caller
     * gets onError or onCancel even though the account login worked, and nothing is saved.
     */
    private void loadGameInfoAfterLogin(final MiAccountInfo miAccountInfo, final InvokeCallback loginCallback) {
        InvokeCallback loadGameInfoCallback = new InvokeCallback() {
            @Override
            public void onSuccess(Object value) {
                // The long uid becomes its decimal string, for example 123456 becomes "123456".
                // This is the same form isOpenIdMatch builds with String.valueOf, so the stored
                // openId and the proxy's uid can be compared as strings.
                final String uid = Long.toString(miAccountInfo.getUid());
                saveLoginInfo(uid, miAccountInfo.getSessionId(), miAccountInfo.getNikename());
                final Map<String, String> accResult = buildResult(uid, miAccountInfo.getSessionId(), miAccountInfo.getNikename());
                // Every outcome is re-posted to the GL thread instead of calling loginCallback on
                // the thread the proxy calls back on, matching the rest of this class.
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        loginCallback.onSuccess(accResult);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errExtra) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        loginCallback.onError(errorCode, errExtra);
                    }
                });
            }

            @Override
            public void onCancel() {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        loginCallback.onCancel();
                    }
                });
            }
        };
        proxy.loadGameInfo(loadGameInfoCallback);

    }

    @Override
    public void login(final InvokeCallback callback) {
        LogUtils.i(TAG, "login");
        // miLogin is started from the UI thread. It is called with isInGameLogin false, so success
        // also sets the proxy's authorLogin flag, which isLogin checks on MITALK.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                proxy.login(false, new InvokeCallback() {
                    @Override
                    public void onSuccess(Object value) {
                        final MiAccountInfo miAccountInfo = (MiAccountInfo) value;
                        if (MainActivityHolder.PLATFORM == PlatformType.MITALK) {
                            loadGameInfoAfterLogin(miAccountInfo, callback);
                        } else {
                            // On platforms other than MITALK, the account is saved and reported
                            // right away, with no game-info load. This means hasLoadGameInfo stays
                            // false, and submitUserScore will cancel until game info is loaded.
                            final String uid = Long.toString(miAccountInfo.getUid());
                            saveLoginInfo(uid, miAccountInfo.getSessionId(), miAccountInfo.getNikename());
                            final Map<String, String> accResult = buildResult(uid, miAccountInfo.getSessionId(), miAccountInfo.getNikename());
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(accResult);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errExtra) {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(errorCode, errExtra);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCancel();
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * A null response gives an immutable empty list. Otherwise each object in "app_friends"
     * becomes one profile map, and non-object entries are skipped. Missing fields become empty
     * strings through optString. Example: {"app_friends":[{"user_id":"7","nickname":"A"},5]} gives
     * one map, built from "7" and "A".
     */
    private List<Map<String, String>> parseFriendsInfo(JSONObject jsonRet) {
        List<Map<String, String>> ret;

        if (jsonRet == null) {
            ret = Collections.emptyList();
        } else {
            ret = new ArrayList<Map<String, String>>();
            JSONArray appFriends = jsonRet.optJSONArray("app_friends");
            if (appFriends != null && appFriends.length() > 0) {
                for (int i = 0; i < appFriends.length(); i++) {
                    JSONObject friendObj = appFriends.optJSONObject(i);
                    if (friendObj != null) {
                        UserSimpleProfile user = UserSimpleProfile.valueOf(friendObj.optString("user_id"), friendObj.optString("nickname"), null);
                        ret.add(user.convertToMap());
                    }
                }
            }
        }


        return ret;
    }

    @Override
    public void logout(final InvokeCallback callback) {
        //just clear login info from preference
        clearLoginInfo();
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    @Override
    public boolean isLogin() {
        boolean isMiTalk = (MainActivityHolder.PLATFORM == PlatformType.MITALK);
        // Needs a stored openId on every platform. On MITALK it also needs authorLogin, which only
        // an account login (isInGameLogin false) sets, so a login started by a purchase alone does
        // not count.
        return getOpenId() != null && (!isMiTalk || (proxy.isAuthorLogin()));
    }

    @Override
    public void getUserProfile(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loadGameMe fields are mapped to the keys openId, nick and headUrl. Any field
                // missing from the result comes back as an empty string.
                MiCommplatform.getInstance().loadGameMe(MainActivityHolder.ACTIVITY, new MiResponseHandler() {
                    @Override
                    protected void onError(final int errorCode, JSONObject result) {

                        // A null error body is reported as the message "unknown", both in the log
                        // and to the callback.
                        final String s = result == null ? "unknown" : result.toString();
                        LogUtils.d(getClass().getSimpleName(), "getUserProfile onError - errCode=" + errorCode + ",msg=" + s);
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(errorCode, s);
                            }
                        });
                    }

                    @Override
                    protected void onComplete(int code, JSONObject result) {
                        String uid = result.optString("user_id");
                        String nickName = result.optString("nickname");
                        String headUrl = result.optString("profile_image_url");
                        final Map<String, String> ret = new HashMap<String, String>();
                        ret.put("openId", uid);
                        ret.put("nick", nickName);
                        ret.put("headUrl", headUrl);
                        LogUtils.d(TAG, String.format("getUserProfile onComplete - uid:%s,nickName:%s,headUrl:%s", uid, nickName, headUrl));
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(ret);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public Map<String, String> getAccountInfo() {
        // Answers from the saved login info without calling the SDK.
        return getLoginAccountInfo();
    }

    @Override
    public void inviteFriends(InvokeCallback callback) {
    }

    @Override
    public void getFriends(final long start, final long end, final InvokeCallback callback) {
        // Cancels, rather than reporting an error, when the proxy has no logged-in account in this
        // process or its uid differs from the stored openId.
        if (!proxy.isOpenIdMatch(getOpenId())) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
            return;
        }

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().loadGameFriends(MainActivityHolder.ACTIVITY, new MiResponseHandler() {
                    @Override
                    protected void onComplete(int code, JSONObject jsonObject) {
                        LogUtils.d(TAG, "getFriends:" + jsonObject.toString());
                        final List<Map<String, String>> friendList = parseFriendsInfo(jsonObject);
                        // start and end act as a half-open range [start, end) over the parsed
                        // list. When start is at or past the list size, the result is an empty
                        // list and not an error.
                        if (start >= friendList.size()) {
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(Collections.emptyList());
                                }
                            });
                        } else {
                            // end is clamped to the list size. Example: with 5 friends, start 2
                            // and end 10, endIndex is 5, so entries 2, 3 and 4 are returned.
                            int endIndex = end > friendList.size() ? friendList.size() : (int) end;
                            final List<Map<String, String>> result = friendList.subList((int) start, endIndex);
                            for (Map<String, String> f : result) {
                                for (String k : f.keySet()) {
                                    LogUtils.d(TAG, "k:" + k + " = v:" + f.get(k));
                                }
                            }
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(result);
                                }
                            });

                        }
                    }

                    @Override
                    protected void onError(final int code, final JSONObject jsonObject) {
                        LogUtils.d(TAG, "getFriends onError:" + code);
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The error text is built inside the GL-thread runnable; a null
                                // body becomes "unknown".
                                String s = jsonObject == null ? "unknown" : jsonObject.toString();
                                callback.onError(code, s);
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void showLeaderBoard() {
        //no implement
    }

    @Override
    public void submitUserScore(final long leaderBoardId, final double value, final InvokeCallback callback) {
        // Submission needs both a successful proxy.loadGameInfo in this process (set by the MITALK
        // login path) and a uid match. If either is missing, the caller gets onCancel.
        if (proxy.hasLoadGameInfo() && proxy.isOpenIdMatch(getOpenId())) {
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The leaderboard id is translated through leaderBoards, and the double score
                    // is cast to int, which drops the fraction. Example: id 1 with value 12.9
                    // submits 12 to "TopLevel".
                    submitUserScore(leaderBoards.get(leaderBoardId), (int) value, callback);
                }
            });
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }

    private void submitUserScore(final String leaderBoardKey, final int score, final InvokeCallback callback) {
        if (leaderBoardKey == null) {
            LogUtils.e(TAG, String.format("submitUserScore error - leaderBoardKey is null"));
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "Invalid leader board");
                }
            });

        } else {
            // No public or private payload is attached to the submission; both arrays are passed
            // as null.
            byte[] publicData = null;
            byte[] privateData = null;
            MiResponseHandler responseHandler = new MiResponseHandler() {
                @Override
                protected void onComplete(int code, final JSONObject jsonObject) {
                    // Success passes the SDK's JSONObject through to the caller unchanged.
                    LogUtils.e(TAG, String.format("submitUserScore onComplete:%s", leaderBoardKey));
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(jsonObject);
                        }
                    });
                }

                @Override
                protected void onError(final int code, final JSONObject jsonObject) {
                    LogUtils.e(TAG, String.format("submitUserScore onError:%d", code));
                    final String errMsg = jsonObject == null ? "unknown" : jsonObject.toString();
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(code, errMsg);
                        }
                    });
                }
            };
            MiCommplatform.getInstance().syncResult(MainActivityHolder.ACTIVITY, leaderBoardKey, score, 0, publicData, privateData, responseHandler);
        }

    }

}
