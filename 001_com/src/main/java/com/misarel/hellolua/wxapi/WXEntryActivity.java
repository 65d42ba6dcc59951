/*
 * Receives the WeChat SDK's callbacks in a short-lived activity and sends them back to the app.
 * WeChat's intent goes to the SDK handler, which calls onReq or onResp on this activity. Requests
 * to show a message open MainActivity, and share results go to the callback stored in WeChatAgent
 * on the GL thread. In both cases the activity then finishes.
 */
package com.misarel.hellolua.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.tencent.WeChatAgent;
import com.misarel.hellolua.MainActivity;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI mWXApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWXApi = WeChatAgent.createWXApi(this);
        // The SDK reads the launching intent and calls back onReq or onResp on this instance.
        mWXApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the new WeChat call being
        // handled.
        setIntent(intent);
        mWXApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "------onReq." + baseReq.transaction);
        // 4: message shown from WeChat
        if (baseReq.getType() == 4) {
            if(MainActivityHolder.ACTIVITY != null){
                Log.d(TAG, "AndroidBubbleActivity BROUGHT_TO_FRONT");
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings the running MainActivity to the front by closing any activities
                // above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else{
                Log.d(TAG, "SplashActivity start");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }
        // Finishes for every request type, not only type 4, so this activity never stays on
        // screen.
        finish();
    }

    @Override
    public void onResp(final BaseResp baseResp) {
        Log.d(TAG, "------onResp." + baseResp.transaction + ":" + baseResp.errCode + ":" + baseResp.errStr);
        if(WeChatAgent.mShareCallback != null){
            // The callback is run on the GL thread rather than the UI thread that receives the
            // response, so it can safely reach the game side.
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // OK is reported with the transaction id, user cancel with no arguments, and
                    // every other error code with its code and text.
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                        WeChatAgent.mShareCallback.onSuccess(baseResp.transaction);
                    } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        WeChatAgent.mShareCallback.onCancel();
                    } else {
                        WeChatAgent.mShareCallback.onError(baseResp.errCode, baseResp.errStr);
                    }
                }
            });
        }
        finish();
    }
}
