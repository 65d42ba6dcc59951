package com.misarel.android.sns;

import android.content.Intent;

import com.misarel.android.InvokeCallback;

import java.util.Map;

/**
 * One SNS backend behind SnsProxy (QQ, Xiaomi, the carriers): the activity events it needs, login
 * and purchase. qrSnsLogin exists only where the backend offers a QR login; the default answers
 * error 0 "not available".
 */
public interface ISnsCommonApi {

    void init();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStop();

    void snsInit(InvokeCallback callback);

    void snsLogin(InvokeCallback callback);

    void snsLogout(InvokeCallback callback);

    void buy(Map<String, String> params, InvokeCallback callback);

    boolean isLogin();

    default void qrSnsLogin(InvokeCallback callback) {
        if (callback != null) {
            callback.onError(0, "not available");
        }
    }
}
