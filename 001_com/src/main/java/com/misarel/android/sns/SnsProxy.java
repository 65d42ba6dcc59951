/*
 * Singleton front that picks one ISnsCommonApi backend from an SDK type string. It forwards
 * lifecycle, login, logout, purchase and login-state calls to that backend. onCreate has to run
 * before any other instance method, because snsApi is null until onCreate sets it.
 */
package com.misarel.android.sns;

import android.content.Intent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.sns.cucm.CUCMPlatformProxy;
import com.misarel.android.sns.mi.MIPlatformProxy;
import com.misarel.android.sns.tencent.TencentOpenSdk;

import java.util.Map;

public class SnsProxy{
    private ISnsCommonApi snsApi;
    private static SnsProxy instance;
    private SnsProxy(){}

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static SnsProxy getInstance() {
        if( instance == null ) {
            synchronized ( SnsProxy.class ) {
                instance = new SnsProxy();
            }
        }
        return instance;
    }
    /**
     * "yingyongbao" selects TencentOpenSdk and "mi" selects the MIPlatformProxy singleton. Any
     * other value, including null, builds a new CUCMPlatformProxy. For example, onCreate("mi")
     * followed by login routes to MIPlatformProxy.snsLogin. Calling onCreate again replaces the
     * backend.
     */
    public void onCreate(String sdkType) {
        if ("yingyongbao".equals(sdkType)) {
            snsApi = TencentOpenSdk.getInstance();
        } else if ("mi".equals(sdkType)) {
            snsApi = MIPlatformProxy.getInstance();
        } else {
            snsApi =  new CUCMPlatformProxy();
        }
    }

    public void onNewIntent(Intent intent) {
        snsApi.onNewIntent(intent);
    }

    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        snsApi.onActivityResult(requestCode, resultCode, data);
    }

    public void onStop() {
        snsApi.onStop();
    }

    public void snsInit(InvokeCallback callback) {
        snsApi.snsInit(callback);
    }

    public void login(InvokeCallback callback) {
        snsApi.snsLogin(callback);
    }

    public void logout(InvokeCallback callback) {
        snsApi.snsLogout(callback);
    }

    public void buy(Map<String, String> params, InvokeCallback callback){
        snsApi.buy(params,callback);
    }

    public boolean isLogin() {
        return snsApi.isLogin();
    }
}
