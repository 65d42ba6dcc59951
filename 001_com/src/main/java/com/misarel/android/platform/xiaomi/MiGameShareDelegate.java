/*
 * Routes game invite and image share requests to the MiCommplatform SDK's Mitalk calls, and
 * reports each outcome back through an InvokeCallback. sendInviteMessage and shareImage both hop
 * onto the UI thread. If MiGameProxy already holds game info they call the SDK at once; otherwise
 * they ask the proxy to load it first and go on only if that load succeeds. Every result reaches
 * the caller on the GL thread through runOnGLThread, whether it comes from the load step or from
 * the SDK's MiResponseHandler. Text and link sharing are answered with an error straight away, and
 * openMitalkApp is a standalone static helper.
 */
package com.misarel.android.platform.xiaomi;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.ShareDelegate;
import com.misarel.android.utils.LogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MiGameShareDelegate implements ShareDelegate {
    private static final String TAG = MiGameShareDelegate.class.getSimpleName();

    /**
     * Taken from the MiGameProxy singleton when this delegate is built; its loaded-game-info state
     * decides whether each share must load first.
     */
    private MiGameProxy proxy = MiGameProxy.getInstance();

    @Override
    public void sendInviteMessage(final List<String> friendIds, final Map<String, String> params, final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed or cancelled load never reaches the SDK call: only onSuccess of
                // loadCallback continues to sendInviteMessageToMitalk, while errors and cancels go
                // straight to the caller.
                if (proxy.hasLoadGameInfo()) {
                    sendInviteMessageToMitalk(friendIds, params, callback);
                } else {
                    InvokeCallback loadCallback = new InvokeCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            sendInviteMessageToMitalk(friendIds, params, callback);
                        }

                        @Override
                        public void onError(final int errCode, final String errMsg) {
                            // Switched to the GL thread so that load failures arrive on the same
                            // thread as every other result this class reports.
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(errCode, errMsg);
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
                    proxy.loadGameInfo(loadCallback);
                }
            }
        });
    }

    private void sendInviteMessageToMitalk(List<String> friendIds, Map<String, String> params, final InvokeCallback callback) {
        // Only the first friend id is used, so ["a", "b"] invites only "a"; a null or empty list
        // passes a null friendId to the SDK.
        String friendId = (friendIds == null || friendIds.isEmpty()) ? null : friendIds.get(0);
        // params must be non-null; a missing "link" becomes the empty string rather than null.
        String link = params.get("link") == null ? "" : params.get("link");
        // The SDK gets one entry per OS with the same target. For example, link "x" gives [{os:
        // android, executeurl: x}, {os: ios, executeurl: x}].
        ArrayList<Map<String, String>> openParams = new ArrayList<Map<String, String>>();
        Map<String, String> param = new HashMap<String, String>();
        param.put("os", "android");
        param.put("executeurl", link);
        openParams.add(param);
        param = new HashMap<String, String>();
        param.put("os", "ios");
        param.put("executeurl", link);
        openParams.add(param);
        LogUtils.d(TAG, "sendInviteMessage to " + friendId + ", link=" + link);
        // Passed on as is, so an absent "text" key sends a null message text.
        String msgText = params.get("text");
        MiResponseHandler respHandler = new MiResponseHandler() {

            @Override
            protected void onError(final int errCode, JSONObject data) {
                // A null error payload is reported as "unknown"; otherwise its JSON text becomes
                // the message.
                final String errMsg = data == null ? "unknown" : data.toString();
                LogUtils.d(TAG, "sendInviteMessage onError errCode=" + errCode + ",msg=" + errMsg);
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(errCode, errMsg);
                    }
                });
            }

            @Override
            protected void onComplete(int errCode, final JSONObject data) {
                // errCode is not checked here; any completion is reported as success with the raw
                // data, which may be null.
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data);
                    }
                });
            }
        };
        MiCommplatform.getInstance().sendInviteMessage(MainActivityHolder.ACTIVITY, friendId, false,
                msgText, openParams, respHandler);
    }

    @Override
    public void shareImage(boolean isTimeline, final Map<String, String> params, final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (proxy.hasLoadGameInfo()) {
                    shareToMitalk(params, callback);
                } else {
                    InvokeCallback loadCallback = new InvokeCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            shareToMitalk(params, callback);
                        }

                        @Override
                        public void onError(final int errCode, final String errMsg) {
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(errCode, errMsg);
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
                    proxy.loadGameInfo(loadCallback);
                }
            }
        });
    }

    private void shareToMitalk(Map<String, String> params, final InvokeCallback callback) {
        // Image shares always send an empty message text; only the "image" value is used, and it
        // is null when that key is absent.
        String msgText = "";
        String imgUrl = params.get("image");
        LogUtils.d(TAG, "share imageUrl=" + imgUrl);
        MiResponseHandler respHandler = new MiResponseHandler() {

            @Override
            protected void onError(final int errCode, JSONObject data) {
                final String errMsg = data == null ? "unknown" : data.toString();
                LogUtils.d(TAG, "shareImage onError errCode=" + errCode + ",msg=" + errMsg);
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(errCode, errMsg);
                    }
                });
            }

            @Override
            protected void onComplete(int errCode, final JSONObject data) {
                // Used only for logging, so a null payload prints as empty while onSuccess still
                // receives the null.
                String dataStr = data == null ? "" : data.toString();
                LogUtils.d(TAG, "share image complete:" + errCode + "," + dataStr);
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data);
                    }
                });
            }
        };
        MiCommplatform.getInstance().shareToMiTalkForLargeImg(MainActivityHolder.ACTIVITY, msgText, imgUrl, respHandler);
    }

    @Override
    public void shareText(boolean isTimeline, Map<String, String> params, final InvokeCallback callback) {
        // Ignores isTimeline and params and always fails with code 0, delivered on the GL thread;
        // shareLink below behaves the same way.
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(0, "not supported");
            }
        });
    }

    @Override
    public void shareLink(boolean isTimeline, Map<String, String> params, final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(0, "not supported");
            }
        });
    }

    /**
     * Needs no proxy or game info. It returns true only after starting an activity that handles
     * the mitalk scheme, and returns false without starting anything when none resolves.
     */
    public static boolean openMitalkApp() {
        Uri uri = Uri.parse("mitalk://openmitalk~");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(uri);
        // A null ResolveInfo means no installed activity can take this intent, and that is the
        // only check made before startActivity.
        ResolveInfo info = MainActivityHolder.ACTIVITY.getPackageManager().resolveActivity(intent, 32);
        if (info != null) {
            //有小米聊APP
            MainActivityHolder.ACTIVITY.startActivity(intent);
            return true;
        } else {
            //无小米聊APP
            return false;
        }
    }
}
