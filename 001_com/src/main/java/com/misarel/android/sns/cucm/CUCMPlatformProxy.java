/*
 * ISnsCommonApi backend that handles only purchases, which it passes to OPPaymentClient. Its
 * lifecycle, init and login calls do nothing, and isLogin always reports false.
 */
package com.misarel.android.sns.cucm;

import android.content.Intent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OPPaymentClient;
import com.misarel.android.sns.ISnsCommonApi;

import java.util.Map;

public class CUCMPlatformProxy implements ISnsCommonApi {
    /**
     * Construction initialises OPPaymentClient immediately, using whatever activity
     * MainActivityHolder.ACTIVITY holds at that moment.
     */
    public CUCMPlatformProxy() {
        init();
    }

    @Override
    public void init() {
        OPPaymentClient.init(MainActivityHolder.ACTIVITY);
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
    public void snsLogin(InvokeCallback callback) {

    }

    @Override
    public void snsLogout(InvokeCallback callback) {

    }

    @Override
    public void buy(Map<String, String> params, InvokeCallback callback) {
        OPPaymentClient.buy(params, callback);
    }

    @Override
    public boolean isLogin() {
        return false;
    }
}
