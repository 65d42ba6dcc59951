/*
 * Lazily created single wrapper around the Xiaomi game SDK (MiCommplatform). It registers the app
 * when created and runs login, logout and offline purchases on the UI thread. Each request builds
 * a MiProcessListener that reports the outcome to the caller's InvokeCallback. Login and logout
 * listeners also receive this object's Handler: a successful login stores the account uid through
 * it, and a logout clears it. isLogin reads that stored uid, so it becomes true only after the
 * Handler has processed the login message.
 */
package com.misarel.android.sns.mi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.sns.ISnsCommonApi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MIPlatformProxy implements ISnsCommonApi{

    private static MIPlatformProxy instance;

    private static final String TAG = MIPlatformProxy.class.getSimpleName();
    private Cocos2dxActivity act;

    private Handler handler;

    /**
     * Uid of the current login, or 0 when there is none; only the Handler's handleMessage writes
     * it.
     */
    private long miId;

    private MIPlatformProxy(){
    }

    /**
     * On the first call this builds the instance and runs init. The Handler that init creates is
     * bound to the looper of the calling thread.
     */
    public static MIPlatformProxy getInstance(){
        if (instance == null){
            synchronized (MIPlatformProxy.class){
                instance = new MIPlatformProxy();
                instance.init();
            }
        }
        return instance;
    }

    public void init() {
        act = MainActivityHolder.ACTIVITY;
        // The no-argument Handler attaches to the current thread's looper. what 0 carries the uid
        // as a Long in obj, and what 1 resets the uid to 0; for example, message 0 with 12345
        // makes isLogin return true.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Logs every message at error level, including normal login and logout updates.
                Log.e(TAG, "Mi Handler error." + msg.what);
                switch (msg.what) {
                    case 0:
                        miId = (Long) msg.obj;
                        break;
                    case 1:// 清除登录状态
                        miId = 0;
                        break;
                    default:
                        break;
                }
            }
        };
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(23593);//应用ID
        appInfo.setAppKey("YOUR_MI_APP_KEY");//小米手游SDK的Key
        appInfo.setAppType(MiGameType.offline);//设置应用单机/网游类型

        MiCommplatform.Init(MainActivityHolder.ACTIVITY, appInfo);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void snsInit(InvokeCallback callback) {

    }

    @Override
    public void snsLogin(final InvokeCallback callback) {
        // The listener receives the Handler so that a successful login can store the uid; the
        // caller learns the result only through the listener.
        final OnLoginProcessListener miListener = new MiProcessListener(act, callback, handler);
        act.runOnUiThread(new Runnable() {
            public void run() {
                MiCommplatform.getInstance().miLogin(MainActivityHolder.ACTIVITY, miListener);
            }
        });
    }

    @Override
    public void snsLogout(final InvokeCallback callback) {
        // Logout uses the same listener type; its logout-done code clears the uid through the
        // Handler.
        final OnLoginProcessListener miListener = new MiProcessListener(act, callback, handler);
        act.runOnUiThread(new Runnable() {
            public void run() {
                MiCommplatform.getInstance().miLogout(miListener);
            }
        });
    }

    @Override
    public void buy(final Map<String, String> params, final InvokeCallback callback) {
        // params needs "miPayCode" and a numeric "amount". A missing or non-integer amount makes
        // Integer.valueOf throw on the caller's thread, before anything is posted.
        final String payCode = params.get("miPayCode");//计费点编码
        final String itemAmount = params.get("amount");
        // A new random order id for each purchase. It is set on the SDK order and also placed in
        // extraInfo, which the callback receives on success.
        final String orderId = UUID.randomUUID().toString();
        final MiBuyInfoOffline miBuyInfo = new MiBuyInfoOffline();//创建购买信息
        miBuyInfo.setCpOrderId(orderId);// 自定义的订单编号
        miBuyInfo.setProductCode(payCode);
        miBuyInfo.setCount(Integer.valueOf(itemAmount));
        final Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("orderId",orderId);//支付成功时回传给调用方
        extraInfo.put("channelId","");//渠道ID
        // This listener has no Handler, so purchase results never change the login state.
        final OnPayProcessListener miListener = new MiProcessListener(act, callback, extraInfo);
        act.runOnUiThread(new Runnable() {
            public void run() {

                // Exceptions from the SDK call are only logged, and callback is not told about
                // them.
                try {
                    MiCommplatform.getInstance().miUniPayOffline(act,
                            miBuyInfo, miListener);
                } catch (Exception e) {
                    Log.e(TAG, "Mi login error.", e);
                }
            }
        });
    }

    @Override
    public boolean isLogin() {
        // True once the Handler has stored a nonzero uid.
        return miId != 0;
    }
}
