/*
 * Receives the Xiaomi SDK's login, logout and payment result codes and turns them into
 * InvokeCallback calls run on the Cocos2d-x GL thread. It then shows a toast with a matching
 * message on the UI thread. The constructor used for login and logout takes the Handler that keeps
 * MIPlatformProxy's uid up to date. The constructor used for purchases takes the extra info
 * returned on a successful buy. Each instance holds only the fields its constructor sets; the
 * others stay null.
 */
package com.misarel.android.sns.mi;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MiProcessListener implements OnLoginProcessListener, OnPayProcessListener {
    /**
     * Used both to post callbacks to the GL thread and as the context for the toast.
     */
    private Cocos2dxActivity act;
    private InvokeCallback callback;
    /**
     * Set only by the login constructor and null in purchase listeners, so login codes 0 and -104
     * must arrive through a login listener.
     */
    private Handler handler;
    /**
     * Set only by the purchase constructor and passed unchanged to onSuccess after a successful
     * payment.
     */
    private Map<String, String> extraInfo;

    public MiProcessListener(Cocos2dxActivity act, InvokeCallback callback, Handler handler) {
        this.act = act;
        this.callback = callback;
        this.handler = handler;
    }

    public MiProcessListener(Cocos2dxActivity act, InvokeCallback callback, Map<String,String> extraInfo) {
        this.act = act;
        this.callback = callback;
        this.extraInfo = extraInfo;
    }

    /**
     * Code 0 reports success, -12 cancel, -18006 error 1, -104 success with null, and -102 error
     * 0. Any other code reaches no callback and shows an empty toast.
     */
    @Override
    public void finishLoginProcess(int i, final MiAccountInfo miInfo) {
        Log.i("MiFinishLogin",i + "[" );
        String err_msg = "";
        switch (i) {
            case 0:// 登录成功
                // The uid is sent as message 0 to the proxy's Handler, which stores it and makes
                // isLogin true.
                long uid = miInfo.getUid();
                handler.sendMessage(handler.obtainMessage(0, Long.valueOf(uid)));
                err_msg = "登陆成功";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // In the success map, openId is the uid as text, nick is the nickname and
                        // accessToken is the session id; for example, uid 12345 gives openId
                        // "12345".
                        Map<String,String> result = new HashMap<>();
                        result.put("openId",String.valueOf(miInfo.getUid()));
                        result.put("nick",miInfo.getNikename());
                        result.put("accessToken",miInfo.getSessionId());
                        callback.onSuccess(result);
                    }
                });
                break;
            case -12:// 取消登录
                err_msg = "取消登录";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
                break;
            case -18006:// 正在执行，不要重复操作
                err_msg = "正在执行，不要重复操作";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Error code 1 means an operation is already in progress, in both the
                        // login and the payment paths.
                        callback.onError(1, null);
                    }
                });
                break;
            case -104:// 注销成功
                err_msg = "注销成功";
                // Tells the proxy's Handler to clear the uid, so isLogin turns false.
                handler.sendEmptyMessage(1);
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(null);
                    }
                });
                break;
            case -102:// 登录失败
                err_msg = "登陆失败";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(0, null);
                    }
                });
                break;

        }
        Log.i("MiLogin",i + "");

        // The message is copied into a final local so the UI-thread runnable can capture it. A
        // toast is shown for every code.
        final String msg = err_msg;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Payment codes map as follows: 0 calls onSuccess with extraInfo; -12 and -18004 call
     * onCancel; -18005 gives error 2; -18003 gives error 0; -102 gives error 3; -18006 gives error
     * 1.
     */
    @Override
    public void finishPayProcess(int i) {
        String err = "";
        switch (i) {
            case 0:// 支付成功
                err = "购买成功";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // extraInfo holds the orderId generated in MIPlatformProxy.buy and an
                        // empty channelId.
                        callback.onSuccess(extraInfo);
                    }
                });
                break;
            case -12:// 支付取消
                err = "取消购买";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
                break;
            case -18005:// 已购买过
                err = "您已经购买过，无需购买";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(2, null);
                    }
                });
                break;
            case -18004: // 取消支付
                err = "取消购买";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
                break;
            case -18003: // 支付失败
                err = "购买失败";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(0, null);
                    }
                });
                break;
            case -102:// 未登录
                err = "您还没有登陆，请先登陆";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(3, null);
                    }
                });
                break;
            case -18006:// 正在执行，不要重复操作
                err = "正在执行，不要重复操作";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(1, null);
                    }
                });
                break;
            default:
                err = "购买失败";
                act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlisted codes report error 4, so every payment result reaches the
                        // callback, unlike in finishLoginProcess.
                        callback.onError(4, null);
                    }
                });
                break;
        }
        Log.i("MiPay",i + "");

        final String msg = err;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
