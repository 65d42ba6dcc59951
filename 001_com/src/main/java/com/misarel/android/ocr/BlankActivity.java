/*
 * Runs the ID-card front OCR scan from a short-lived activity and reports the outcome to a static
 * callback. Show stores the callback and launches the activity, and onCreate starts the SDK flow
 * with a result listener. Success delivers a map holding the raw response, and SDK failure
 * delivers code 100. An exception thrown while starting the flow delivers code -30. Every result
 * is posted to the GL thread of MainActivityHolder.ACTIVITY.
 */
package com.misarel.android.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.util.HashMap;
import java.util.Map;

public class BlankActivity extends Activity {
    /**
     * Show sets this before each launch, so a later Show replaces it and only the most recent
     * caller is notified.
     */
    public static  InvokeCallback _callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;
        try
        {
            // The listener methods call finish() before posting the result, so the activity is
            // closing by the time the callback runs.
            OcrSDKKit.getInstance().startProcessOcr(_instance, OcrType.IDCardOCR_FRONT, null, new ISDKKitResultListener() {
                @Override
                public void onProcessSucceed(String response, String ocrType, String requestId) {
                    Log.e("response", "requestId " + requestId);

                    finish();
                    Map<String, Object> ret = new HashMap<String, Object>();
                    // The success map has one key, "idInfo", holding the SDK response string
                    // unparsed.
                    ret.put("idInfo", response);

                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if( _callback != null) { _callback.onSuccess(ret); }
                        }
                    });
                }

                @Override
                public void onProcessFailed(String ocrType, final String message, final String requestId) {
                    Log.e("requestId", message);

                    finish();
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // SDK failures always use code 100, with the request id appended to
                            // the message.
                            if(_callback != null) { _callback.onError(100,message+",requestId "+requestId); }
                         }
                    });
                }
            });
        }catch(Exception e)
        {
            // Exceptions raised while starting the flow are reported as code -30.
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if(_callback != null) { _callback.onError(-30,"调用失败"); }
                }
            });
        }finally
        {
            // This runs whether or not startProcessOcr threw, so finish() is called as soon as
            // that call returns.
            finish();
        }
    }

    /**
     * Holds the instance from onCreate until onDestroy, so IdCardIdentify can finish an open scan
     * before starting another.
     */
    public static BlankActivity _instance;
    public static void Show(final Activity act,InvokeCallback callback)
    {
        _callback = callback;
            Intent intent = new Intent(act,BlankActivity.class);
            act.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent)
    {
        // Any startActivity call made through this activity becomes a request with code 10;
        // onActivityResult only logs the codes it receives.
        super.startActivityForResult(intent,10);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        Log.e("onActivityResult  ", requestCode+","+resultCode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        _instance = null;
    }
}
