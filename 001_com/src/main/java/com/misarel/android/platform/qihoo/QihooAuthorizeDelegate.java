/*
 * Implements AuthorizeDelegate on the Qihoo game-center SDK through QihooUserAgent and Matrix.
 * Most requests are posted to the UI thread, where the agent or Matrix runs them. Their outcomes
 * are then posted to the GL thread before the caller's InvokeCallback is invoked. Two pieces of
 * state are shared across methods: the user field, set by login and changeAccount and cleared by
 * logout, and the "360_count_info" preferences that hold openId, accessToken and nick. isLogin and
 * login's fallback read those preferences. MainActivityHolder.ACTIVITY must be set before any
 * method, including the constructor, is used.
 */
package com.misarel.android.platform.qihoo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.android.platform.model.UserSimpleProfile;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QihooAuthorizeDelegate implements AuthorizeDelegate {

    private static final String TAG = QihooAuthorizeDelegate.class.getSimpleName();

    /**
     * Refreshed from the agent on each successful login or changeAccount and nulled by doLogout.
     * The profile, account-info, invite and friend methods test this field rather than asking the
     * agent.
     */
    private QihooUserInfo user;

    /**
     * Passed to Matrix.init by initPlatfrom; its execute body is empty.
     */
    protected CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {
        @Override
        public void execute(Context cpContext, int retCode, String retMsg) {
        }
    };

    /**
     * Same singleton that showLeaderBoard, submitUserScore and getUserProfile obtain again through
     * QihooUserAgent.getInstance().
     */
    private QihooUserAgent userAgent = QihooUserAgent.getInstance();

    public QihooAuthorizeDelegate() {
        // Matrix.init runs on the UI thread, and ACTIVITY is dereferenced here, so constructing
        // before it is set throws.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initPlatfrom();
            }
        });
    }

    private void initPlatfrom(){
        Matrix.init(MainActivityHolder.ACTIVITY, mSDKCallback);
    }

    @Override
    public void login(final InvokeCallback callback) {
        // Wraps the caller's callback so that every outcome of the agent login is re-posted to the
        // GL thread. On success the credentials are first copied into preferences and into a
        // three-key map.
        final InvokeCallback loginCallback = new InvokeCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result argument is not read; the signed-in user and token are fetched from
                // the agent instead.
                user = userAgent.getUser();
                if(user != null){
                    final String accessTI = userAgent.getToken();
                    Log.d(TAG, "360 login success:openId="+user.getId());
                    // openId, accessToken and nick are stored under "360_count_info". isLogin and
                    // the no-user branch below read them back.
                    SharedPreferences sp = MainActivityHolder.ACTIVITY.getSharedPreferences("360_count_info", 0);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("openId", user.getId());
                    edit.putString("accessToken", accessTI);
                    edit.putString("nick", user.getNick());
                    // commit() writes synchronously, so an isLogin call made right after this
                    // already sees the new openId.
                    edit.commit();
                    final Map<String,String> status = new HashMap<String,String>();
                    status.put("openId",user.getId());
                    status.put("accessToken",accessTI);
                    status.put("nick",user.getNick());
                    // The caller receives a map with keys openId, accessToken and nick, delivered
                    // on the GL thread.
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(status);
                        }
                    });
                }else{
                    // The agent reported success without a user, so the values stored by an
                    // earlier successful login are reused.
                    final SharedPreferences sp = MainActivityHolder.ACTIVITY.getSharedPreferences("360_count_info", 0);
                    final String openId = sp.getString("openId",null);
                    final String accessTI = sp.getString("accessToken",null);
                    final String nickName = sp.getString("nick",null);
                    final Map<String,String> cacheStatus = new HashMap<String,String>();
                    cacheStatus.put("openId",openId);
                    cacheStatus.put("accessToken",accessTI);
                    cacheStatus.put("nick",nickName);
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only openId decides between the cached map and null. For example, a
                            // stored openId with no stored nick still yields the map, with nick
                            // mapped to null.
                            if (null!=openId) {
                                callback.onSuccess(cacheStatus);
                            } else {
                                callback.onSuccess(null);
                            }

                        }
                    });
                }
            }

            @Override
            public void onError(final int code, final String msg) {
                // Errors and cancels are forwarded unchanged, only moved to the GL thread.
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, msg);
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
        };
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The agent login itself is started on the UI thread.
                userAgent.login(loginCallback);
            }
        });
    }

    @Override
    public void logout(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logout work runs on the UI thread, in the same way as login.
                doLogout(callback);
            }
        });
    }

    /**
     * Same flow as login, except the success path has no fallback to stored credentials. Without
     * an agent user, success is reported with null.
     */
    public void changeAccount(final InvokeCallback callback) {
        final InvokeCallback loginCallback = new InvokeCallback() {
            @Override
            public void onSuccess(Object result) {
                user = userAgent.getUser();
                // Unlike login, nothing is read from preferences here. A missing user becomes
                // success with null, and the return skips the storing below.
                if (user == null) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(null);
                        }
                    });
                    return;
                }
                final String accessTI = userAgent.getToken();
                Log.d(TAG, "360 login success:openId="+user.getId());
                SharedPreferences sp = MainActivityHolder.ACTIVITY.getSharedPreferences("360_count_info", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("openId", user.getId());
                edit.putString("accessToken", accessTI);
                edit.putString("nick", user.getNick());
                edit.commit();
                final Map<String,String> status = new HashMap<String,String>();
                status.put("openId",user.getId());
                status.put("accessToken",accessTI);
                status.put("nick",user.getNick());

                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(status);
                    }
                });
            }

            @Override
            public void onError(final int code, final String msg) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, msg);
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
        };
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts the agent's account switch; the wrapper above then stores the new user's
                // credentials exactly as login does.
                userAgent.changeAccount(loginCallback);
            }
        });
    }


    /**
     * For a valid user the caller's callback goes directly to the agent, which reports the result.
     * Otherwise success with null is posted to the GL thread. Either way, the field and the stored
     * credentials are cleared as soon as the request is made, so isLogin returns false before the
     * agent has answered.
     */
    private void doLogout(final InvokeCallback callback){
        if (user != null && user.isValid()) {
            userAgent.logout(callback);
        }
        else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
        user=null;
        clearLoginInfo();
    }

    /**
     * Removes only the three credential keys; any other entries in the same preferences file stay.
     */
    private void clearLoginInfo(){
        final SharedPreferences sp = MainActivityHolder.ACTIVITY.getSharedPreferences("360_count_info", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove("openId");
        edit.remove("accessToken");
        edit.remove("nick");
        edit.commit();
    }

    @Override
    public boolean isLogin() {
        final SharedPreferences sp = MainActivityHolder.ACTIVITY.getSharedPreferences("360_count_info", 0);
        String openId = sp.getString("openId",null);
        Log.d(TAG, "isLogin ? openId=" +openId);
        return openId != null;
    }

    @Override
    public void getUserProfile(final InvokeCallback callback) {
        // Runs synchronously on the caller's thread, and the profile is built with a null avatar.
        if (user != null) {
            UserSimpleProfile userProfile = UserSimpleProfile.valueOf(user.getId(), user.getNick(), null);
            callback.onSuccess(userProfile.convertToMap());
        } else {
            //offline mode
            QihooUserAgent.getInstance().setOfflineState(true);
            // Besides reporting error code 0, this path switches the shared agent into offline
            // state.
            callback.onError(0, "get info from our server failed");
        }
    }

    @Override
    public Map<String, String> getAccountInfo() {
        // Returns a fresh map with openId and nick only, without accessToken; it returns null when
        // no user is held.
        if (user != null) {
            Map<String,String> map = new HashMap<String,String>();
            map.put("openId",user.getId());
            map.put("nick",user.getNick());
            return map;
        } else {
            return null;
        }
    }

    @Override
    public void inviteFriends(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doInviteFriends(callback);
            }
        });
    }

    private void doInviteFriends(final InvokeCallback callback) {
        // The invite screen is opened only for a held, valid user. The SMS text is INVITE_TEXT
        // followed directly by APP_DOWNLOAD_URL, both read at call time.
        if (user != null && user.isValid()) {
            Intent intent = new Intent();
            intent.putExtra("function_code", 526);
            intent.putExtra("screen_orientation", false);
			intent.putExtra("sms", QihooConfig.INVITE_TEXT + QihooConfig.APP_DOWNLOAD_URL);

            IDispatcherCallback cb = new IDispatcherCallback() {

                @Override
                public void onFinished(String data) {
                    // The returned data is not parsed; the caller always receives an empty map on
                    // the GL thread.
                    final Map<String,String> result = new HashMap<String, String>();
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                }
            };
            Matrix.invokeActivity(MainActivityHolder.ACTIVITY, intent, cb);
        }
        else {
            // This call stays on the UI thread, because doInviteFriends is itself run there.
            callback.onCancel();
        }
    }

    @Override
    public void getFriends(long start, long end, final InvokeCallback callback) {
        // Copied into final locals so the anonymous Runnable may capture them.
        final long start_ = start;
        final long end_ = end;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doGetFriends(start_, end_, callback);
            }
        });
    }

    private void doGetFriends(long start, long end, final InvokeCallback callback) {
        Intent intent = new Intent();
        intent.putExtra("function_code", 514);
        intent.putExtra("start", start + "");
        // Subtraction happens before string concatenation, so start 10 and end 30 produce start
        // "10" and count "20".
        intent.putExtra("count", end - start + "");

        // With no valid user, no request is sent and the request is reported as cancelled.
        if (user != null && user.isValid()) {
            IDispatcherCallback cb = new IDispatcherCallback() {
                @Override
                public void onFinished(String data) {
                    // The list starts empty. If parsing fails partway, the entries already added
                    // are kept and success is still reported with them.
                    List<Map<String,String>> userList = new ArrayList<Map<String,String>>();
                    try {
                        JSONObject joRes = new JSONObject(data);
                        // Expects a top-level "data" array whose objects carry qid, nick and
                        // avatar; a missing key throws and ends the loop.
                        JSONArray joData = joRes.getJSONArray("data");

                        for (int i = 0; i < joData.length(); i++) {
                            JSONObject jobj = (JSONObject) joData.get(i);
                            String id = jobj.getString("qid");
                            String name = jobj.getString("nick");
                            String avatar = jobj.getString("avatar");
                            UserSimpleProfile userProfile = UserSimpleProfile.valueOf(id, name, avatar);
                            userList.add(userProfile.convertToMap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG,"get 360 friends:size=" +userList.size());
                    // Final copy so the GL-thread Runnable can capture the list.
                    final List<Map<String,String>> callbackList = userList;
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        public void run() {
                            callback.onSuccess(callbackList);
                        }
                    });
                }
            };

            Matrix.execute(MainActivityHolder.ACTIVITY, intent, cb);
        }
        else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }

    @Override
    public void showLeaderBoard() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks the agent's user rather than the field. Without one nothing happens, and
                // no result reaches any caller.
                if (QihooUserAgent.getInstance().getUser() != null) {
                    Intent intent = getDisplayGameFriendRankIntent();
                    IDispatcherCallback cb = new IDispatcherCallback() {
                        @Override
                        public void onFinished(String data) {
                            System.out.println("result: " + data);
                        }
                    };
                    Matrix.invokeActivity(MainActivityHolder.ACTIVITY, intent, cb);
                }
            }
        });
    }

    private Intent getDisplayGameFriendRankIntent() {
        // This intent names the SDK's ContainerActivity explicitly, whereas the upload and friends
        // intents carry only extras.
        Intent intent = new Intent(MainActivityHolder.ACTIVITY, ContainerActivity.class);
        intent.putExtra("function_code", 527);
        intent.putExtra("screen_orientation", false);
        return intent;
    }

    @Override
    public void submitUserScore(long leaderBoardId, double value, InvokeCallback callback) {
        // Both values are stringified before posting; for example, leaderboard 3 with score 1500
        // becomes "3" and "1500.0".
        final String scoreId = Long.toString(leaderBoardId);
        final String scoreValue = Double.toString(value);
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The score goes out only when the agent holds a user; the SDK's reply is just
                // printed.
                if (QihooUserAgent.getInstance().getUser() != null) {
                    Intent i = getUploadScoreIntent(scoreId, scoreValue);
                    IDispatcherCallback cb = new IDispatcherCallback() {
                        @Override
                        public void onFinished(String data) {
                            System.out.println(data);
                        }
                    };
                    Matrix.execute(MainActivityHolder.ACTIVITY, i, cb);
                }
            }
        });

    }

    private Intent getUploadScoreIntent(String topnid, String strScore) {
        Intent intent = new Intent();
        intent.putExtra("function_code", 516);    // 调用上传成绩接口
        intent.putExtra("score", strScore);
        intent.putExtra("topnid", topnid);       // 排行榜ID
        return intent;
    }
}
