/*
 * Starts an ID-card front scan after checking the API level and closing any BlankActivity that is
 * still open. On the UI thread it either initializes the SDK once or refreshes its temporary
 * credentials, then launches BlankActivity with the callback. The static inited flag decides which
 * path runs, so the first call initializes and later calls only update the token. Errors go to the
 * callback as -10 when the API level is below 21 and -20 when setup fails.
 */
package com.misarel.android.ocr;

import android.os.Build;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

public class IdCardIdentify {

    /**
     * Becomes true only after initWithConfig returns without throwing.
     */
    public static boolean inited = false;
    private static boolean initSDK(String secretId, String finalKey, String token) {
        // Once initialized, credentials passed here are ignored; updateFederationToken pushes them
        // instead.
        if(inited){ return  true; }

        try {
            // An empty token is passed as null, so "" and a missing token configure the SDK the
            // same way.
            final OcrSDKConfig config = OcrSDKConfig.newBuilder( secretId, finalKey,"".equals(token)?null:token  )
                    .ocrType( OcrType.IDCardOCR_FRONT )
                    .setModeType(OcrModeType.OCR_DETECT_AUTO_MANUAL)
                    .build();
            OcrSDKKit.getInstance().initWithConfig( MainActivityHolder.ACTIVITY.getApplicationContext(), config );
            inited = true;
            return true;
        }catch(Exception e)
        {
            // Any exception from building the config or from init becomes false, which the caller
            // reports as -20.
            return false;
        }
    }

    public static boolean updateFederationToken (String secretId, String secretKey, String token) {

        if(inited) {
            OcrSDKKit.getInstance().updateFederationToken(secretId, secretKey, token);
        }else
        {
            return initSDK(secretId,secretKey,token);
        }

        // The update path has no failure signal, so it always returns true.
        return true;
    }

    public static String getOcrVersion()
    {
         return OcrSDKKit.getInstance().getVersion();
    }

    public static void startIdentifyIDCard(final String tmpSecretId,final String tmpSecretKey,final String token, final InvokeCallback callback)
    {
         // This check reports its -10 error synchronously on the calling thread, unlike the -20
         // error, which is posted to the GL thread.
         if( android.os.Build.VERSION.SDK_INT < 21)
        {
            if(callback != null)
            {
                callback.onError(-10, "Android系统版本过低~");
            }
            return;
        }

        if(BlankActivity._instance != null)
        {
            BlankActivity._instance.finish();
        }

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                boolean ret =updateFederationToken(tmpSecretId, tmpSecretKey, token );
                if(ret == false) {
                    // The -20 error is posted to the GL thread, the same thread BlankActivity uses
                    // for its results.
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(callback != null)
                            {
                                callback.onError(-20, "初始化失败~");
                            }
                        }
                    });
                    return;
                }
                BlankActivity.Show(MainActivityHolder.ACTIVITY, callback);
            }
        });
    }

    /**
     * Releases the SDK only if it was initialized, and closes any open scan activity.
     */
    private static void releaseSDK()
    {
        if( inited ) {
            OcrSDKKit.getInstance().release();
        }

        if(BlankActivity._instance != null)
        {
            BlankActivity._instance.finish();
        }

    }




}
