/*
 * Runs a WeChat QR-code login. It builds a white screen holding a back button, a QR image and two
 * captions, then asks an IDiffDevOAuth object for a code using the app id from MainActivityHolder
 * and the signature, nonce string and timestamp passed as intent extras. The listener draws the
 * received image, changes the bottom caption once the code is scanned, and forwards the final
 * result to WechatAuthProxy. The back button, the back key and leaving the app each report a
 * cancel to the same proxy. Both closeHandler and onDestroy release the OAuth object.
 */
package com.misarel.android.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarel.android.MainActivityHolder;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

public class QRCodeLoginActivity extends Activity {
    private Button closeBtn;
    private ImageView qrImage;
    private LinearLayout qrLayout;
    private TextView topTips;
    private TextView bottomTips;
    private IDiffDevOAuth oAuth;
    private final String LOG_TAG = "QRCodeLoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG,"onCreate");
        initUI();
        sendAuthRequestQr();
    }

    /**
     * Views are created in code and placed with setX and setY in updateLayout. Their sizes depend
     * on the measured size of the layout, which is only known after a layout pass.
     */
    private void initUI() {
        Log.d(LOG_TAG,"initUI");
        qrLayout = new LinearLayout(this);
        qrLayout.setBackgroundColor(Color.WHITE);
        setContentView(qrLayout);

        closeBtn = new Button(this);
        qrLayout.addView(closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failLogin();
            }
        });

        qrImage = new ImageView(this);
        qrLayout.addView(qrImage);

        topTips = new TextView(this);
        qrLayout.addView(topTips);

        bottomTips = new TextView(this);
        qrLayout.addView(bottomTips);

        // updateLayout runs on every global layout pass during the first 2000 ms. After that, the
        // posted runnable removes the listener, so later passes leave the views where they are.
        final ViewTreeObserver.OnGlobalLayoutListener vtoListener = new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                updateLayout();
            }
        };

        qrLayout.getViewTreeObserver().addOnGlobalLayoutListener(vtoListener);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                qrLayout.getViewTreeObserver().removeOnGlobalLayoutListener(vtoListener);
            }
        }, 2000);
    }

    /**
     * Converts pixels to sp by dividing by scaledDensity, so setTextSize, which reads sp, yields
     * that many pixels. For example, 40 px at a scaledDensity of 2.0 gives 20 sp.
     */
    public float pxToSp(float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }

    private void updateLayout() {
        int width = qrLayout.getMeasuredWidth();
        int height = qrLayout.getMeasuredHeight();

        // The QR side is half of the width less 100, clamped to 200..360. A width of 1080 gives
        // (1080-100)/2 = 490, clamped to 360; a width of 400 gives 150, raised to 200.
        int qrSize = (width - 100)/ 2;
        qrSize = qrSize < 200 ? 200 : qrSize;
        qrSize = qrSize > 360 ? 360 : qrSize;

        // Integer division happens before the float conversion. With width 1080, height 1920 and
        // side 360, dx = 360 and dy = 780, so the image sits at y 680, the top caption at 580 and
        // the bottom caption at 680 + 360 + 50 = 1090.
        float dx = (width - qrSize) / 2;
        float dy = (height - qrSize) / 2;

        qrImage.setBackgroundColor(0xFFE9E9E9);
        qrImage.setLayoutParams(new LinearLayout.LayoutParams(qrSize,qrSize));
        qrImage.setX(dx);
        qrImage.setY(dy-100);

        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1); earlier devices keep the
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            topTips.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        topTips.setTextSize(pxToSp(40));
        topTips.setTextColor(0xFF2C2C2C);
        topTips.setText("微信扫一扫");
        topTips.setLayoutParams(new LinearLayout.LayoutParams(qrSize,100));
        topTips.setX(dx);
        topTips.setY(qrImage.getY() - 100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bottomTips.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        bottomTips.setTextSize(pxToSp(40));
        bottomTips.setTextColor(0xFF2C2C2C);
        bottomTips.setText("微信扫码登录");
        bottomTips.setLayoutParams(new LinearLayout.LayoutParams(qrSize,200));

        bottomTips.setX(dx);
        bottomTips.setY(qrImage.getY() + qrSize + 50);

        closeBtn.setText("<返回");
        closeBtn.setBackgroundColor(Color.TRANSPARENT);
        closeBtn.setTextSize(pxToSp(40));
        closeBtn.setTextColor(0xFFA9A9A9);
        closeBtn.setX(2);
        closeBtn.setY(2);
    }


    public void sendAuthRequestQr() {
        final String APP_ID = MainActivityHolder.getWXAuthorizeAppId();
        String signature = getIntent().getStringExtra("signature");
        String noncestr = getIntent().getStringExtra("noncestr");
        String timestamp =  getIntent().getStringExtra("timestamp");
        Log.d(LOG_TAG,"sendAuthRequestQr: appId:" + APP_ID + " signature:" + signature + " noncestr:" + noncestr + " timestamp:" +timestamp);

        // The OAuth object is created lazily and reused. closeHandler and onDestroy null it after
        // release, so another call gets a fresh one.
        if (null == oAuth) {
            oAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        }

        oAuth.auth(APP_ID, "snsapi_userinfo", noncestr, timestamp, signature,
                onOAuthListener);
    }

    OAuthListener onOAuthListener = new OAuthListener() {

        @Override
        public void onAuthGotQrcode(String s, byte[] bytes) {
            Log.d(LOG_TAG, "onAuthGotQrcode");
            qrImage.setImageBitmap(null);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,
                    bytes.length, new BitmapFactory.Options());
            qrImage.setImageBitmap(bitmap);
        }

        @Override
        public void onQrcodeScanned() {
            Log.d(LOG_TAG, "onQrcodeScanned:扫描成功\\n在微信中点击确认即可登录");
            bottomTips.setText("扫码成功");
        }

        @Override
        public void onAuthFinish(OAuthErrCode oAuthErrCode, String authCode) {
            Log.d(LOG_TAG, "onAuthFinish, errorCode:" + oAuthErrCode.toString());
            // Both success and failure go to the proxy with the SDK error code and auth code, and
            // then the screen closes.
            WechatAuthProxy.get().onAuthFinish(oAuthErrCode,authCode);
            closeHandler();
        }
    };


    /**
     * Reports a cancel with a null auth code through the same path as a real result.
     */
    private void failLogin() {
        WechatAuthProxy.get().onAuthFinish(OAuthErrCode.WechatAuth_Err_Cancel,null);
        closeHandler();
    }

    /**
     * Releases the OAuth object in this order: remove listeners, stop, detach. It then nulls the
     * field, so onDestroy, which repeats these steps, skips them after this has run.
     */
    private void closeHandler() {
        Log.d(LOG_TAG,"closeHandler");
        if (null != oAuth) {
            oAuth.removeAllListeners();
            oAuth.stopAuth();
            oAuth.detach();
            oAuth = null;
        }
        finish();

    }

    @Override
    protected void onStart() {
        Log.d(LOG_TAG,"onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.d(LOG_TAG,"onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d(LOG_TAG,"onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d(LOG_TAG,"onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(LOG_TAG,"onDestroy");
        if (null != oAuth) {
            oAuth.removeAllListeners();
            oAuth.stopAuth();
            oAuth.detach();
            oAuth = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.d(LOG_TAG,"onBackPressed");
        super.onBackPressed();
        failLogin();
    }

    /**
     * Leaving the activity at the user's own request counts as a cancel and closes the screen.
     */
    @Override
    protected void onUserLeaveHint() {
        Log.d(LOG_TAG,"onUserLeaveHint");
        super.onUserLeaveHint();
        failLogin();
    }
}
